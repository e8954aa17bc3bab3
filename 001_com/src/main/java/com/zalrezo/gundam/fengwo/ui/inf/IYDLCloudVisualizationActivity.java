package com.zalrezo.gundam.fengwo.ui.inf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

/**
 * 云挂机可视化(远程设备画面)页面的View
 */
public interface IYDLCloudVisualizationActivity {
    String getXBYSessionId();

    void closeActivity();

    void hideLoadingIv();

    void showUseInstructionsDialog();

    void hideUseInstructionsDialog();

    Intent getCurrentIntent();

    Activity getCurrentActivity();

    Context getCurrentContext();

    /** SDK交出的画面布局, 画面加载前为 null */
    RelativeLayout getRootLayout();

    /** 远程画面是否已显示 */
    boolean isShowVedio();

    /** 使用说明看完: 画面可用 */
    void setScreenState();

    void showErrorTipsDialog();

    /** 关闭页面; opType 为所报的订单状态, from 为关闭的原因 */
    void closeActivity(long orderId, int opType, int from);
}
