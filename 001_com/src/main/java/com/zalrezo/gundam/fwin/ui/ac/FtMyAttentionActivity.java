/*
 * Shows the user's followed topics and followed people as two pages of a ViewPager in a
 * floating-window activity. This activity supplies the IViewpageViewHelpCallBack hooks given to
 * ViewPageViewHelp: setSelected styles a header view, and load receives a page view but is empty
 * here. Back and the outside area close the activity, while the hide icon hides the floating
 * window and leaves the activity open.
 */
package com.zalrezo.gundam.fwin.ui.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.fwin.ui.ac.base.FtBaseActivity;
import com.zalrezo.gundam.view.attention.YgjAttentionPersonListView;
import com.zalrezo.gundam.view.attention.YgjAttentionTopicListView;
import com.zalrezo.gundam.wight.help.ViewPageViewHelp;

import java.util.ArrayList;
import java.util.List;

public class FtMyAttentionActivity extends FtBaseActivity implements View.OnClickListener, ViewPageViewHelp.IViewpageViewHelpCallBack {
    private ImageView mback;
    private ImageView hine_lgy;
    private LinearLayout outside;

    public static void toFtMyAttentionActivity(Context context) {
        Intent intent;
        intent = new Intent(context, FtMyAttentionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fw_new_pop_ygj_myattention);
    }

    @Override
    public void initView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.page_view);
        List<View> viewList = new ArrayList<View>();
        YgjAttentionTopicListView ygjAttentionTopicListView = new YgjAttentionTopicListView(this);
        YgjAttentionPersonListView ygjAttentionPersonListView = new YgjAttentionPersonListView(this);

        // The pages and the headers are listed in the same order: the topic list with
        // adl_statistcs_layout first, then the person list with adl_layout.
        viewList.add(ygjAttentionTopicListView);
        viewList.add(ygjAttentionPersonListView);
        List<View> headList = new ArrayList<View>();
        headList.add(findViewById(R.id.adl_statistcs_layout));
        headList.add(findViewById(R.id.adl_layout));
        ViewPageViewHelp viewPageViewHelp = new ViewPageViewHelp();
        // The start page 0 is passed to setData, and the page-selected handling for page 0 is then
        // also called explicitly.
        viewPageViewHelp.setData(viewPager, viewList, headList, 0, this);
        viewPageViewHelp.onPageSelected(0);
        mback = (ImageView) findViewById(R.id.back);
        hine_lgy = (ImageView) findViewById(R.id.hine_lgy);
        outside = (LinearLayout) findViewById(R.id.layout_outsion);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mback.setOnClickListener(this);
        hine_lgy.setOnClickListener(this);
        outside.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so the three clickable views need distinct ids.
        int id = v.getId();
        if(id==mback.getId()){
            finish();
        }else if(id==hine_lgy.getId()){
            // Hides the floating window through FloatWindowManager but does not finish this
            // activity.
            FloatWindowManager.getInstance(this).hide();
        }else if(id==outside.getId()){
            finish();
        }

    }

    @Override
    public void setSelected(View hearderView, boolean isSelected) {
        // The selected header gets tab_select_bg; resource 0 clears the background of the others.
        if (isSelected) {
            hearderView.setBackgroundResource(R.drawable.tab_select_bg);
        } else {
            hearderView.setBackgroundResource(0);
        }
    }

    /**
     * Empty, so the pages shown here get no load work from this activity.
     */
    @Override
    public void load(View contentView) {

    }
}
