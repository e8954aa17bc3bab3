package com.zalrezo.gundam.view.centre;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.vip.model.SendCommentModel;
import com.zalrezo.util.ToastUtil;

/**
 * 消息盒子底部的回复框: 回复帖子(TwitterID)中某条评论(replyId)的作者(replyUid)
 */
public class MsgBoxSendCommentView extends LinearLayout {

    /**
     * 发送成功
     */
    public interface ISendCallBack {
        void sendSuccess();
    }

    private EditText mCommentEt;
    private TwitterInfo mInfo;
    private long mReplyId;
    private long mReplyUid;
    private ISendCallBack mCallBack;
    private SendCommentModel mModel = new SendCommentModel();

    public MsgBoxSendCommentView(Context context) {
        super(context);
        init();
    }

    public MsgBoxSendCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_box_send_comment_view, this);
        mCommentEt = (EditText) findViewById(R.id.comment_etx);
        findViewById(R.id.comment_send_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    public void setTwitterInfo(TwitterInfo info, long replyId, long replyUid, ISendCallBack callBack) {
        this.mInfo = info;
        this.mReplyId = replyId;
        this.mReplyUid = replyUid;
        this.mCallBack = callBack;
    }

    private void send() {
        String content = mCommentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.fw_comment_empty));
            return;
        }
        if (mInfo == null) {
            return;
        }
        mModel.send(mInfo.getTwitterID(), mReplyId, mReplyUid, content);
        mCommentEt.setText("");
        setVisibility(GONE);
        Util.keyboardHide(getContext(), mCommentEt);
        if (mCallBack != null) {
            mCallBack.sendSuccess();
        }
    }
}
