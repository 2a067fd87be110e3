/*
 * Reply model that parses a list of health themes. fromJson checks the text, reads recode and msg,
 * then turns each element of the data array into a GetHealthThemeListInfo appended to infoData. An
 * error inside one element is logged and the loop continues, while an absent recode, msg or data
 * array makes the whole call return false.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.network.entity.GetHealthThemeListInfo;
import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHealthThemeListAck extends AckMsg  {

	private String data;
	/**
	 * fromJson never clears this list, so a second call on the same object appends its themes
	 * after those of the first call.
	 */
	public List<GetHealthThemeListInfo> infoData = new ArrayList<GetHealthThemeListInfo>();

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
					setRecode(jo.getInt("recode"));
					setMsg(jo.getString("msg"));

					JSONArray jo_data= jo.getJSONArray("data");
					GetHealthThemeListInfo info = null;

					for(int i = 0; i < jo_data.length(); i++){
						try {
							info = new GetHealthThemeListInfo();

							JSONObject contentJson = jo_data.getJSONObject(i);

							info.setHealthThemeType(contentJson.getInt("healthThemeType"));
							if(contentJson.getString("theme") != null){
								info.setTheme(contentJson.getString("theme"));
							}
							if(contentJson.getString("description") != null){
								info.setDescription(contentJson.getString("description"));
							}

						} catch (Exception e) {
							// Swallowed so later elements are still read; the info being built is
							// still added below with whatever was set before the error, for
							// example a healthThemeType without a theme.
							Logger.beginInfo().p(e).end();

						}
						infoData.add(info);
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

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}


}
