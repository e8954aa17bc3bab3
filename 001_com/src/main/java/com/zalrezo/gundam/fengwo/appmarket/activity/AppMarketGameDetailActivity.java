package com.zalrezo.gundam.fengwo.appmarket.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.appmarket.bean.AppMarketGameInfo;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 游戏详情(extras title、game_id、from): 请求游戏信息, 显示图标、名称、福利说明、大小和下载次数
 */
public class AppMarketGameDetailActivity extends BaseLoadStateActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_item_app_market);
        firstdata();
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getIntent().getStringExtra("title"), null);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.fw_app_market_item);
    }

    @Override
    public void loadData(int page) {
        mActivityHttpHelper.sendGetRequest(this, HttpConstants.GET_GAME_INFO + "GameId="
                + getIntent().getIntExtra("game_id", 0) + "&From=" + getIntent().getStringExtra("from"));
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, AppMarketGameInfo.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uiDataSuccess(Object object) {
        ResultWrapper<AppMarketGameInfo> result = (ResultWrapper<AppMarketGameInfo>) object;
        if (result == null || result.getCode() == null || result.getCode() != 1 || result.getData() == null) {
            onLoadEmpty();
            return;
        }
        AppMarketGameInfo info = result.getData();
        GlideManager.glide(this, (ImageView) findViewById(R.id.fw_app_market_icon), info.IconUrl, R.drawable.default_icon);
        ((TextView) findViewById(R.id.fw_app_market_name)).setText(info.APPName);
        ((TextView) findViewById(R.id.fw_app_market_desc)).setText(info.GameDesc);
        ((TextView) findViewById(R.id.fw_app_market_size)).setText(getString(R.string.fw_app_market_size_num, info.FileSize, info.DownNum));
        onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        onLoadFailed();
    }
}
