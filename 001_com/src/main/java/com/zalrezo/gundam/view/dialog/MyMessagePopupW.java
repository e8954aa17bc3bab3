package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.view.centre.MsgBoxSendCommentView;

/**
 * 消息盒子的回复弹窗, 发送后关闭
 */
public class MyMessagePopupW extends PopupWindow {

    public MyMessagePopupW(Activity activity, TwitterInfo info, long replyId, long replyUid) {
        super(activity);
        MsgBoxSendCommentView sendView = new MsgBoxSendCommentView(activity);
        sendView.setTwitterInfo(info, replyId, replyUid, new MsgBoxSendCommentView.ISendCallBack() {
            @Override
            public void sendSuccess() {
                dismiss();
            }
        });
        sendView.setBackgroundColor(Color.WHITE);
        setContentView(sendView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
