/*
 * Parses the logout reply. An empty body or the text error in any case returns false, and JSON
 * that fails to parse is logged and returns false. Otherwise recode and msg are stored and true is
 * returned.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutAck extends AckMsg {

	@Override
	public boolean fromJson(String body) {

		if (StringUtils.isEmpty(body))
			return false;
		if(body.equalsIgnoreCase("error")){
		    return false;
		}
		JSONObject json = null;
		try {
			json = new JSONObject(body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.beginInfo("HTH").p(json).end();
		if (json == null)
			return false;

		try {
			setRecode(json.getInt("recode"));
            setMsg(json.getString("msg"));
            return true;
		} catch (Exception e) {
            Logger.beginInfo().p(e).end();
		}
		return false;
	}
}
