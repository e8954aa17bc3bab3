package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 远程画面上的脚本详情(设置)页: 按脚本状态显示开始或停止
 */
public interface IYDLCloudVisualizationScriptSetView {
    void showStartScript();

    void showStopScript();
}
