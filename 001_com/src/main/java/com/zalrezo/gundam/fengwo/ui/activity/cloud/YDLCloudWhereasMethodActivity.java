/*
 * Shows one YDLCloudWhereasMethodView for a game. Intent extras and the logged-in user fill a
 * request object, and the view is built from it. A new intent refills the same object and replaces
 * the view.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.request.YDLHookModeRequestInfo;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.YDLCloudWhereasMethodView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.view.ActionBarFactory;

public class YDLCloudWhereasMethodActivity extends BaseLocalActionbarActivity {

    private YDLHookModeRequestInfo mRequestInfo;
    private int mFrom;

    /**
     * One request object per activity instance, reused and overwritten on every onNewIntent.
     */
    public YDLCloudWhereasMethodActivity() {
        mRequestInfo = new YDLHookModeRequestInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cloud_whereas_method_layout);
    }

    @Override
    public void initDataBeforView() {
        // Defaults are game 1 and source 2 when the extras are missing.
        mRequestInfo.GameId = getIntent().getLongExtra("INTENT_KEY_GAME_ID", 1L);
        mFrom = getIntent().getIntExtra("from", 2);

        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        mRequestInfo.UserName = LoginManager.getInstance().getUserName();

        // Logs an analytics event with the game id as a string.
        CollectDataManager.getInstance().onEvent(this, "" + mRequestInfo.GameId, "代练方式页", "1073");
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getResources().getString(R.string.fw_dj_way), null);
    }

    @Override
    public void initView() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.acwml_root_layout);
        rootLayout.addView(new YDLCloudWhereasMethodView(this, mRequestInfo, mFrom));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, initDataBeforView would keep reading the old intent's extras.
        setIntent(intent);
        initDataBeforView();
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.acwml_root_layout);
        // Removes the old view first so only one method view is ever shown.
        rootLayout.removeAllViews();
        rootLayout.addView(new YDLCloudWhereasMethodView(this, mRequestInfo, mFrom));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
