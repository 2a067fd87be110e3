/*
 * Response type that keeps the raw JSON body as a string and reads only the recode and msg fields
 * into the base AckMsg.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMedicalRecordAck extends AckMsg {
	private String medicalRecordJson;

	public String getMedicalRecordJson() {
		return medicalRecordJson;
	}

	public void setMedicalRecordJson(String medicalRecordJson) {
		this.medicalRecordJson = medicalRecordJson;
	}

	@Override
	public boolean fromJson(String json) {
		if (StringUtils.isEmpty(json)) {
			return false;
		}
		// Checked before storing, so an "error" body in any letter case leaves medicalRecordJson
		// unchanged.
		if(json.equalsIgnoreCase("error")){
			return false;
		}
		// the raw response is kept; only recode and msg are parsed here
		setMedicalRecordJson(json);
		JSONObject jObj = null;
		try {
			jObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.beginInfo("HTH").append(jObj).end();
		if (jObj == null) {
			return false;
		}
		// If recode parses but msg is missing, as in {"recode":0}, recode stays set to 0 while the
		// method still returns false.
		try {
			setRecode(jObj.getInt("recode"));
			setMsg(jObj.getString("msg"));

			return true;
		} catch (Exception e) {
			Logger.beginInfo().append(e).end();
			return false;
		}
	}

}
