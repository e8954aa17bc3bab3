/*
 * Screen that places a CloudHookAddGameView inside the layout's list container and finishes when
 * the back button is pressed. The item-click callback handed to the view is empty, so picking an
 * entry does nothing in this activity.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookAddGameView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;

/**
 * 描述：挂游戏列表页活动类
 */

public class CloudHookAddGameActivity extends BaseLocalActionbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_hook_add_game_layout);
        try {
            // Below API 19 the action bar is hidden; any exception, such as a null action bar, is
            // caught and printed so onCreate still completes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// 19以下隐藏cation_bar
                getActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        LinearLayout container = (LinearLayout) this.findViewById(R.id.achagl_list_view);
        // The list view is built in code and added to the container, so the layout only supplies
        // the empty holder.
        CloudHookAddGameView cloudView = new CloudHookAddGameView(this, new CloudHookAddGameView.CloudHookAddItemClickInf() {
            @Override
            public void itemClickCall(CloudHookChooseGameInfo cloudHookChooseGameInfo) {

            }
        });
        container.addView(cloudView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        this.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back simply finishes, with no routing based on where the screen was opened from.
                exit();
            }
        });
    }

    private void exit() {
        finish();
    }
}
