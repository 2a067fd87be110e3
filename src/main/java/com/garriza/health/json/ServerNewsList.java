/*
 * Holds an ordered list of ServerNewsInfo items and turns mood-list reply data into such items.
 * The instance methods add, remove, look up and clear entries in one shared ArrayList. The two
 * static parseMoodAck overloads build one ServerNewsInfo per GetMoodListAck.Data entry: one
 * appends to a list the caller passes in, and the other returns a new list. releaseList empties
 * the shared list and sets it to null, so it belongs at the end of an instance's use.
 */
package com.garriza.health.json;

import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetMoodListAck;

import java.util.ArrayList;
import java.util.List;

public class ServerNewsList {
	private ArrayList<ServerNewsInfo> mNewslist = new ArrayList<ServerNewsInfo>();

	public int getNewsLength() {
		return this.mNewslist.size();
	}

	public void addNewsInfo(ServerNewsInfo info) {
		this.mNewslist.add(info);
	}

	/**
	 * Inserts at the given position and shifts later items right; the index must be in 0..size, or
	 * ArrayList throws IndexOutOfBoundsException.
	 */
	public void addNewsInfo(ServerNewsInfo info, int index) {
		this.mNewslist.add(index, info);
	}

	/**
	 * The int parameter selects ArrayList.remove(int), so this removes by position, and an
	 * out-of-range index throws.
	 */
	public void removeNews(int index) {
		mNewslist.remove(index);
	}

	/**
	 * Removes the first element that is equal to info by equals; if there is none, the list is
	 * unchanged.
	 */
	public void removeNews(ServerNewsInfo info) {
		mNewslist.remove(info);
	}

	public void clearList() {
		mNewslist.clear();
	}

	/**
	 * Returns the live backing list, not a copy, so changes made through it alter this object.
	 */
	public ArrayList<ServerNewsInfo> getArrayList() {
		return mNewslist;
	}

	public ServerNewsInfo getNewsInfo(int index) {
		ServerNewsInfo info = null;
		// An index out of range returns null instead of throwing; for example, with 3 items, index
		// 3 or -1 gives null, and an empty list gives null for any index.
		if (index >= 0 && index <= mNewslist.size() - 1) {
			info = mNewslist.get(index);
		}

		return info;
	}

	/**
	 * Appends one ServerNewsInfo per newsData entry, in order, and tags each with type; a null
	 * newsData adds nothing.
	 */
	public static void parseMoodAck(ArrayList<ServerNewsInfo> newslist,
			List<GetMoodListAck.Data> newsData, int type) {
		if (newsData != null) {
			if (newslist == null) {
				newslist = new ArrayList<ServerNewsInfo>();

			}

			int moodcount = newsData.size();
			for (int i = 0; i < moodcount; i++) {
				GetMoodListAck.Data data = newsData.get(i);

				ServerNewsInfo newsInfo = new ServerNewsInfo();
				ArrayList<String> list = new ArrayList<String>();

				// Reads picture slots 1 through 9 and keeps only non-empty addresses, so the list
				// has no gaps: if only slots 1 and 3 are set, it holds two URLs.
				for (int j = 0; j < 9; j++) {
					String picAddr = data.getPicAddr(j + 1);
					if (!Tools.isStrEmpty(picAddr)) {
						list.add(picAddr);
					}
				}

				newsInfo.setmType(type);
				newsInfo.setmNewsType(data.getType());// 心情新闻类型

				newsInfo.setmNewsCommentCount(data.getCommentNum());// 心情评论数量
				newsInfo.setmNewsTitle(data.getTitle());// 心情title
				newsInfo.setmNewsContent(data.getContent());// 心情内容

				newsInfo.setmNewsPicUrlList(list);// 心情
				newsInfo.setmNewsId(data.getWeiboId());// 心情id
				newsInfo.setmNewsName(data.getName());// 作者名字

				newsInfo.setmNewsPraiseCount(data.getPraiseNum());// 心情点赞数量
				newsInfo.setmNewsUsername(data.getNickName());// 作者昵称
				newsInfo.setmNewsHeadIconUrl(data.getHeadPortraitUrl());// 作者头像
				newsInfo.setmSecond(data.getSecondTime());// 发表时间
				newsInfo.setmNewsAuthorId(data.getAuthorId());// 作者id

				// Only this overload copies the habit or module id.
				newsInfo.setHabitId(data.getHabitOrModuleId());// 习惯id

				// A praised value other than 0 or 1 leaves the praised flag untouched by this
				// method.
				if (data.getPraised() == 0) {
					newsInfo.setMbPraised(false);// 心情点赞状态
				} else if (data.getPraised() == 1) {
					newsInfo.setMbPraised(true);// 心情点赞状态
				}

				newslist.add(newsInfo);
			}
		}
	}

	/**
	 * Uses the same per-entry mapping as the appending overload but without the habit id; null or
	 * empty input yields an empty list, never null.
	 */
	public static ArrayList<ServerNewsInfo> parseMoodAck(List<GetMoodListAck.Data> newsData, int type) {
		ArrayList<ServerNewsInfo> newslist = new ArrayList<ServerNewsInfo>();
		if (newsData != null) {
			if (!newsData.isEmpty()) {
				int moodcount = newsData.size();
				for (int i = 0; i < moodcount; i++) {
					GetMoodListAck.Data data = newsData.get(i);

					ServerNewsInfo newsInfo = new ServerNewsInfo();
					ArrayList<String> list = new ArrayList<String>();

					for (int j = 0; j < 9; j++) {
						String picAddr = data.getPicAddr(j + 1);
						if (!Tools.isStrEmpty(picAddr)) {
							list.add(picAddr);
						}
					}

					newsInfo.setmType(type);
					newsInfo.setmNewsType(data.getType());// 心情新闻类型

					newsInfo.setmNewsCommentCount(data.getCommentNum());// 心情评论数量
					newsInfo.setmNewsTitle(data.getTitle());// 心情title
					newsInfo.setmNewsContent(data.getContent());// 心情内容

					newsInfo.setmNewsPicUrlList(list);// 心情
					newsInfo.setmNewsId(data.getWeiboId());// 心情id
					newsInfo.setmNewsName(data.getName());// 作者名字

					newsInfo.setmNewsPraiseCount(data.getPraiseNum());// 心情点赞数量
					newsInfo.setmNewsUsername(data.getNickName());// 作者昵称
					newsInfo.setmNewsHeadIconUrl(data.getHeadPortraitUrl());// 作者头像
					newsInfo.setmSecond(data.getSecondTime());// 发表时间

					newsInfo.setmNewsAuthorId(data.getAuthorId());// 作者id

					if (data.getPraised() == 0) {
						newsInfo.setMbPraised(false);// 心情点赞状态
					} else if (data.getPraised() == 1) {
						newsInfo.setMbPraised(true);// 心情点赞状态
					}

					newslist.add(newsInfo);
				}
			}
		}

		return newslist;
	}

	// 释放内存
	public void releaseList() {
		// Call this last: afterwards getArrayList returns null, and the other instance methods
		// dereference the null field.
		if (mNewslist != null) {
			mNewslist.clear();
		}

		mNewslist = null;
	}
}
