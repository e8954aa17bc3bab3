/*
 * Home page header assembled from one inflated layout: a horizontal shortcut list, an ad
 * slideshow, a crack-games section, a leveling section and a cloud-hook entry. A
 * HomeHeaderPresenter is created at construction and loads data right away. registerEvent and
 * unRegisterEvent fan out to the presenter and the child sections, so the owner must call them in
 * pairs. Getters expose the shortcut list, its adapter and its screen position.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookEntryView;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;

public class HomeHeaderView extends LinearLayout implements IHomeHeaderView {
    private RecyclerView getHomeShortcutsLayout;
    private HomePageAdView homePageAdView;
    /**
     * 爆玩专区
     */
    private HomeHeaderCrackGamesView mCrackGamesLayout;
    private HomeHeaderLevelingView homeHeaderLevelingView;

    private CloudHookEntryView cloudHookEntryView;

    private HomeHeaderPresenter mPresenter;

    public HomeHeaderView(Context context) {
        super(context);
        initView();
        initData();
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_header_layout,
                this);
        getHomeShortcutsLayout = (RecyclerView) findViewById(R.id.hhl_gethomeshortcuts_layout);
        homePageAdView = (HomePageAdView) findViewById(R.id.slideshowView);
        mCrackGamesLayout = (HomeHeaderCrackGamesView) findViewById(R.id.hhl_crackgames_layout);
        homeHeaderLevelingView = (HomeHeaderLevelingView) findViewById(R.id.hhl_leveling_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Shortcuts scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getHomeShortcutsLayout.setLayoutManager(layoutManager);

        // Created with only the context. It is reached again through
        // getGetHomeShortcutsRecyclerAdapter, which the IHomeHeaderView contract exposes.
        GetHomeShortcutsRecyclerAdapter adapter = new GetHomeShortcutsRecyclerAdapter(getContext());
        getHomeShortcutsLayout.setAdapter(adapter);

        // 云挂机入口
        cloudHookEntryView = (CloudHookEntryView) findViewById(R.id.hhl_cloudHookView);
    }

    private void initData() {
        mPresenter = new HomeHeaderPresenter(this);
        // Shortcut data starts loading during construction; loadGetHomeShortcutsData repeats the
        // same load later.
        mPresenter.loadData();
    }


    public void registerEvent() {
        mPresenter.registerEvent();
        homePageAdView.registerEvent();
        mCrackGamesLayout.registerEvent();
        homeHeaderLevelingView.registerEvent();
        // Each call sets the entry click listener again, replacing the previous one.
        // unRegisterEvent leaves it in place.
        cloudHookEntryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1, null and a fixed event tag to the jump manager's cloud-hook entry.
                CloudHookJumpManager.getInstance(getContext()).jumpCloudHook(1, null, "YGJ_EVENT_ENTRY_HOME");
            }
        });
    }

    public void unRegisterEvent() {
        // Undoes the four registrations made in registerEvent, in the same order.
        mPresenter.unRegisterEvent();
        homePageAdView.unRegisterEvent();
        mCrackGamesLayout.unRegisterEvent();
        homeHeaderLevelingView.unRegisterEvent();
    }


    public void loadGetHomeShortcutsData(){
        mPresenter.loadData();
    }

    @Override
    public GetHomeShortcutsRecyclerAdapter getGetHomeShortcutsRecyclerAdapter() {
        // Returns the adapter set in initView, cast back to its type. The cast fails if something
        // else sets a different adapter on the list.
        return (GetHomeShortcutsRecyclerAdapter) getHomeShortcutsLayout.getAdapter();
    }

    public int getGetHomeShortcutsMarginTop() {
        // Returns the shortcut list's on-screen y position in pixels, or 0 when the list is null.
        // For example, a list drawn 300px below the top of the screen returns 300.
        int toTop = 0;
        if (getHomeShortcutsLayout != null) {
            int[] location = new int[2];
            getHomeShortcutsLayout.getLocationOnScreen(location);
            toTop = location[1];
        }
        return toTop;
    }

    public RecyclerView getGetHomeShortcutsView() {
        return getHomeShortcutsLayout;
    }

}
