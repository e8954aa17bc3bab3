package com.zalrezo.gundam.fengwo.model;

import android.app.Activity;
import android.view.View;

import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.utils.UpDateVersionUtil;

/**
 * 子版本升级到蜂窝默认版（父版本）的提示：本机装有父版本时弹出父子弹窗
 */
public class UpdateMainVersionModel {

    public void showDialog(Activity activity, View rootView) {
        if (activity == null || activity.isFinishing() || rootView == null) {
            return;
        }
        if (UpDateVersionUtil.haveFengWoDefaultVersion(activity)) {
            ADManager.getInstance().showChildToFatherPopWin(activity, rootView);
        }
    }
}
