/*
 * Keeps an ordered list of ServerMedicalRecordInfo entries and parses a server reply into such
 * entries. The instance methods wrap one ArrayList. parseMedicalRecordListjson is static and
 * appends to whichever list the caller passes, such as the one from getArrayList. After
 * releaseList the list is null: getArrayList then returns null and the other instance methods
 * throw NullPointerException.
 */
package com.garriza.health.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//服务器返回的病历列表
public class ServerMedicalRecordList 
{
	private ArrayList<ServerMedicalRecordInfo> mMedicalRecordlist = new ArrayList<ServerMedicalRecordInfo>();

	public int getMedicalRecordJsonLength() {
		return mMedicalRecordlist.size();
	}

	public void addMedicalRecordInfo(ServerMedicalRecordInfo styleInfo) {
		mMedicalRecordlist.add(styleInfo);
	}

	/**
	 * Inserts at position i and shifts later entries; i must be from 0 to the current size.
	 */
	public void addMedicalRecordInfo(ServerMedicalRecordInfo styleInfo, int i) {
		mMedicalRecordlist.add(i, styleInfo);
	}
	
	/**
	 * Removes by position and throws for an index outside the list; the overload below removes the
	 * first entry equal to the argument, which for this class means the same object.
	 */
	public void removeMedicalRecord(int i){
		mMedicalRecordlist.remove(i);
	}
	public void removeMedicalRecord(ServerMedicalRecordInfo styleInfo){
		mMedicalRecordlist.remove(styleInfo);
	}
	public void clearList(){
		mMedicalRecordlist.clear();
	}
	/**
	 * Returns the live list, so changes made through it show up here.
	 */
	public ArrayList<ServerMedicalRecordInfo> getArrayList(){
		return mMedicalRecordlist;
		
	}
	/**
	 * Returns null instead of throwing for an index outside 0 to size minus one.
	 */
	public ServerMedicalRecordInfo getStyleInfo(int i) {
		if (i >= 0 && i <= (mMedicalRecordlist.size() - 1)) {
			return mMedicalRecordlist.get(i);
		} else {
			return null;
		}
	}

	public static void parseMedicalRecordListjson(
			ArrayList<ServerMedicalRecordInfo> mMedicalRecordlist, String mMedicalRecordSring) {
		if (mMedicalRecordlist == null) {
			mMedicalRecordlist = new ArrayList<ServerMedicalRecordInfo>();
		}

		JSONObject obj = null;
		try {
			String hairstyleInfo = "";
			// Cuts from the first '{' to the last '}', so text around the object is ignored:
			// 'cb({"data":[]})' becomes '{"data":[]}'. With no braces the empty string is parsed,
			// which throws and ends the method.
			int startPos = mMedicalRecordSring.indexOf("{");
			int endPos = mMedicalRecordSring.lastIndexOf("}");
			if (startPos > -1 && endPos > -1) {
				hairstyleInfo = mMedicalRecordSring.substring(startPos, endPos + 1);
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
			ServerMedicalRecordInfo styleInfo = new ServerMedicalRecordInfo();

			try {
				// 从每一个JSONObject对象中获取数据
				JSONObject objItem = (JSONObject) styleObject.get(i);
			    // All six keys must be present, and visitTime must convert to a long; if one
			    // fails, that record is skipped and the loop goes on, so fewer records than array
			    // items can be added.
			    styleInfo.setMedicalRecordTitle(objItem.getString("caseInfo"));
				styleInfo.setMedicalRecordIconUrl(objItem.getString("casePicAddr"));
			    styleInfo.setMedicalRecordOffice(objItem.getString("department"));
			    styleInfo.setMedicalRecordHospital(objItem.getString("hospital"));
			  	styleInfo.setMedicalRecordDoctor(objItem.getString("doctorName"));
				styleInfo.setMedicalRecordTime(objItem.getLong("visitTime"));
			} catch (JSONException e) {
				e.printStackTrace();
                continue;
			}

			mMedicalRecordlist.add(styleInfo);
		}
	}

	/**
	 * Safe to call twice, since the second call sees null and does nothing; afterwards the list
	 * cannot be used again.
	 */
	public void releaseList() {
		if (mMedicalRecordlist != null) {
			mMedicalRecordlist.clear();
			mMedicalRecordlist = null;
		}
	}

}
