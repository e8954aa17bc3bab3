/*
 * Shows the user's scripts in a floating-window activity as two ViewPager pages: a run view and a
 * published-scripts view. When ViewPageViewHelp hands a page to load, that page is cast to
 * IRecyclerLoadView and its firdata is called. setSelected highlights the chosen header. Back and
 * the outside area finish the activity, while the hide icon hides the floating window.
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
import com.zalrezo.gundam.fengwo.ui.inf.YgjDissmissCallback;
import com.zalrezo.gundam.fengwo.ui.view.index.YgjScriptNewRunView;
import com.zalrezo.gundam.fengwo.ui.widget.YgjMyPublicMakedView;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.fwin.ui.ac.base.FtBaseActivity;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.wight.help.ViewPageViewHelp;

import java.util.ArrayList;
import java.util.List;

/***
 * 个人脚本页
 */

public class FtMyScriptActivity extends FtBaseActivity implements View.OnClickListener, ViewPageViewHelp.IViewpageViewHelpCallBack {
    private ImageView mback;
    private ImageView hine_lgy;
    private YgjMyPublicMakedView ygjMyPublicMakedView;
    /**
     * Bound to the view with id outside in initView; tapping it closes the activity.
     */
    private LinearLayout ll_root;


    public static void toFtMyScriptActivity(Context context) {
        Intent intent;
        intent = new Intent(context, FtMyScriptActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fw_new_pop_my_script_view);
    }

    @Override
    public void initView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.page_view);
        List<View> viewList = new ArrayList<View>();

        // 已发布的脚本
        ygjMyPublicMakedView = YgjMyPublicMakedView.getInstance(this, new YgjDissmissCallback() {
            @Override
            public void dissmiss() {
            }
        });
        YgjScriptNewRunView ygjScriptRunView = new YgjScriptNewRunView(this, new YgjDissmissCallback() {

            @Override
            public void dissmiss() {
            }
        });
        // The run view is page 0 and the published view is page 1, listed in the same order as the
        // headers adl_statistcs_layout and adl_layout.
        viewList.add(ygjScriptRunView);
        viewList.add(ygjMyPublicMakedView);
        List<View> headList = new ArrayList<View>();
        headList.add(findViewById(R.id.adl_statistcs_layout));
        headList.add(findViewById(R.id.adl_layout));
        ViewPageViewHelp viewPageViewHelp = new ViewPageViewHelp();
        // The start page 0 goes to setData, and the page-selected handling for page 0 is also
        // called explicitly.
        viewPageViewHelp.setData(viewPager, viewList, headList, 0, this);
        viewPageViewHelp.onPageSelected(0);
        mback = (ImageView) findViewById(R.id.back);
        hine_lgy = (ImageView) findViewById(R.id.hine_lgy);
        ll_root = (LinearLayout) findViewById(R.id.outside);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mback.setOnClickListener(this);
        hine_lgy.setOnClickListener(this);
        ll_root.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so back, hine_lgy and outside need distinct ids.
        int id = v.getId();
        if (id == mback.getId()) {
            finish();
        } else if (id == hine_lgy.getId()) {
            // Hides the floating window but leaves this activity open.
            FloatWindowManager.getInstance(this).hide();
        } else if (id == ll_root.getId()) {
            finish();
        }

    }

    @Override
    public void setSelected(View hearderView, boolean isSelected) {
        // tab_select_bg marks the selected header; resource 0 removes the background of the other
        // header.
        if (isSelected) {
            hearderView.setBackgroundResource(R.drawable.tab_select_bg);
        } else {
            hearderView.setBackgroundResource(0);
        }
    }

    @Override
    public void load(View contentView) {
        // Every page handed to load must implement IRecyclerLoadView, or this cast throws
        // ClassCastException.
        IRecyclerLoadView loadView = (IRecyclerLoadView) contentView;
        loadView.firdata();
    }
}
