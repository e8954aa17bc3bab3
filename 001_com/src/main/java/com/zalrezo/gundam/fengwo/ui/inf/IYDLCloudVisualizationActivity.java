package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 云挂机可视化(远程设备画面)页面的View
 */
public interface IYDLCloudVisualizationActivity {
    String getXBYSessionId();

    void closeActivity();

    void hideLoadingIv();

    void showUseInstructionsDialog();

    void hideUseInstructionsDialog();
}
