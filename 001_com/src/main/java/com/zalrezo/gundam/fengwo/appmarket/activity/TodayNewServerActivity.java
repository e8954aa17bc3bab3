package com.zalrezo.gundam.fengwo.appmarket.activity;

import com.zalrezo.gundam.utils.http.HttpConstants;

/**
 * 今日新服(extra ad_base_info, Title 为标题): 今日开服的游戏列表, 点击打开游戏详情
 */
public class TodayNewServerActivity extends AppMarketListActivity {

    @Override
    protected String getListUrl() {
        return HttpConstants.API_FLOPEN_SERVICE_GAMES;
    }
}
