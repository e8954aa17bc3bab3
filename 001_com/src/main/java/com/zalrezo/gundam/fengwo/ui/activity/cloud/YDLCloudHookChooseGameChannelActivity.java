package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.YDLCloudHookChooseGameChannelView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 云挂机(会员方式): 选择游戏渠道
 */
public class YDLCloudHookChooseGameChannelActivity extends BaseLocalActionbarActivity {

    private final YDLChannelsRequestInfo mRequestInfo = new YDLChannelsRequestInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cloud_whereas_method_layout);
    }

    @Override
    public void initDataBeforView() {
        mRequestInfo.GameId = getIntent().getLongExtra("INTENT_KEY_GAME_ID", -1L);
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getResources().getString(R.string.ydl_choose_game_channel), null);
    }

    @Override
    public void initView() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.acwml_root_layout);
        rootLayout.addView(new YDLCloudHookChooseGameChannelView(this, mRequestInfo));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
