/*
 * Reply model for the latest app version: fromJson reads recode and msg, and only when recode is 1
 * parses data as a nested JSON object for its version string.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLatestVersionAck extends AckMsg {

	private String version;

	@Override
	public boolean fromJson(String msg) {

		if (StringUtils.isEmpty(msg)) {
			return false;
		} else if (msg.equalsIgnoreCase("error")) {
			return false;
		} else {

			JSONObject jo = null;
			try {
				jo = new JSONObject(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Logger.beginInfo("HTH").p(jo).end();
			if (jo != null) {
				try {
					int recode = (jo.getInt("recode"));
					setRecode(recode);
					setMsg(jo.getString("msg"));

					// For any other recode, version keeps its previous value (null on a new
					// object) and fromJson still returns true.
					if(recode==1){
						
						// data is read as a string and then parsed again; if it is absent or not
						// valid JSON, the exception is logged and fromJson returns false.
						JSONObject object = new JSONObject(jo.getString("data"));
						
						if(object != null){
							setVersion(object.getString("version"));
						}
					}
				} catch (Exception e) {
					Logger.beginInfo().p(e).end();
					return false;
				}
			} else {
				return false;
			}

		}

		return true;
	}

	public String getVersion() {
		return version;
	}



	public void setVersion(String version) {
		this.version = version;
	}

}
