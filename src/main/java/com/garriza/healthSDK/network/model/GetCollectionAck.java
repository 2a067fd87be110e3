/*
 * Reply model that keeps the raw reply text and reads only recode and msg from it, with fromJson
 * returning whether both were read.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCollectionAck extends AckMsg {

	private String collectionJson;

	@Override
	public boolean fromJson(String msg) {

		if (StringUtils.isEmpty(msg)) {
			return false;
		} else if (msg.equalsIgnoreCase("error")) {
			return false;
		} else {
			
			// Stored before parsing, so the raw text is kept even when the JSON proves invalid and
			// fromJson returns false.
			setCollectionJson(msg);

			JSONObject jo = null;
			try {
				jo = new JSONObject(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			Logger.beginInfo("HTH").p(jo).end();

			if (jo != null) {
				try {
					// Both recode and msg are required; a missing or mistyped key throws, and
					// fromJson returns false with whatever was set before the throw.
					setRecode(jo.getInt("recode"));
					setMsg(jo.getString("msg"));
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

	public String getCollectionJson() {
		return collectionJson;
	}

	public void setCollectionJson(String collectionJson) {
		this.collectionJson = collectionJson;
	}


}
