package com.zalrezo.gundam.fengwo.presenter;

import com.zalrezo.gundam.fengwo.ui.inf.IDevelopersActivity;
import com.zalrezo.gundam.manager.LoginManager;

/**
 * 开发者中心的Presenter: 登录后显示数据统计和我发布的脚本两页
 */
public class DevelopersPresenter {

    private IDevelopersActivity mView;

    public DevelopersPresenter(IDevelopersActivity view) {
        this.mView = view;
    }

    /**
     * 未登录时显示登录提示
     */
    public void judgeIsDeveloper() {
        if (LoginManager.getInstance().isLoginV70()) {
            mView.hideNoLoginLayout();
            checkDataStatisticsTab();
        } else {
            mView.showNoLoginLayout();
        }
    }

    public void checkDataStatisticsTab() {
        mView.checkDataStatisticsTab();
        mView.unCheckMyPublicTab();
    }

    public void checkMyPublicTab() {
        mView.checkMyPublicTab();
        mView.unCheckDataStaticsTab();
    }

    /**
     * 页面切换后同步标签
     */
    public void checkForIndex(int index) {
        if (index == 0) {
            checkDataStatisticsTab();
        } else {
            checkMyPublicTab();
        }
    }
}
