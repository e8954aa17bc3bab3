package com.zalrezo.gundam.view.twittercontent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.TwitterInfo;

import java.util.List;

/**
 * 帖子的点赞数和评论数
 */
public class LikeAndCommentView extends LinearLayout {

    private TextView mNumTv;

    public LikeAndCommentView(Context context) {
        super(context);
        init();
    }

    public LikeAndCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mNumTv = new TextView(getContext());
        addView(mNumTv);
    }

    public void initInfo(TwitterInfo info, long replyId, boolean isList, List<TwitterInfo.ReplyInfo> replyInfos, boolean isDetail) {
        mNumTv.setText(getContext().getString(R.string.fw_like_comment_num, info.getLikeNum(), info.getCommentNum()));
    }
}
