package com.zalrezo.gundam.fengwo.appmarket.activity;

import android.os.Bundle;

import com.zalrezo.gundam.fengwo.appmarket.view.AppMarketView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 游戏专题/游戏分类(extra ad_base_info: Command 为 YXZT/YXFL, CommandArgs 为其编号, Title 为标题):
 * 游戏列表, 点击打开游戏详情
 */
public class AppMarketListActivity extends BaseLocalActionbarActivity {

    protected AdBaseInfo mAdBaseInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdBaseInfo = (AdBaseInfo) getIntent().getSerializableExtra("ad_base_info");
        AppMarketView view = new AppMarketView(this, getListUrl());
        setContentView(view);
        view.requestData();
    }

    /**
     * 列表地址
     */
    protected String getListUrl() {
        return ("YXFL".equals(mAdBaseInfo.Command) ? HttpConstants.API_FL_CATEGORY_GAMES : HttpConstants.API_FLS_TOPICS_GAMES)
                + "ID=" + mAdBaseInfo.CommandArgs + "&";
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, mAdBaseInfo.Title, null);
    }
}
