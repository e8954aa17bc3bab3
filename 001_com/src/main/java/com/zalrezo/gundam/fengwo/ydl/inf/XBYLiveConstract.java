package com.zalrezo.gundam.fengwo.ydl.inf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.fengwo.bean.respone.YDLCommandXYBResponeInfo;

import garvalix.CallbackEvent;
import garvalix.QCIErr;

/**
 * 远程设备画面(XBY)的View与Presenter
 */
public interface XBYLiveConstract {

    interface IView {
        void setPrensenter(IPresenter presenter);

        Intent getCurrentIntent();

        Activity getActivity();

        Handler getHandler();

        CallbackEvent getCallbackEvent();

        /**
         * 关闭页面, code 为关闭的原因
         */
        void close(int code);

        void autoRotateScreen(int orientation);

        boolean isShowVedio();
    }

    interface IPresenter {
        void onStart();

        void onDestory();

        void onStop();

        void setRootlayout(RelativeLayout rootlayout);

        void uiStartLoadingSdk();

        void uiSDKSucess();

        void sendXBYheart();

        void sendXBYquit();

        void xbyStartAppResult(QCIErr reason, String sessionID);

        void xbyAttachAppResult(QCIErr reason, String sessionID);

        void xbyOnDisconnect(QCIErr reason);

        void xbyOnCrash();

        void xbyOnCloseResult(QCIErr reason, String sessionID);

        void xbyBackground();

        void xbyRetrunMsg(YDLCommandXYBResponeInfo commandXYBResponeInfo, int messageType);
    }
}
