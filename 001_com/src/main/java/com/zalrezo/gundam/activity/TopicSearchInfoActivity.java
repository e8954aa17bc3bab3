package com.zalrezo.gundam.activity;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.request.BaseUserForPageRequestInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;

/**
 * 脚本专题(extra STID): 专题内的脚本帖子, 列表与我的发布相同, 点击打开帖子详情
 */
public class TopicSearchInfoActivity extends ReleasedActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.fw_topic_search_title);
    }

    @Override
    protected String getUrl(int page) throws Exception {
        BaseUserForPageRequestInfo info = new BaseUserForPageRequestInfo();
        info.setCurrentPage(page);
        return HttpConstants.API_GETSTDETAIL_V7 + "STID=" + getIntent().getLongExtra("STID", 0) + "&" + info.toPrames();
    }
}
