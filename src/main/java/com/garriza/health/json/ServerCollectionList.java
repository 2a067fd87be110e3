/*
 * Keeps an ordered list of ServerCollectionInfo entries and parses a server reply into such
 * entries. The instance methods wrap one ArrayList. parseCollectionListjson is static and appends
 * to whichever list the caller passes, such as the one from getArrayList. After releaseList the
 * list is null: getArrayList then returns null and the other instance methods throw
 * NullPointerException.
 */
package com.garriza.health.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//服务器返回的收藏列表
public class ServerCollectionList 
{
	private ArrayList<ServerCollectionInfo> mCollectionlist = new ArrayList<ServerCollectionInfo>();

	public int getCollectionJsonLength() {
		return mCollectionlist.size();
	}

	public void addCollectionInfo(ServerCollectionInfo styleInfo) {
		mCollectionlist.add(styleInfo);
	}

	/**
	 * Inserts at position i and shifts later entries; i must be from 0 to the current size.
	 */
	public void addCollectionInfo(ServerCollectionInfo styleInfo, int i) {
		mCollectionlist.add(i, styleInfo);
	}
	
	/**
	 * Removes by position and throws for an index outside the list; the overload below removes the
	 * first entry equal to the argument, which for this class means the same object.
	 */
	public void removeCollection(int i){
		mCollectionlist.remove(i);
	}
	public void removeCollection(ServerCollectionInfo styleInfo){
		mCollectionlist.remove(styleInfo);
	}
	public void clearList(){
		mCollectionlist.clear();
	}
	/**
	 * Returns the live list, so changes made through it show up here.
	 */
	public ArrayList<ServerCollectionInfo> getArrayList(){
		return mCollectionlist;
		
	}
	/**
	 * Returns null instead of throwing for an index outside 0 to size minus one.
	 */
	public ServerCollectionInfo getStyleInfo(int i) {
		if (i >= 0 && i <= (mCollectionlist.size() - 1)) {
			return mCollectionlist.get(i);
		} else {
			return null;
		}
	}

	public static void parseCollectionListjson(
			ArrayList<ServerCollectionInfo> mCollectionlist, String collectionSring) {
		if (mCollectionlist == null) {
			mCollectionlist = new ArrayList<ServerCollectionInfo>();
		}

		JSONObject obj = null;
		try {
			String hairstyleInfo = "";
			// Cuts from the first '{' to the last '}', so text around the object is ignored:
			// 'cb({"data":[]})' becomes '{"data":[]}'. With no braces the empty string is parsed,
			// which throws and ends the method.
			int startPos = collectionSring.indexOf("{");
			int endPos = collectionSring.lastIndexOf("}");
			if (startPos > -1 && endPos > -1) {
				hairstyleInfo = collectionSring.substring(startPos, endPos + 1);
			}
			obj = new JSONObject(hairstyleInfo);
			if (obj == null) {
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		JSONArray styleObject = null;
		try {

			// A missing or non-array "data" key ends the method with nothing added.
			styleObject = obj.getJSONArray("data");

		} catch (JSONException e) {
			e.printStackTrace();
		    return;
		}

		int len = styleObject.length();

		for (int i = 0; i < len; i++) {
			ServerCollectionInfo styleInfo = new ServerCollectionInfo();

			try {
				// 从每一个JSONObject对象中获取数据
				JSONObject objItem = (JSONObject) styleObject.get(i);
				// All six keys must be present and convertible; if one is not, that entry is
				// skipped and the loop goes on, so fewer entries than array items can be added.
				styleInfo.setCollectioNo(objItem.getInt("logId"));
                styleInfo.setCollectioDate(objItem.getString("favoriteTime"));
                styleInfo.setCollectionType(objItem.getInt("favoriteType"));
                styleInfo.setCollectionTitle(objItem.getString("logName"));
				styleInfo.setCollectionDesc(objItem.getString("favoriteContent"));
                styleInfo.setCollectionIconUrl(objItem.getString("pictureUrl"));
			} catch (JSONException e) {
				e.printStackTrace();
                continue;
			}

			mCollectionlist.add(styleInfo);
		}
	}

	public void releaseList() {
		if (mCollectionlist != null) {
			mCollectionlist.clear();
			mCollectionlist = null;
		}
	}

}
