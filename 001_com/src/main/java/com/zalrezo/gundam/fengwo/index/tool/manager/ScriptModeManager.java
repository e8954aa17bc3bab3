package com.zalrezo.gundam.fengwo.index.tool.manager;

import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * 用户选择的脚本运行模式：1 为ROOT模式（匹配ScriptCount），其它为免ROOT模式（匹配VaScriptCount）
 */
public class ScriptModeManager {

    private static final String SCRIPT_MODEL_KEY = "script_model_key";
    private static ScriptModeManager sInstance;

    public static synchronized ScriptModeManager getInstance() {
        if (sInstance == null) {
            sInstance = new ScriptModeManager();
        }
        return sInstance;
    }

    public int getmScriptModel() {
        return SharepreferenceUtils.getSharedPreferencesToInt(SCRIPT_MODEL_KEY, 1);
    }
}
