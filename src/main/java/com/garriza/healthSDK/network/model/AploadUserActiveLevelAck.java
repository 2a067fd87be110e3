/*
 * Parses the server reply to the active-level upload. fromJson stores recode and msg, then reads
 * level from the nested data object. It sets data and returns true only when that level is
 * present. Empty input, the text error in any case, a missing data object or a failure reading
 * level all give false.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.common.Tools;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AploadUserActiveLevelAck extends AckMsg {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	@Override
	public boolean fromJson(String json) {
		if (Tools.isStrEmpty(json) || json.equalsIgnoreCase("error")) {
			return false;
		}
		Data mData = new Data();
		JSONObject obj = null;
		try {
			obj = new JSONObject(json);
			// If recode or msg is missing, the exception leaves obj as the whole reply, so the
			// level check below then runs on its top level.
			this.setRecode(obj.getInt("recode"));
			this.setMsg(obj.getString("msg"));
			if (obj.has("data")) {
				obj = obj.getJSONObject("data");
			} else {
				// Null marks a reply with no data object, which the check below turns into false.
				obj = null;
			}

		} catch (JSONException e) {
			Logger.beginError().p(e).end();
		}
		Logger.beginInfo("HTH").p(obj).end();
		if (obj == null) {
			return false;
		}
		try {
			if (obj.has("level")) {
				mData.setLevel(obj.getInt("level"));
				this.setData(mData);
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			Logger.beginInfo().p(e).end();
		}
		return false;
	}

	/**
	 * fromJson fills only level; the other fields stay 0.
	 */
	public static final class Data {
		int userId;
		int level;
		float activeDay;
		float modifyTime;

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public float getActiveDay() {
			return activeDay;
		}

		public void setActiveDay(float activeDay) {
			this.activeDay = activeDay;
		}

		public float getModifyTime() {
			return modifyTime;
		}

		public void setModifyTime(float modifyTime) {
			this.modifyTime = modifyTime;
		}
	}
}
