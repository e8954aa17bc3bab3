package com.zalrezo.gundam.loadstate;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultLWrapper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分页列表页: 下拉刷新第1页, 上拉加载下一页; 返回为 {Code, Msg, Data:{RData, Pages}}。
 * 子类给出标题、第几页的地址、条目的数组类型和适配器(适配器持有 mInfos)
 */
public abstract class BaseListLoadActivity<T> extends BaseLoadStateActivity {

    protected ReDefaultSwipeRefreshLayout mRefreshLayout;
    protected final List<T> mInfos = new ArrayList<T>();
    private BaseAdapter mAdapter;
    private PageInfo mPageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scrpit_statistics_layout);
        firstdata();
    }

    protected abstract String getTitleText();

    protected abstract String getUrl(int page) throws Exception;

    protected abstract Class<T[]> getItemsClass();

    protected abstract BaseAdapter createAdapter(List<T> infos);

    /**
     * 点击一条
     */
    protected void onItemClick(T info) {
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getTitleText(), null);
    }

    @Override
    public void initView() {
        mRefreshLayout = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly);
        mRefreshLayout.init();
    }

    @Override
    public View getContentView() {
        return mRefreshLayout;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {
                loadData(mPageInfo == null ? 1 : mPageInfo.getCurrentPage() + 1);
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        mRefreshLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表底部的加载行没有数据
                Object info = parent.getItemAtPosition(position);
                if (info != null) {
                    BaseListLoadActivity.this.onItemClick((T) info);
                }
            }
        });
    }

    @Override
    public void loadData(int page) {
        try {
            mActivityHttpHelper.sendGetRequest(this, getUrl(page));
        } catch (Exception e) {
            e.printStackTrace();
            onLoadFailed();
        }
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitchForPage(json, getItemsClass());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uiDataSuccess(Object object) {
        boolean isEmpty = true;
        try {
            ResultLWrapper<T[]> result = (ResultLWrapper<T[]>) object;
            if (result.getCode() != 1) {
                ToastUtil.showMidToast(this, result.getMsg());
                return;
            }
            mPageInfo = result.getData().getPages();
            if (mPageInfo.getCurrentPage() == 1) {
                mInfos.clear();
            }
            T[] items = result.getData().getRData();
            isEmpty = items == null || items.length == 0;
            if (!isEmpty) {
                mInfos.addAll(Arrays.asList(items));
            }
            if (mAdapter == null) {
                mAdapter = createAdapter(mInfos);
                mRefreshLayout.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            if (!mInfos.isEmpty()) {
                onLoadSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LoadViewHelper.loadIsEmpty(mInfos, isEmpty, mPageInfo, mRefreshLayout, this);
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        // 已有数据时只停止刷新
        if (mInfos.isEmpty()) {
            onLoadFailed();
        } else {
            mRefreshLayout.onLoadFailed();
            mRefreshLayout.setRefreshing(false);
        }
    }
}
