package com.zalrezo.gundam.fengwo.ui.anbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 云调量(anbox 设备)画面页面的View
 */
public interface IYDLCloudVisualizationTTYActivity {
    Intent getCurrentIntent();

    Activity getCurrentActivity();

    Context getCurrentContext();

    void closeActivity(int type);

    void finishActivity();

    void showToast(String msg);
}
