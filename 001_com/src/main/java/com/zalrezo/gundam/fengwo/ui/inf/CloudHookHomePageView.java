package com.zalrezo.gundam.fengwo.ui.inf;

import android.view.View;

import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

import java.util.List;

/**
 * 云挂机主界面(CloudHookHomePage)的视图接口
 */
public interface CloudHookHomePageView {

    int getCurIndex();
    void setHookTryTime(boolean lowerThanZero, String tryTimeStr);
    void setHeadImg(String cHeadImgUrl);
    void hookTitleClick(boolean isManageClick, String tabTitle);
    void setEnableView(boolean isEnable);
    void showShotBtnEnabled(boolean isEnable);
    void loadCloudHomeData();
    void setHookBtnText(String text);
    void setTabSetting();
    void addViewOnSettingView();
    void removeViewOnSettingView();
    void setTabState();
    void changeTab(int i);
    void hideScriptDialog();
    void showScriptDialog();
    boolean isShowScriptDialog();
    void initTabViews();
    void refreshSettingView();
    void setScriptInfo(SZScriptInfo checkedScriptInfo, String checkedScriptConfig, long gameId, boolean isPricePay);
    void setHookLogs(List<HookLogInfo> logInfos);
    void initPricePayAccountView();
    void priceView();
    void pricePayView();
    void pricePayAccountView();
    void setPrice(String perPay);
    void setPrice(int perPay);
    void setSGBNum(int sgbNum, int fmNum);
    void setAccountAndChannel(String account, String channel);
    void setCountDown(String countDownStr);
    void showLoginGameView(boolean isNotLoginState);
    void showNoShotView(boolean isNoShotState);
    void setShotBtnEnable(boolean enable);
    void isShowHeadLoginBtn(int visibleState);
    void setTabStateText(String text);
    void setHookBtnDisable();
    void setHookBtnClick();
    void showLoginTipLayout();
    void hideLoginTipLayout();
    int getAgreeSGBPay();
    void setAgreeCheck(boolean agreeCheck);
    void onLoadStart();
    void onLoadFailed();
    void onLoadEmpty();
    void onLoadSuccess();
    View getTitleView();
    void setNoticeMsgNum(Notices notice);
    void isShowNoUseView(boolean isShow);
}
