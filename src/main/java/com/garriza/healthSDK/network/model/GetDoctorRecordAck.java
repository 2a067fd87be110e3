/*
 * Reply model that keeps the raw reply text in doctorRecordJson and reads only recode and msg,
 * with fromJson returning whether both were read.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDoctorRecordAck extends AckMsg {

	private String doctorRecordJson;

	@Override
	public boolean fromJson(String msg) {

		if (StringUtils.isEmpty(msg)) {
			return false;
		} else if (msg.equalsIgnoreCase("error")) {
			return false;
		} else {
			
			// Saved first, so it holds the raw text even if parsing fails and fromJson returns
			// false.
			setDoctorRecordJson(msg);

			JSONObject jo = null;
			try {
				jo = new JSONObject(msg);
			} catch (JSONException e) {
				// On invalid JSON only the stack trace is printed; jo stays null, the log line
				// records null, and the method returns false.
				e.printStackTrace();
			}

			Logger.beginInfo("HTH").p(jo).end();

			if (jo != null) {
				try {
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

	public String getDoctorRecordJson() {
		return doctorRecordJson;
	}

	public void setDoctorRecordJson(String doctorRecordJson) {
		this.doctorRecordJson = doctorRecordJson;
	}

}
