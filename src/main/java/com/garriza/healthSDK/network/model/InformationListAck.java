/*
 * Parses a news-list reply by hand. fromJson cuts the body down to the span from its first '{' to
 * its last '}'. It records recode and the data value as the message, then turns each element of
 * data.list into an InformationListInfo in the public infoData list. Failure to parse the object
 * or to reach the list returns false; a bad element is only skipped.
 */
package com.garriza.healthSDK.network.model;

import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationListAck extends AckMsg {
    private String stringdata;

    private List<TimeLineAck.Data> data;

    public List<InformationListInfo> infoData = new ArrayList<InformationListInfo>();

    @Override
    public boolean fromJson(String body) {
        if (data == null)
            data = new ArrayList<>();
        JSONObject json = null;
        try {
            // Trimming drops the text around the JSON. For example, body ok{"recode":0} gives
            // indexJson 2 and keeps {"recode":0}. If either brace is absent, the parser gets no
            // object, throws JSONException, and false is returned. A null body fails at indexOf
            // with an exception that is not caught here.
            int indexJson = body.indexOf("{");
            int indexLast = body.lastIndexOf("}");
            String jsonString = "";
            if (indexJson > -1 && indexLast > -1) {
                jsonString = body.substring(indexJson, indexLast + 1);
            }
            json = new JSONObject(jsonString);

			if (json.has("data")) {
				setMsg(json.getString("data"));
                Logger.beginDebug("InformationListAck:" + json.getString("data")).p(this).end();
			}
			if (json.has("recode")) {
				setRecode(json.getInt("recode"));
			}
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        JSONArray actionArray = null;

        // If parsing failed, the call has already returned false above.
        if (json != null) {
            try {
                // By this point recode and msg are already set. A missing or non-object data
                // value, or a missing list, still makes the method return false.
                actionArray = json.getJSONObject("data").getJSONArray("list");
            } catch (JSONException e) {
                Logger.beginError().p(e).end();
                return false;
            }
            int actionCount = actionArray.length();
            for (int i = 0; i < actionCount; ++i) {
                InformationListInfo infolist = new InformationListInfo();
                JSONObject action;
                // getString and getInt throw when a key is absent. An element missing any of its
                // six keys is therefore logged and skipped, so infoData can end up shorter than
                // the list.
                try {
                    action = actionArray.getJSONObject(i);
                    if (action.getString("newsDetail") != null) {
                        infolist.setNewsDetail(action.getString("newsDetail"));
                    }
					infolist.setNewsID(action.getInt("newsID"));

                    if (action.getString("newsImageAddress") != null) {
                        infolist.setNewsImageAddress(action.getString("newsImageAddress"));
                    }
                    if (action.getString("newsName") != null) {
                        infolist.setNewsName(action.getString("newsName"));
                    }
                    if (action.getString("synopsisType") != null) {
                        infolist.setSynopsisType(action.getString("synopsisType"));
                    }
                    if (action.getString("synopsis") != null) {
                        infolist.setSynopsis(action.getString("synopsis"));
                    }

                } catch (JSONException e) {
                    Logger.beginError().p(e).end();
                    continue;
                }
                // Entries are appended and never cleared, so parsing twice into the same object
                // keeps the first call's entries as well.
                infoData.add(infolist);
            }

        }
        return true;
    }


    public List<TimeLineAck.Data> getData() {

        return data;
    }

    public List<InformationListInfo> getInfoData() {

        return infoData;
    }

    public String getStringdata() {
        return stringdata;
    }


    public void setData(List<TimeLineAck.Data> data) {
        this.data = data;
    }

    public void setInfoData(List<InformationListInfo> infoData) {
        this.infoData = infoData;
    }

    public void setStringdata(String stringdata) {
        this.stringdata = stringdata;
    }
}
