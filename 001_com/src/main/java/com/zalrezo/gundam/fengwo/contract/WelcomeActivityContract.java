package com.zalrezo.gundam.fengwo.contract;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 启动页: 显示广告图, 进入主页
 */
public interface WelcomeActivityContract {

    interface IView {
        ImageView getWelcomeIv();

        void closeActivity();

        Context getCurrentContext();

        void showAdView(String imgLocalPath);
    }

    interface IPresenter {
        void onStart();

        void enterMainActivity();

        void adClickEvent(View view);

        void onDestory();
    }
}
