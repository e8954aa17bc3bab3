package com.zalrezo.gundam.script.presenter;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalrezo.gundam.script.model.ScriptUipModel;
import com.zalrezo.gundam.script.model.inf.IScriptUiModel;
import com.zalrezo.gundam.utils.CLog;

/**
 * 脚本设置界面: 读取界面和配置, 保存配置; 界面打开期间悬浮窗的操作被锁定
 */
public class ScriptUIPresenter {

    private static boolean lock;

    private final IScriptUiModel mModel;

    public ScriptUIPresenter(Context context, String uiPath, String uiCfgPath) {
        mModel = new ScriptUipModel(context, uiPath, uiCfgPath);
    }

    public static boolean isLock() {
        return lock;
    }

    public static void setLock(boolean isLock) {
        lock = isLock;
    }

    /**
     * 界面控件, 按已保存的配置设置好
     */
    public LinearLayout loadView() throws Exception {
        LinearLayout layout = mModel.read();
        mModel.parseUIConfigFile();
        return layout;
    }

    public void save() {
        try {
            mModel.generateUIConfigFile();
        } catch (Exception e) {
            CLog.e("ScriptUIPresenter", "save ui config failed: " + e);
        }
    }
}
