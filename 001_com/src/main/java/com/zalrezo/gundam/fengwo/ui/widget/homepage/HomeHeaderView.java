/*
 * The home page header. It stacks an ad slideshow, a horizontal row of shortcuts, the crack-games
 * section and a headlines strip from one layout. Construction inflates the layout, attaches an
 * initially empty shortcuts adapter, then creates HomeHeaderPresenter and starts loading at once.
 * The presenter reaches the adapter through getGetHomeShortcutsRecyclerAdapter. registerEvent and
 * unRegisterEvent pass through to the presenter, the ad view and the crack-games view in the same
 * order, so the owner should pair them.
 */
package com.zalrezo.gundam.fengwo.ui.widget.homepage;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;
import com.zalrezo.gundam.fengwo.bean.TouTiao;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderPresenter;
import com.zalrezo.gundam.fengwo.ui.widget.HomePageAdView;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderView;

import java.util.List;

public class HomeHeaderView extends LinearLayout implements IHomeHeaderView {
    private HomePageAdView homePageAdView;
    private RecyclerView shortcutsRecyclerView;
    private HomeHeaderCrackGamesView mCrackGamesLayout;
    private HomeHeadlinesLayout mHomeHeadlinesLayout;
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
        LayoutInflater.from(getContext()).inflate(R.layout.home_header_layout, this);
        shortcutsRecyclerView = (RecyclerView) findViewById(R.id.hhl_gethomeshortcuts_layout);
        homePageAdView = (HomePageAdView) findViewById(R.id.slideshowView);
        mCrackGamesLayout = (HomeHeaderCrackGamesView) findViewById(R.id.hhl_crackgames_layout);
        mHomeHeadlinesLayout = (HomeHeadlinesLayout) findViewById(R.id.hhl_headlines_ll);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shortcutsRecyclerView.setLayoutManager(linearLayoutManager);
        // Created without data; the presenter fills it later through
        // getGetHomeShortcutsRecyclerAdapter.
        GetHomeShortcutsRecyclerAdapter mHomeShortcutAdapter = new GetHomeShortcutsRecyclerAdapter(getContext());
        shortcutsRecyclerView.setAdapter(mHomeShortcutAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mPresenter = new HomeHeaderPresenter(this);
        // Loading starts during construction, before any registerEvent call.
        mPresenter.loadData();
    }

    public void registerEvent() {
        mPresenter.registerEvent();
        homePageAdView.registerEvent();
        mCrackGamesLayout.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
        homePageAdView.unRegisterEvent();
        mCrackGamesLayout.unRegisterEvent();
    }

    public void loadGetHomeShortcutsData() {
        // Reloads the shortcuts through the same presenter call used at construction.
        mPresenter.loadData();
    }

    @Override
    public GetHomeShortcutsRecyclerAdapter getGetHomeShortcutsRecyclerAdapter() {
        // The cast holds because initView installs only this adapter type.
        return (GetHomeShortcutsRecyclerAdapter) shortcutsRecyclerView.getAdapter();
    }

    public int getGetHomeShortcutsMarginTop() {
        int y = 0;
        if (shortcutsRecyclerView != null) {
            int[] location = new int[2];
            // getLocationOnScreen fills [x, y] in screen pixels; only y is kept, and 0 is returned
            // when the list is null.
            shortcutsRecyclerView.getLocationOnScreen(location);
            y = location[1];
        }
        return y;
    }

    public RecyclerView getGetHomeShortcutsView() {
        return shortcutsRecyclerView;
    }

    public void setTouTiaoData(List<TouTiao> touTiaoList) {
        // A null or empty list hides the strip, but the list is still passed to setTouTiaoData.
        mHomeHeadlinesLayout.setVisibility(touTiaoList == null || touTiaoList.isEmpty() ? GONE : VISIBLE);
        mHomeHeadlinesLayout.setTouTiaoData(touTiaoList);
    }
}
