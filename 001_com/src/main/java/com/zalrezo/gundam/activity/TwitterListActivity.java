package com.zalrezo.gundam.activity;

import android.os.Bundle;

import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.TwitterListAllResultView;

/**
 * 某个用户(extra user_info_key)的帖子列表, 标题为其昵称
 */
public class TwitterListActivity extends BaseLocalActionbarActivity {

    private UserInfo mUserInfo;
    private TwitterListAllResultView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = new TwitterListAllResultView(this);
        setContentView(mListView);
        mListView.firstdata();
    }

    @Override
    public void initDataBeforView() {
        mUserInfo = (UserInfo) getIntent().getSerializableExtra(Constants.USER_INFO_KEY);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, mUserInfo.getNickName(), null);
    }

    @Override
    public void initView() {
        // 从第0页起, 第一次请求第1页
        PageInfo pageInfo = new PageInfo();
        pageInfo.setCurrentPage(0);
        mListView.initInfo(mUserInfo.getUserID(), null, pageInfo);
    }
}
