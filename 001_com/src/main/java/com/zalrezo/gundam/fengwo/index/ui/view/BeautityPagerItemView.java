package com.zalrezo.gundam.fengwo.index.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.index.contract.IBeautityPagerItemView;
import com.zalrezo.gundam.fengwo.index.presenter.BeautityPagerItemViewPresenter;
import com.zalrezo.gundam.tools.preparadata.bean.AppShareInfo;

/**
 * 游戏美化: 一个游戏的皮肤页, 建好即加载
 */
public class BeautityPagerItemView extends FrameLayout implements IBeautityPagerItemView.IBeautitiyPagerItemView {

    private IBeautityPagerItemView.IBeautitiyPagerItemViewPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private TextView mStateTv;

    public BeautityPagerItemView(Context context, long topicId) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        addView(mRecyclerView);
        mStateTv = new TextView(context);
        mStateTv.setGravity(Gravity.CENTER);
        addView(mStateTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new BeautityPagerItemViewPresenter(this, topicId);
        mPresenter.start();
        showLoading();
        mPresenter.requestData();
    }

    public AppShareInfo getAppShareInfo() {
        return mPresenter.getAppShareInfo();
    }

    @Override
    public void setPresenter(IBeautityPagerItemView.IBeautitiyPagerItemViewPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void showComplete() {
        showSuccess();
    }

    @Override
    public void showLoading() {
        showState(getContext().getString(R.string.fw_beautity_loading));
    }

    @Override
    public void showSuccess() {
        mStateTv.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
    }

    @Override
    public void showEmpty() {
        showState(getContext().getString(R.string.fw_beautity_empty));
    }

    @Override
    public void showErr() {
        showState(getContext().getString(R.string.fw_beautity_err));
    }

    private void showState(String text) {
        mStateTv.setText(text);
        mStateTv.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(GONE);
    }
}
