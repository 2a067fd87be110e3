/*
 * Parses a reply by hand instead of using AutoJsonAck. fromJson returns true only when the text
 * parses as a JSON object containing an integer recode. A msg field is optional.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUserInfoAck extends AckMsg {
	@Override
	public boolean fromJson(final String json) {
		boolean flag = false;
		JSONObject object = null;

		// Empty text and the literal "error" in any letter case both return false before any
		// parsing.
		if(StringUtils.isEmpty(json)) return flag;
		if(json.equalsIgnoreCase("error")) return flag;
		try {
			object = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also runs when parsing failed, in which case it logs a null object and the method
		// returns false.
		Logger.beginInfo("HTH").p(object).end();
		if (null != object) {
			try {
				// A missing or non-integer recode throws here, and the catch leaves flag false.
				setRecode(object.getInt("recode"));
				if (object.has("msg"))
					setMsg(object.getString("msg"));
				flag = true;
			} catch (Exception e) {
				Logger.beginInfo().p(e).end();
			}
		}
		return flag;
	}

}
