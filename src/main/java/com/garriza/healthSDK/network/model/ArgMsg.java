/*
 * Base for request messages. A subclass names its endpoint through relativePath and exposes each
 * field through a public getter, and getPostParam turns those fields into name/value pairs by
 * reflection. Every parameter list also gets deviceid and behaviorInfo from BaseApp, plus a
 * moduleCode when the concrete class is in REPORTMAP. getUrlParam and getParamJsonString render
 * such a list as a query string or as a block with one pair per line.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.lorrivex.mtk.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Base class for uploading data
 *  
 */
public abstract class ArgMsg extends BaseMessage {

    public abstract String relativePath();

    /**
     * getFullUrl and postUrl return the same value, the base URL followed by relativePath.
     */
    public String getFullUrl() {
        return AppConfig.getBaseUrl() + relativePath();
    }

    public String postUrl(){
        return AppConfig.getBaseUrl() + relativePath();
    }

    public List<NameValuePair> getPostParam() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Only fields declared on the concrete class are read, not inherited ones, and Java
        // returns them in no guaranteed order, so parameter order can vary; for example, field
        // bandDeviceId is read through getBandDeviceId.
        for (Field f : this.getClass().getDeclaredFields()) {
            String name = f.getName();
            String capitalizedName = name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
            try {
                // A field without a public getter named get plus its capitalised name throws
                // NoSuchMethodException, which is printed, and the field is skipped.
                Method m = this.getClass().getMethod("get" + capitalizedName);
                // Primitive values become their text, so an unset int field goes out as "0"; a
                // null object becomes the string "null" and is skipped below.
                String val = String.valueOf(m.invoke(this));
                if (val == null || "null".equals(val)) {
                    Logger.beginWarn().p(m.getName()).p(" value is null").end();
                } else {
                    params.add(new BasicNameValuePair(name, val));
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }   
            
        // These pairs are added after the field pairs, whatever the fields hold, so every list has
        // at least deviceid and behaviorInfo.
        params.add(new BasicNameValuePair("deviceid", BaseApp.getInstance().getEncodedDeviceId()));
        String moduleCode = REPORTMAP.get(this.getClass());
        // Classes missing from the map add no moduleCode; classes mapped to an empty string still
        // send an empty moduleCode.
        if (moduleCode != null) {
            params.add(new BasicNameValuePair("moduleCode", moduleCode));
        }
        params.add(new BasicNameValuePair("behaviorInfo", BaseApp.getInstance().getEncodedDeviceName()));
       
        return params;
    }

    public String getUrlParam() {
        List<NameValuePair> params = getPostParam();
        StringBuffer urlBuffer = new StringBuffer("");
        if (params.size() != 0) {
            urlBuffer.append("?");
            for (NameValuePair param : params) {
                // Each pair is appended as name=value& with its value unchanged.
                urlBuffer.append(param.getName()).append("=").append(param.getValue()).append("&");
            }

            // Drops the trailing separator: deviceid=A and behaviorInfo=B give
            // ?deviceid=A&behaviorInfo=B.
            urlBuffer.deleteCharAt(urlBuffer.lastIndexOf("&"));
        }
        return urlBuffer.toString();
    }

    /**
     * 获取参数的json字符
     */
    public static String getParamJsonString(List<NameValuePair> params) {
        // Output is an opening brace and newline, one name=value line per pair, then a closing
        // brace; an empty list yields an empty string.
        StringBuffer paramBuffer = new StringBuffer("");
        if (params.size() != 0) {
            paramBuffer.append("{");
            paramBuffer.append("\n");
            for (NameValuePair param : params) {
                paramBuffer.append(param.getName()).append("=").append(param.getValue()).append("\n");
            }
            paramBuffer.append("}");
        }
        return paramBuffer.toString();
    }

    /**
     * Maps a request class to the moduleCode that getPostParam adds; a later put for the same
     * class replaces the earlier value.
     */
    private static final Map<Class, String> REPORTMAP = new HashMap<Class, String>();

    static {
        REPORTMAP.put(TimeLineArg.class, "Page0010");
        REPORTMAP.put(LoginArg.class, "Button0001");
        REPORTMAP.put(VerifyArg.class, "Button0007");
        REPORTMAP.put(TimeLineArg.class, "Page0010");
        REPORTMAP.put(FeedbackArg.class, "Button0041");
        REPORTMAP.put(FindPasswordArg.class, "Button0019");
        REPORTMAP.put(GetCollectionArg.class, "Button0039");
        REPORTMAP.put(GetDoctorRecordArg.class, "Button0038");
        REPORTMAP.put(LogoutArg.class, "Button0055");
        REPORTMAP.put(RegisterArg.class, "Button0009");
        REPORTMAP.put(ResetPasswordArg.class, "Page0010");
        REPORTMAP.put(SetMessageReadArg.class, "Button0061");
        REPORTMAP.put(UploadMedicalRecordArg.class, "Button0056");
        REPORTMAP.put(ModBaseInfoArg.class, "Button0049");

        // 没有需求点的接口
        REPORTMAP.put(GetLatestVersionArg.class, "");
        REPORTMAP.put(UserBehaviourReportArg.class, "");
        REPORTMAP.put(UserInfoArg.class, "");
    }
}
