/*
 * Request argument for the tieba update path, carrying a post id, a title, a content body and up
 * to nine picture addresses. Title and content are passed through StringUtils.encode when set, so
 * their getters return the encoded text rather than what the caller passed in. Picture slots can
 * be filled one at a time through their setters, or in order from a list through setupPics.
 * Nothing resets the slots between uses.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.Item;

import java.util.List;

public class UpdateMomentArg extends ArgMsg {

	/** 动态内容 **/
	private String content;

	/** 图片地址 **/
	private String pic_addr_01;

	/** 图片地址 **/
	private String pic_addr_02;

	/** 图片地址 **/
	private String pic_addr_03;

	/** 图片地址 **/
	private String pic_addr_04;

	/** 图片地址 **/
	private String pic_addr_05;

	/** 图片地址 **/
	private String pic_addr_06;

	/** 图片地址 **/
	private String pic_addr_07;

	/** 图片地址 **/
	private String pic_addr_08;

	/** 图片地址 **/
	private String pic_addr_09;

	/**
	 * Primitive long, so an unset id reads as 0.
	 */
	private long tiebaId;

	/** 动态主题 **/
	private String title;

	public String getContent() {
		return content;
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

	public long getTiebaId() {
		return tiebaId;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/weibo/weibo!updateTieba.action";
	}

	/**
	 * The field holds only the encoded form, and getContent returns that encoded form unchanged.
	 */
	public void setContent(String content) {
		this.content = StringUtils.encode(content);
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

	public void setTiebaId(long tiebaId) {
		this.tiebaId = tiebaId;
	}

	/**
	 * Encoded the same way as content, so getTitle also returns the encoded text.
	 */
	public void setTitle(String title) {
		this.title = StringUtils.encode(title);
	}

	/**
	 * Copies each item's type field into the slot at the same position: index 0 goes to
	 * pic_addr_01, and so on up to index 8 into pic_addr_09. Items past the ninth match no case
	 * and are dropped. Slots past the list's length keep their earlier values, so a list of 3
	 * fills slots 01 to 03 and leaves 04 to 09 as they were. A null list throws on size().
	 */
	public void setupPics(List<Item> pics) {
		int size = pics.size();

		for (int i = 0; i < size; i++) {
			switch (i) {
			case 0:
				// Written straight to the field. The per-slot setters store values unchanged
				// anyway, so the result is the same as calling them.
				pic_addr_01 = pics.get(i).type;
				break;
			case 1:
				pic_addr_02 = pics.get(i).type;
				break;
			case 2:
				pic_addr_03 = pics.get(i).type;
				break;
			case 3:
				pic_addr_04 = pics.get(i).type;
				break;
			case 4:
				pic_addr_05 = pics.get(i).type;
				break;
			case 5:
				pic_addr_06 = pics.get(i).type;
				break;
			case 6:
				pic_addr_07 = pics.get(i).type;
				break;
			case 7:
				pic_addr_08 = pics.get(i).type;
				break;
			case 8:
				pic_addr_09 = pics.get(i).type;
				break;
			}
		}
	}
}
