/*
 * A home-header section listing LevelingGameInfo entries, built on BaseView's initView, initData
 * and initListener overrides. The list goes through a LevelingGameAdapter wrapped in a WrapAdapter
 * that can carry a footer view. HomeHeaderLevelingPresenter holds this view and supplies data
 * through initAdapter or refreshAdapter. Both of those run the same steps and rebuild the layout
 * manager, adapter and wrapper each time, so each call replaces the whole list. A text button
 * hands off to the main activity's power-leveling screen.
 */
package com.zalrezo.gundam.fengwo.ui.widget.homepage;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwo.adapter.LevelingGameAdapter;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderLevelingPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderLevelingGameView;
import com.zalrezo.gundam.fengwo.ui.widget.LevelingGamesFooterView;
import com.zalrezo.gundam.wight.base.ui.BaseView;

import java.util.List;

public class HomeHeaderLevelingView extends BaseView implements View.OnClickListener, IHomeHeaderLevelingGameView {

    public static final String TAG_SEPARATOR = ",";
    private RecyclerView vclRecyclerview;
    private WrapAdapter<LevelingGameAdapter> mWrapAdapter;
    private HomeHeaderLevelingPresenter mPresenter;
    private RelativeLayout contentLayout;
    private TextView goToolTv;

    public HomeHeaderLevelingView(Context context) {
        super(context);
    }

    public HomeHeaderLevelingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_index_leveling_layout, this);
        vclRecyclerview = (RecyclerView) findViewById(R.id.vcl_recyclerview);
        goToolTv = (TextView) findViewById(R.id.fw_go_tool_text);
        contentLayout = (RelativeLayout) findViewById(R.id.vcl_content_layout);
        goToolTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter takes this view as its callback target; registerEvent and unRegisterEvent
        // below only pass through to it.
        mPresenter = new HomeHeaderLevelingPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fw_go_tool_text:
                ((GunDamMainActivity) getContext()).toPowerLevelingView(2);
                break;
        }
    }

    public void registerEvent() {
        mPresenter.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
    }

    @Override
    public void removeHideOrOpenLayout() {

    }

    @Override
    public void addHideOrOpenLayout() {

    }

    @Override
    public void refreshAdapter(List<LevelingGameInfo> list, boolean isAddFootView) {
        // Both containers are made visible every time data arrives.
        findViewById(R.id.leveling_game_parent_layout).setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The previous adapter and wrapper are discarded rather than updated.
        LevelingGameAdapter mGameAdapter = new LevelingGameAdapter(getContext(), list);
        mWrapAdapter = new WrapAdapter<>(mGameAdapter);
        // The footer is created only when requested, and setFooterVisibility below receives the
        // same flag.
        if (isAddFootView) {
            LevelingGamesFooterView levelingGamesFooterView = new LevelingGamesFooterView(getContext());
            mWrapAdapter.addFooterView(levelingGamesFooterView);
        }
        // Runs after the footer is added and before the wrapper is attached to the list.
        mWrapAdapter.adjustSpanSize(vclRecyclerview);
        mWrapAdapter.setFooterVisibility(isAddFootView);
        vclRecyclerview.setAdapter(mWrapAdapter);
    }

    @Override
    public void initAdapter(List<LevelingGameInfo> dataList, boolean isAddFootView) {
        // Identical to refreshAdapter: it reveals the containers and builds a fresh adapter chain,
        // with a footer only if isAddFootView is set.
        findViewById(R.id.leveling_game_parent_layout).setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelingGameAdapter mGameAdapter = new LevelingGameAdapter(getContext(), dataList);
        mWrapAdapter = new WrapAdapter<LevelingGameAdapter>(mGameAdapter);
        if (isAddFootView) {
            LevelingGamesFooterView levelingGamesFooterView = new LevelingGamesFooterView(getContext());
            mWrapAdapter.addFooterView(levelingGamesFooterView);
        }
        mWrapAdapter.adjustSpanSize(vclRecyclerview);
        mWrapAdapter.setFooterVisibility(isAddFootView);
        vclRecyclerview.setAdapter(mWrapAdapter);
    }
}
