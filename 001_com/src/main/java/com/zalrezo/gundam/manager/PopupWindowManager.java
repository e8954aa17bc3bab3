package com.zalrezo.gundam.manager;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.zalrezo.gundam.view.dialog.WaitPopView;

/**
 * 等待框: 同时只显示一个
 */
public class PopupWindowManager {

    private static PopupWindowManager instance;

    private WaitPopView mWaitPopView;

    public static synchronized PopupWindowManager getInstance() {
        if (instance == null) {
            instance = new PopupWindowManager();
        }
        return instance;
    }

    /**
     * 在 context 所在页面中间显示等待框; context 不是 Activity 时不显示
     */
    public void getWaitPopForCenter(Context context, String msg, WaitPopView.IWaitPopCallBack callBack) {
        dismiss();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        mWaitPopView = new WaitPopView(context, msg, callBack);
        mWaitPopView.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (mWaitPopView != null) {
            mWaitPopView.close();
            mWaitPopView = null;
        }
    }
}
