package com.zalrezo.gundam.activity;

import android.view.View;
import android.widget.BaseAdapter;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.TwitterAdapter;
import com.zalrezo.gundam.loadstate.BaseListLoadActivity;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.request.BaseUserForPageRequestInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.http.HttpConstants;

import java.util.List;

/**
 * 我的发布: 当前用户发布的帖子, 点击打开帖子详情
 */
public class ReleasedActivity extends BaseListLoadActivity<TwitterInfo> {

    @Override
    protected String getTitleText() {
        return getString(R.string.fw_released_title);
    }

    @Override
    protected String getUrl(int page) throws Exception {
        BaseUserForPageRequestInfo info = new BaseUserForPageRequestInfo();
        info.setCurrentPage(page);
        return HttpConstants.API_MYRELEASELISTV7 + info.toPrames();
    }

    @Override
    protected Class<TwitterInfo[]> getItemsClass() {
        return TwitterInfo[].class;
    }

    @Override
    protected BaseAdapter createAdapter(List<TwitterInfo> infos) {
        return new TwitterAdapter(this, infos);
    }

    @Override
    protected void onItemClick(TwitterInfo info) {
        IntentUtil.toTwitterContentActivity(this, info.getTwitterID(), info.getShowType(), false);
    }

    @Override
    public View getEmptyView() {
        return LoadstatueViewFactory.getEmptyViewReleased(this, mContentView, null);
    }
}
