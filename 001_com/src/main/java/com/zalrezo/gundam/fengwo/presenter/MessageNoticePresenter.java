package com.zalrezo.gundam.fengwo.presenter;

import android.content.Intent;

import com.zalrezo.gundam.fengwo.ui.inf.IMessageNoticeView;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;

/**
 * 通知详情的Presenter: 显示 Intent 中的通知("info")
 */
public class MessageNoticePresenter {

    private IMessageNoticeView mView;
    private MessageNotificationInfo mInfo;

    public MessageNoticePresenter(IMessageNoticeView view) {
        this.mView = view;
    }

    public void initDataFromIntent(Intent intent) {
        mInfo = intent.getParcelableExtra("info");
        if (mInfo == null) {
            mView.setLookNowBtn(false);
            return;
        }
        mView.setTitle(mInfo.Title);
        mView.setTime(mInfo.AddTime);
        mView.setWebViewLoadData(mInfo.Content);
        mView.setLookNowBtn(false);
    }

    public void lookNow() {
    }
}
