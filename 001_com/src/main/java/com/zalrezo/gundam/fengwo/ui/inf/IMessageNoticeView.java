package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

/**
 * 通知详情页
 */
public interface IMessageNoticeView {
    void setLookNowBtn(boolean visible);

    void setTitle(String title);

    void setTime(String time);

    void setWebViewLoadData(String content);

    Context getContext();
}
