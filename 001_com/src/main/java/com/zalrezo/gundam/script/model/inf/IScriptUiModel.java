package com.zalrezo.gundam.script.model.inf;

import android.widget.LinearLayout;

import org.json.JSONException;

/**
 * 脚本自带的设置界面 (.ui) 和它的配置 (.uicfg)
 */
public interface IScriptUiModel {

    void setYGJConfigJson(String ygjConfigJson);

    void parseUIConfigFile() throws JSONException;

    String generateUIConfigFile() throws Exception;

    LinearLayout read() throws Exception;
}
