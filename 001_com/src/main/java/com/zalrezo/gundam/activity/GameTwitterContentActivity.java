package com.zalrezo.gundam.activity;

import com.zalrezo.gundam.utils.http.HttpConstants;

/**
 * 游戏分享帖的详情: 与帖子详情相同, 请求游戏帖的接口
 */
public class GameTwitterContentActivity extends TwitterContentActivity {

    @Override
    protected String getContentUrl() {
        return HttpConstants.API_GAMETERCONTENTV;
    }
}
