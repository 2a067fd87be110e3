/*
 * Parses a reply by hand, reading recode and msg from a JSON object. It returns true only when the
 * text parses and both keys are read; empty input, a bare error reply and malformed JSON all give
 * false.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadMedicalRecordAck extends AckMsg {

	@Override
	public boolean fromJson(String result) {
		if (StringUtils.isEmpty(result)) {
			return false;
		}
		// A plain "error" reply, in any letter case, is rejected before any JSON parsing.
		if (result.equalsIgnoreCase("error")) {
			return false;
		}

		JSONObject jsonObject = null;
		// A parse failure leaves jsonObject null. The null is still logged, and the method then
		// returns false.
		try {
			jsonObject = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Logger.beginInfo("HTH").p(jsonObject).end();

		try {
			if (jsonObject != null) {
				// recode is set before msg is read, so a reply with recode but no msg keeps the
				// new recode while the method returns false.
				setRecode(jsonObject.getInt("recode"));
				setMsg(jsonObject.getString("msg"));
				return true;
			}
		} catch (Exception e) {
			Logger.beginInfo().p(e).end();
		}
		return false;
	}
}
