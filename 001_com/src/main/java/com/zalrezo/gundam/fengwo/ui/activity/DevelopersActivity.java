/*
 * Runs the developer screen: a presenter checks whether the user is a developer and calls back
 * either showNoLoginLayout or hideNoLoginLayout. hideNoLoginLayout builds a two-page ViewPager,
 * with data statistics on page 0 and the user's published scripts on page 1, and sets up the two
 * tabs. Tab taps and page swipes both go through the presenter, which calls the check and uncheck
 * methods here to restyle the tabs. viewPager, scriptTab and dataTab are assigned only in
 * hideNoLoginLayout, so the tab clicks, the tab styling methods and the background-style changes
 * depend on it having run.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.ViewPagerAdapter;
import com.zalrezo.gundam.fengwo.presenter.DevelopersPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IDevelopersActivity;
import com.zalrezo.gundam.fengwo.ui.widget.DataStatisticsView;
import com.zalrezo.gundam.fengwo.ui.widget.MyPublicMakedView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;

import java.util.ArrayList;
import java.util.List;

public class DevelopersActivity extends BaseLocalActionbarActivity implements IDevelopersActivity, View.OnClickListener, DataStatisticsView.IStatisticsHelper {
    private TextView backBtn;
    private DataStatisticsView dataStatisticsView;
    private TextView dataTab;
    /**
     * Holds the last page chosen through a swipe or setCurrentItem. It is written only by the page
     * listener.
     */
    private int index = 0;
    private MyPublicMakedView myPublicMakedView;
    private LinearLayout noLoginLayout;
    private DevelopersPresenter presenter;
    private TextView scriptTab;
    private ViewPager viewPager;
    /**
     * The position of each view in this list is its page index in the pager.
     */
    private List<View> views = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_activity_developers_layout);
        // The action bar is hidden only below KitKat. Any exception, such as getActionBar
        // returning null, is caught and printed so that creation still continues.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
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
        this.noLoginLayout = (LinearLayout) findViewById(R.id.adl_no_login_layout);
        this.backBtn = (TextView) findViewById(R.id.back);
    }

    @Override
    public void initData() {
        this.presenter = new DevelopersPresenter(this);
        // The presenter's result decides which layout is shown, through showNoLoginLayout or
        // hideNoLoginLayout below.
        this.presenter.judgeIsDeveloper();
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void checkDataStatisticsTab() {
        // A checked tab gets a white tab background and blue text. The uncheck methods remove the
        // background (resource 0) and switch the text back to white.
        this.dataTab.setBackgroundResource(R.drawable.fw_tab_item_ios_white_on);
        this.dataTab.setTextColor(Color.parseColor("#0079ff"));
    }

    @Override
    public void checkMyPublicTab() {
        this.scriptTab.setBackgroundResource(R.drawable.fw_tab_item_android_white_on);
        this.scriptTab.setTextColor(Color.parseColor("#0079ff"));
    }

    @Override
    public void unCheckDataStaticsTab() {
        this.dataTab.setBackgroundResource(0);
        this.dataTab.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void unCheckMyPublicTab() {
        this.scriptTab.setBackgroundResource(0);
        this.scriptTab.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void showNoLoginLayout() {
        // Each of these two methods shows one of the tab area and the no-login layout and hides
        // the other.
        findViewById(R.id.developerTabParentLayout).setVisibility(View.GONE);
        this.noLoginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoLoginLayout() {
        findViewById(R.id.developerTabParentLayout).setVisibility(View.VISIBLE);
        this.noLoginLayout.setVisibility(View.GONE);
        // These views are looked up here rather than in initView, because they exist for use only
        // once the tab area is shown.
        this.viewPager = (ViewPager) findViewById(R.id.adl_viewpager);
        this.scriptTab = (TextView) findViewById(R.id.developerScriptTab);
        this.dataTab = (TextView) findViewById(R.id.developerDataTab);
        this.scriptTab.setOnClickListener(this);
        this.dataTab.setOnClickListener(this);
        this.dataStatisticsView = DataStatisticsView.getInstance(this);
        this.myPublicMakedView = MyPublicMakedView.getInstance(this);
        // Adding the statistics view first makes it page 0 and the published view page 1. This
        // order matches the indices used in onClick and makedScriptTool.
        this.views.add(this.dataStatisticsView);
        this.views.add(this.myPublicMakedView);
        this.viewPager.setAdapter(new ViewPagerAdapter(this.views));
        // Swipes reach the presenter through this listener, so the tab styling follows the page
        // even when no tab was tapped.
        this.viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                exit();
                return;
            case R.id.developerDataTab:
                // The presenter restyles the tabs first, and the pager then moves to page 0. If
                // the page actually changes, onPageSelected also reports it to the presenter.
                this.presenter.checkDataStatisticsTab();
                this.viewPager.setCurrentItem(0);
                return;
            case R.id.developerScriptTab:
                makedScriptTool();
                return;
            default:
                return;
        }
    }

    private void exit() {
        finish();
    }

    /**
     * Marks the scripts tab as checked and moves to page 1. It is reached from the scripts tab
     * click and can also be called through the activity's interface.
     */
    @Override
    public void makedScriptTool() {
        this.presenter.checkMyPublicTab();
        this.viewPager.setCurrentItem(1);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        PageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
            DevelopersActivity.this.index = position;
            // The presenter maps the page position to the tab to check.
            DevelopersActivity.this.presenter.checkForIndex(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public void changeTitleToEmptyStyle(boolean isEmptyStyle) {
        if (isEmptyStyle) {
            changeWhiteBackground();
        } else {
            changeBlueBackground();
        }
    }

    private void changeBlueBackground() {
        findViewById(R.id.adl_tab_root_layout).setBackgroundColor(Color.parseColor("#1685fe"));
        this.scriptTab.setTextAppearance(this, R.style.fw_tab_item_white);
        this.dataTab.setTextAppearance(this, R.style.fw_tab_ios_item_white_on);
        this.backBtn.setTextAppearance(this, R.style.fw_head_kf);
    }

    private void changeWhiteBackground() {
        findViewById(R.id.adl_tab_root_layout).setBackgroundColor(Color.WHITE);
        this.scriptTab.setTextAppearance(this, R.style.fw_tab_bule);
        this.dataTab.setTextAppearance(this, R.style.fw_tab_item);
        this.backBtn.setTextAppearance(this, R.style.fw_look_all_num);
    }
}
