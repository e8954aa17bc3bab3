package com.zalrezo.gundam.activity;

import android.os.Bundle;

import com.zalrezo.gundam.inf.ISearchKeyCallBack;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.search.SearchView;

/**
 * 搜索页: 关键字搜索(热词、上次搜索, 结果为话题、用户和帖子), 取消时关闭
 */
public class SearchActivity extends BaseLocalActionbarActivity implements ISearchKeyCallBack {

    private SearchView mSearchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchView = new SearchView(this);
        mSearchView.setCallBack(this);
        setContentView(mSearchView);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void dismissSearchPopupWindow() {
        finish();
    }

    @Override
    protected void onDestroy() {
        mSearchView.exit();
        super.onDestroy();
    }
}
