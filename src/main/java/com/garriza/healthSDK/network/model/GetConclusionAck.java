/*
 * Reply model for a test conclusion. fromJson rejects empty or "error" text, parses the JSON, and
 * copies recode, msg, and the description and conclusion strings of the first data element into
 * fields. It returns true only when every required key was read.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetConclusionAck extends AckMsg  {
	private String description;
	private String conclusion;
	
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
				Logger.beginInfo().p(e).end();
			}

			Logger.beginInfo("HTH").p(jo).end();

			if (jo != null) {
				try {	
					// recode is required, while msg uses optString, so an absent msg becomes an
					// empty string instead of failing.
					setRecode(jo.getInt("recode"));
					// msg is taken from the "msg" field of the reply.
					setMsg(jo.optString("msg"));
					
					// Only the first element of the data array is read; an empty array throws, so
					// fromJson returns false with recode and msg already set.
					JSONArray jo_data= jo.getJSONArray("data");
					JSONObject contentJson = jo_data.getJSONObject(0);

					// getString throws when its key is absent, so both keys must be present; if
					// conclusion is absent, description has already been stored before the false
					// return.
					if(contentJson.getString("description") != null){
						setDescription(contentJson.getString("description"));
					}
					
					if(contentJson.getString("conclusion") != null){
						setConclusion(contentJson.getString("conclusion"));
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
	
	public String getConclusion() {
		return conclusion;
	}
	
	public String getDescription() {
		return description;
	}

	
	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}
	

	public void setDescription(String description) {
		this.description = description;
	}
	
	

}
