package com.zalrezo.gundam.fengwo.pxkj.script.model;

import android.content.Context;

import com.zalrezo.gundam.fengwo.pxkj.bean.ScriptPathInfo;
import com.zalrezo.gundam.script.model.ScriptUipModel;
import com.zalrezo.gundam.script.model.inf.IScriptUiModel;

/**
 * 按脚本文件取UI模型
 */
public class ScriptModelDispatch {
    public static IScriptUiModel getScriptModel(Context context, ScriptPathInfo info) {
        return new ScriptUipModel(context, info.uipPath, info.uiCfgPath);
    }
}
