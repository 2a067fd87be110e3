/*
 * Request for publishing a post with a title, content, post type, an id and up to nine picture
 * slots. Title and content are filtered through StringUtils.filter when set. Picture slots can be
 * set one at a time or filled in order from a list by setupPics. relativePath returns the weibo
 * record action path.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.Item;

import java.util.List;

public class SaveMomentsArg extends ArgMsg {

	private String content;
	/**
	 * Plain int stored as given; it stays 0 if setId is never called.
	 */
	private int id;
	/**
	 * Nine fixed slots; the field names end in 01 to 09, while list positions run from 0 to 8.
	 */
	private String pic_addr_01;
	private String pic_addr_02;
	private String pic_addr_03;
	private String pic_addr_04;
	private String pic_addr_05;
	private String pic_addr_06;
	private String pic_addr_07;
	private String pic_addr_08;
	private String pic_addr_09;
	private String title;
	private int weiboType;

	public String getContent() {
		return content;
	}

	public int getId() {
		return id;
	}

	public String getPic_addr_01() {
		return pic_addr_01;
	}

	public String getPic_addr_02() {
		return pic_addr_02;
	}

	public String getPic_addr_03() {
		return pic_addr_03;
	}

	public String getPic_addr_04() {
		return pic_addr_04;
	}

	public String getPic_addr_05() {
		return pic_addr_05;
	}

	public String getPic_addr_06() {
		return pic_addr_06;
	}

	public String getPic_addr_07() {
		return pic_addr_07;
	}

	public String getPic_addr_08() {
		return pic_addr_08;
	}

	public String getPic_addr_09() {
		return pic_addr_09;
	}

	public String getTitle() {
		return title;
	}

	public int getWeiboType() {
		return weiboType;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/weibo/weibo!recordWeibo.action";
	}

	/**
	 * Filtered on input, so the stored content can differ from the argument.
	 */
	public void setContent(String content) {
		this.content = StringUtils.filter(content);
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPic_addr_01(String pic_addr_01) {
		this.pic_addr_01 = pic_addr_01;
	}

	public void setPic_addr_02(String pic_addr_02) {
		this.pic_addr_02 = pic_addr_02;
	}

	public void setPic_addr_03(String pic_addr_03) {
		this.pic_addr_03 = pic_addr_03;
	}

	public void setPic_addr_04(String pic_addr_04) {
		this.pic_addr_04 = pic_addr_04;
	}

	public void setPic_addr_05(String pic_addr_05) {
		this.pic_addr_05 = pic_addr_05;
	}

	public void setPic_addr_06(String pic_addr_06) {
		this.pic_addr_06 = pic_addr_06;
	}

	public void setPic_addr_07(String pic_addr_07) {
		this.pic_addr_07 = pic_addr_07;
	}

	public void setPic_addr_08(String pic_addr_08) {
		this.pic_addr_08 = pic_addr_08;
	}

	public void setPic_addr_09(String pic_addr_09) {
		this.pic_addr_09 = pic_addr_09;
	}

	/**
	 * Filtered like content before it is stored.
	 */
	public void setTitle(String title) {
		this.title = StringUtils.filter(title);
	}

	public void setWeiboType(int weiboType) {
		this.weiboType = weiboType;
	}

	/**
	 * Copies the type field of each item into the slot matching its list position. For a list of
	 * three items, positions 0 to 2 fill pic_addr_01 to pic_addr_03, and slots 04 to 09 keep
	 * whatever they held before. Items past the ninth fall to the default case and are dropped. A
	 * null list throws at pics.size(), and an empty list changes nothing.
	 */
	public void setupPics(List<Item> pics) {
		int count = pics.size();
		for (int i = 0; i < count; i++) {
			switch (i) {
			case 0:
				this.pic_addr_01 = pics.get(i).type;
				break;
			case 1:
				this.pic_addr_02 = pics.get(i).type;
				break;
			case 2:
				this.pic_addr_03 = pics.get(i).type;
				break;
			case 3:
				this.pic_addr_04 = pics.get(i).type;
				break;
			case 4:
				this.pic_addr_05 = pics.get(i).type;
				break;
			case 5:
				this.pic_addr_06 = pics.get(i).type;
				break;
			case 6:
				this.pic_addr_07 = pics.get(i).type;
				break;
			case 7:
				this.pic_addr_08 = pics.get(i).type;
				break;
			case 8:
				this.pic_addr_09 = pics.get(i).type;
				break;

			default:
				break;
			}
		}
	}
}
