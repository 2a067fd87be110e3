/*
 * Stand-in for the app's relocated copy of Apache Cordova (com.garriza.org.apache.cordova), which
 * the sources lack; the Cordova on Maven Central needs androidx, which is not served. Reads the
 * app's res/xml/config.xml when there is one: <preference name value> entries and <feature> names.
 */
package com.garriza.org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigXmlParser {
    private final List<String> pluginEntries = new ArrayList<String>();
    private final Map<String, String> preferences = new HashMap<String, String>();

    public void parse(Context context) {
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        if (id == 0) return;
        XmlResourceParser xml = context.getResources().getXml(id);
        try {
            for (int e = xml.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = xml.next()) {
                if (e != XmlResourceParser.START_TAG) continue;
                if ("preference".equals(xml.getName()))
                    preferences.put(xml.getAttributeValue(null, "name").toLowerCase(), xml.getAttributeValue(null, "value"));
                else if ("feature".equals(xml.getName()))
                    pluginEntries.add(xml.getAttributeValue(null, "name"));
            }
        } catch (Exception ex) {
            throw new IllegalStateException("config.xml: " + ex.getMessage(), ex);
        } finally {
            xml.close();
        }
    }

    public List<String> getPluginEntries() {
        return pluginEntries;
    }

    public Map<String, String> getPreferences() {
        return preferences;
    }
}
