package com.zalrezo.gundam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.twittercontent.LikeAndCommentView;

/**
 * 帖子(脚本)详情: 按 extra twitter_id_key 请求帖子, 显示脚本名、作者、时间、内容、点赞数和评论数
 */
public class TwitterContentActivity extends BaseLoadStateActivity {

    private long mTwitterId;
    private TextView mNameTv;
    private TextView mNickTv;
    private TextView mContentTv;
    private LikeAndCommentView mLikeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_content_activity);
        firstdata();
    }

    /**
     * 帖子详情的接口
     */
    protected String getContentUrl() {
        return HttpConstants.API_TWITTERCONTENTV5;
    }

    @Override
    public void initDataBeforView() {
        mTwitterId = getIntent().getLongExtra(Constants.TWITTER_ID_KEY, 0);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_twitter_content_title), null);
    }

    @Override
    public void initView() {
        mNameTv = (TextView) findViewById(R.id.twitter_content_name_tv);
        mNickTv = (TextView) findViewById(R.id.twitter_content_nick_tv);
        mContentTv = (TextView) findViewById(R.id.twitter_content_tv);
        mLikeView = (LikeAndCommentView) findViewById(R.id.twitter_content_like_view);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.twitter_content_ly);
    }

    @Override
    public void loadData(int page) {
        mActivityHttpHelper.sendGetRequest(this, getContentUrl() + "TwitterID=" + mTwitterId
                + "&UserID=" + LoginManager.getInstance().getUid());
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, TwitterInfo.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uiDataSuccess(Object object) {
        ResultWrapper<TwitterInfo> result = (ResultWrapper<TwitterInfo>) object;
        if (result == null || result.getCode() == null || result.getCode() != 1 || result.getData() == null) {
            onLoadEmpty();
            return;
        }
        TwitterInfo info = result.getData();
        mNameTv.setText(info.getScriptName());
        mNickTv.setText(getString(R.string.fw_twitter_content_nick, info.getNickName(), info.getReleaseDateStr()));
        Util.analysisTwitterContent(info);
        mContentTv.setText(info.getContentStr());
        mLikeView.initInfo(info, 0, false, info.getmReplyInfos(), true);
        onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        onLoadFailed();
    }
}
