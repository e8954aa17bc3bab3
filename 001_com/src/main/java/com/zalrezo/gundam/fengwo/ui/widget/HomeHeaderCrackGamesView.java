/*
 * Home-header section that shows topic items in a three-column grid, with a switch between a
 * content layout and a no-content layout. It can also show an optional new-game tip and a footer
 * view. A HomeHeaderCrackGamesPresenter, created after the views, drives it through the
 * IHomeHeaderCrackGamesView callbacks. The first refreshAdapter(List, boolean) call builds the
 * grid. Later calls only switch the visible layout and the footer, and refreshAdapter(List) just
 * re-binds. The owning view forwards registerEvent and unRegisterEvent to the presenter.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CrackGamesRecyclerAdapter;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderCrackGamesPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderCrackGamesView;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tools.preparadata.PreparaLoadManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderCrackGamesView extends LinearLayout implements View.OnClickListener, IHomeHeaderCrackGamesView {
    private RecyclerView vclRecyclerview;
    private List<String> items = new ArrayList<>();
    private TextView goToolTv;
    /**
     * Stays null until the first refreshAdapter(List, boolean) call. Its nullness decides whether
     * that call builds the grid or only updates visibility.
     */
    private WrapAdapter<CrackGamesRecyclerAdapter> mWrapAdapter;
    private RelativeLayout noContentLayout, contentLayout;
    private LinearLayout newGameTipsLayout;
    private TextView newGameTipsTv, noContentGoToolTv;
    private HomeHeaderCrackGamesPresenter mPresenter;

    public HomeHeaderCrackGamesView(Context context) {
        super(context);
        // Views are looked up before the presenter exists, so presenter callbacks find them set.
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_crackgames_layout, this);
        vclRecyclerview = (RecyclerView) findViewById(R.id.vcl_recyclerview);
        goToolTv = (TextView) findViewById(R.id.fw_go_tool_text);
        noContentLayout = (RelativeLayout) findViewById(R.id.vcl_no_content_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.vcl_content_layout);
        newGameTipsTv = (TextView) findViewById(R.id.vcl_new_game_tips_tv);
        newGameTipsLayout = (LinearLayout) findViewById(R.id.vcl_new_game_tips_layout);
        noContentGoToolTv = (TextView) findViewById(R.id.vcl_no_content_go_tool_tv);
        goToolTv.setOnClickListener(this);
        newGameTipsLayout.setOnClickListener(this);
        noContentGoToolTv.setOnClickListener(this);
    }

    private void initData() {
        mPresenter = new HomeHeaderCrackGamesPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Only the no-content button leads anywhere, to the assistant library screen.
        switch (v.getId()) {
            case R.id.fw_go_tool_text:
                break;
            case R.id.vcl_new_game_tips_layout:
                break;
            case R.id.vcl_no_content_go_tool_tv:
                IntentUtil.toAssistantLibActivity(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void removeHideOrOpenLayout() {
    }

    @Override
    public void addHideOrOpenLayout() {
    }

    @Override
    public void refreshAdapter(List<TopicInfo> result, boolean upData) {
        // First call: content is shown even for an empty result, because emptiness is only checked
        // on later calls.
        if (mWrapAdapter == null) {
            contentLayout.setVisibility(VISIBLE);
            noContentLayout.setVisibility(GONE);

            String newGameTips = PreparaLoadManager.getInstance().getNewGameTip();
            // With no tip text, the tip layout keeps its layout-defined visibility, and the
            // go-tool text gets 8dp of bottom padding instead.
            if (!TextUtils.isEmpty(newGameTips)) {
                newGameTipsLayout.setVisibility(VISIBLE);
                newGameTipsTv.setText(newGameTips);
            } else {
                goToolTv.setPadding(0, 0, 0, ScreenUtil.dip2px(getContext(), 8));
            }
            vclRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
            CrackGamesRecyclerAdapter mAdapter = new CrackGamesRecyclerAdapter(getContext(), result);
            mWrapAdapter = new WrapAdapter<>(mAdapter);
            // The grid manager is set before this call, so the wrapper sees the three-column
            // layout manager of this RecyclerView.
            mWrapAdapter.adjustSpanSize(vclRecyclerview);
            if (upData) {
                CrackGamesFooterView mCrackGamesFooterView = new CrackGamesFooterView(getContext());
                mWrapAdapter.addFooterView(mCrackGamesFooterView);
            }

            vclRecyclerview.setAdapter(mWrapAdapter);
        } else {
            // Later calls never swap the data. The result only picks the layout: an empty or null
            // list hides the grid and shows the no-content layout.
            if (result != null && result.size() > 0) {
                contentLayout.setVisibility(VISIBLE);
                noContentLayout.setVisibility(GONE);
                // Adds the footer at most once. If the first call had upData false, the first
                // later call with upData true adds it, and setFooterVisibility then shows or hides
                // it.
                if (upData && mWrapAdapter.getFootersCount() <= 0) {
                    CrackGamesFooterView mCrackGamesFooterView = new CrackGamesFooterView(getContext());
                    mWrapAdapter.addFooterView(mCrackGamesFooterView);
                }
                mWrapAdapter.setFooterVisibility(upData);
            } else {
                contentLayout.setVisibility(GONE);
                noContentLayout.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void refreshAdapter(List<TopicInfo> result) {
        // Ignores result and only re-binds the existing rows. It must follow the first
        // refreshAdapter(List, boolean) call, because mWrapAdapter is null before it.
        mWrapAdapter.notifyDataSetChanged();
    }

    public void registerEvent() {
        mPresenter.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
    }

}
