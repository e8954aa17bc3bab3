package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 开发者中心
 */
public interface IDevelopersActivity {
    void checkDataStatisticsTab();

    void checkMyPublicTab();

    void unCheckDataStaticsTab();

    void unCheckMyPublicTab();

    void showNoLoginLayout();

    void hideNoLoginLayout();

    void makedScriptTool();
}
