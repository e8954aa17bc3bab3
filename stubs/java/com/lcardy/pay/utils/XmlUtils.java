/** Stand-in for the lcardy H5 payment SDK: reads a flat XML reply (<xml><key>value</key>…</xml>) into a map. */
package com.lcardy.pay.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class XmlUtils {

    public static Map<String, String> parse(String xml) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (xml == null || xml.trim().isEmpty()) {
            return map;
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int depth = 0;
        String key = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                depth++;
                key = depth == 2 ? parser.getName() : null;
            } else if (event == XmlPullParser.TEXT && key != null) {
                map.put(key, parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                if (depth == 2 && key != null && !map.containsKey(key)) {
                    map.put(key, "");
                }
                depth--;
                key = null;
            }
        }
        return map;
    }
}
