/*
 * Header row for a RecyclerView list whose whole content comes from one inflated layout.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.view.LayoutInflater;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.widget.RecyclerViewHeader;

//云挂机游戏页面     广告屏占位View
public class CloudHookChooseGameHeader extends RecyclerViewHeader{
    public CloudHookChooseGameHeader(Context context) {
        super(context);
        // Passing this as root attaches the layout's views directly under the header.
        LayoutInflater.from(getContext()).inflate(R.layout.cloud_hook_choose_game_header_layout, this);
    }
}
