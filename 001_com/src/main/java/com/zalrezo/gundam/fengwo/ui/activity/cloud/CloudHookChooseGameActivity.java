/*
 * Game-choice screen that reads a source label from the launching intent, logs a visit event with
 * it, and builds a CloudHookChooseGameView that receives the same label. Leaving by either the
 * back key or the back icon goes through exit, which either just finishes or opens the main
 * activity at IndexListView, depending on that label.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookChooseGameView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.index.IndexListView;

/**
 * 描述：云挂机挂游戏页
 */

public class CloudHookChooseGameActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_ygj_index_layout);
        try {
            // Same guard as elsewhere: the action bar is hidden below API 19, and a failure is
            // caught so setup continues.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// 19以下隐藏cation_bar
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Source label taken from the "ChooseGameSource" extra; it is null when the extra is absent.
     */
    private String chooseGameSource;

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        LinearLayout container = (LinearLayout) this.findViewById(R.id.cloudHookChooseGameView);
        // The view gets chooseGameSource, so it is null here unless initDataBeforView has already
        // set it.
        container.addView(new CloudHookChooseGameView(this, chooseGameSource));
    }

    @Override
    public void initDataBeforView() {
        chooseGameSource = getIntent().getStringExtra("ChooseGameSource");
        // String concatenation turns a missing label into the text "null", so an intent without
        // the extra is logged under "null".
        CollectDataManager.getInstance().onEvent(this, "" + chooseGameSource, "限额游戏选择页",
                "1073");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        this.findViewById(R.id.back_iv).setOnClickListener(this);
    }

    private void exit() {

        // Calling equals on the literals keeps a null label safe; only these two sources finish
        // back to the caller, and any other value, null included, opens the main activity with
        // IndexListView's class name.
        if ("YGJ_EVENT_CHOOSE_GAME_WEB".equals(chooseGameSource) || "来自云挂机失效页面".equals(chooseGameSource)) {
            finish();
        } else {
            IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through exit like the icon and reported as handled, so the
        // default finish does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, so other ids fall through the
        // switch untouched.
        switch (view.getId()) {
            case R.id.back_iv:
                exit();
                break;
        }
    }
}
