/*
 * Reply to a find password request; fromJson reads recode and msg from a JSON object and returns
 * false for empty text, the text error, invalid JSON or a missing key.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordAck extends AckMsg {

    @Override
    public boolean fromJson(String json) {
        if (StringUtils.isEmpty(json))
            return false;
        if (json.equalsIgnoreCase("error"))
            return false;

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Logger.beginInfo("HTH").p(jsonObject).end();
        if (jsonObject == null) {
            return false;
        }
        try {
            setRecode(jsonObject.getInt("recode"));
            setMsg(jsonObject.getString("msg"));
        } catch (Exception e) {
            Logger.beginInfo().p(e).end();
            return false;
        }

        return true;
    }

}
