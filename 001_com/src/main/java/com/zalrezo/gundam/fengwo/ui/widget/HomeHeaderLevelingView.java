/*
 * Home-header section that lists leveling games in a vertical list, through BaseView's initView,
 * initData and initListener hooks. A HomeHeaderLevelingPresenter, created in initData, delivers
 * data through initAdapter or refreshAdapter. Each of these reveals the section and re-attaches a
 * wrapped adapter with an optional footer. initAdapter always rebuilds the wrapper, while
 * refreshAdapter keeps the first one. The go-tool link switches the main activity to its
 * power-leveling view.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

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
import com.zalrezo.gundam.wight.base.ui.BaseView;

import java.util.List;

public class HomeHeaderLevelingView extends BaseView implements View.OnClickListener, IHomeHeaderLevelingGameView {

    public static final String TAG_SEPARATOR = ",";
    private RecyclerView vclRecyclerview;
    private TextView goToolTv;
    /**
     * Replaced by every initAdapter call, but created by refreshAdapter only while null.
     */
    private WrapAdapter<LevelingGameAdapter> mWrapAdapter;
    private HomeHeaderLevelingPresenter mPresenter;
    private RelativeLayout contentLayout;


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
            default:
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
    public void refreshAdapter(List<LevelingGameInfo> result, boolean hasNext) {
        // The section's parent layout is made visible only once data is delivered.
        findViewById(R.id.leveling_game_parent_layout).setVisibility(View.VISIBLE);

        contentLayout.setVisibility(View.VISIBLE);
        // A new LinearLayoutManager is set on every call.
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelingGameAdapter mAdapter = new LevelingGameAdapter(getContext(), result);
        // The new LevelingGameAdapter is used only when no wrapper exists. Otherwise it is
        // discarded and the old wrapper, with its old rows, is attached again. A footer is only
        // added when the wrapper is first built with hasNext true.
        if (mWrapAdapter == null) {
            mWrapAdapter = new WrapAdapter<>(mAdapter);
            if (hasNext) {
                LevelingGamesFooterView mLevelingGamesFooterView = new LevelingGamesFooterView(getContext());
                mWrapAdapter.addFooterView(mLevelingGamesFooterView);
            }
        }
        mWrapAdapter.adjustSpanSize(vclRecyclerview);
        // Shows or hides the footer according to hasNext on every call, whether or not the wrapper
        // was just built.
        mWrapAdapter.setFooterVisibility(hasNext);
        vclRecyclerview.setAdapter(mWrapAdapter);
    }

    @Override
    public void initAdapter(List<LevelingGameInfo> result, boolean hasNext) {
        findViewById(R.id.leveling_game_parent_layout).setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelingGameAdapter mAdapter = new LevelingGameAdapter(getContext(), result);
        // Unlike refreshAdapter, this always replaces the wrapper, so the new result is what the
        // list shows.
        mWrapAdapter = new WrapAdapter<>(mAdapter);
        if (hasNext) {
            LevelingGamesFooterView mLevelingGamesFooterView = new LevelingGamesFooterView(getContext());
            mWrapAdapter.addFooterView(mLevelingGamesFooterView);
        }
        mWrapAdapter.adjustSpanSize(vclRecyclerview);
        mWrapAdapter.setFooterVisibility(hasNext);
        vclRecyclerview.setAdapter(mWrapAdapter);
    }
}
