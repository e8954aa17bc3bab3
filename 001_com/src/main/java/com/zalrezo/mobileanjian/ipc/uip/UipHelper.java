package com.zalrezo.mobileanjian.ipc.uip;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 脚本设置界面: 由界面 JSON 生成控件 ({"views":[{"type":"CheckBox"|"EditText"|"TextView","id":..,"text":..}]}),
 * 按配置 JSON ({id: 值}) 设置控件, 再把控件的值存回配置文件
 */
public class UipHelper {

    private final Context context;
    private final Map<String, View> views = new LinkedHashMap<String, View>();

    public UipHelper(Context context) {
        this.context = context;
    }

    public LinearLayout parseLayoutFromJson(String json, Object parent) throws JSONException {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        views.clear();
        JSONArray items = new JSONObject(json).optJSONArray("views");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String type = item.optString("type");
            String text = item.optString("text");
            View view;
            if ("CheckBox".equals(type)) {
                CheckBox box = new CheckBox(context);
                box.setText(text);
                box.setChecked(item.optBoolean("value"));
                view = box;
            } else if ("EditText".equals(type)) {
                EditText edit = new EditText(context);
                edit.setText(item.optString("value"));
                edit.setHint(text);
                view = edit;
            } else {
                TextView label = new TextView(context);
                label.setText(text);
                view = label;
            }
            layout.addView(view);
            if (item.has("id")) {
                views.put(item.getString("id"), view);
            }
        }
        return layout;
    }

    public void configViewFromJson(String json) throws JSONException {
        JSONObject config = new JSONObject(json);
        for (Map.Entry<String, View> e : views.entrySet()) {
            if (!config.has(e.getKey())) {
                continue;
            }
            View view = e.getValue();
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(config.getBoolean(e.getKey()));
            } else if (view instanceof EditText) {
                ((EditText) view).setText(config.getString(e.getKey()));
            }
        }
    }

    public void saveToConfigFile(String path) throws JSONException, IOException {
        JSONObject config = new JSONObject();
        for (Map.Entry<String, View> e : views.entrySet()) {
            View view = e.getValue();
            if (view instanceof CheckBox) {
                config.put(e.getKey(), ((CheckBox) view).isChecked());
            } else if (view instanceof EditText) {
                config.put(e.getKey(), ((EditText) view).getText().toString());
            }
        }
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(config.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
