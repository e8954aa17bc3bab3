/*
 * Lists the user's group-join records page by page and opens a group's detail screen when a row is
 * tapped. pageNum is the shared cursor: a pull resets it to 1, load-more increments it, and
 * getData sends it with a page size of 10 and recordType to the presenter. Results arrive in
 * setRecord, which replaces the list on page 1 and appends on later pages. Failures in setRecord
 * or onError go through closeRefresh to undo the increment. setRecordType must be called before
 * initViews, because the first request is sent there with whatever recordType holds.
 */
package com.lanberix.assistant.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrezo.gundam.R;
import com.lanberix.assistant.adapter.JoinGroupRecordAdapter;
import com.lanberix.assistant.mvp.contract.JoinGroupRecordContract;
import com.lanberix.assistant.mvp.presenter.JoinGroupRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasalia.basecommonlib.adapter.commadapter.MultiItemTypeAdapter;
import com.drasalia.basecommonlib.base.BamenMvpFragment;
import com.drasalia.basecommonlib.bean.JoinGroupRecordBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.ToastTools;

import java.util.List;
import java.util.Map;

/**
 * 入群一键记录，详情
 */
public class JoinGroupRecordFragment extends BamenMvpFragment<JoinGroupRecordPresenter> implements
        JoinGroupRecordContract.View {

    private SmartRefreshLayout mSrl;
    private RecyclerView mRvRecord;
    private JoinGroupRecordAdapter adapter;
    /**
     * Page currently requested, counted from 1.
     */
    private int pageNum = 1;
    private TextView mTvNotHint;
    /**
     * Sent as the captain parameter; stays 0 unless setRecordType is called.
     */
    private int recordType = 0;

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.fragment_record;
    }


    @Override
    public void initViews() {
        super.initViews();
        mSrl = rootView.findViewById(R.id.srl);
        mRvRecord = rootView.findViewById(com.lanberix.assistant.R.id.rv_record);
        mTvNotHint = rootView.findViewById(com.lanberix.assistant.R.id.tv_not_hint);
        adapter = new JoinGroupRecordAdapter(getContext());
        mRvRecord.setAdapter(adapter);
        mSrl.setOnRefreshListener(refresh -> {
            pageNum = 1;
            getData();
        });
        mSrl.setOnLoadMoreListener(loadMore -> {
            pageNum++;
            getData();
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                JoinGroupRecordBean recordBean = adapter.getDatas().get(position);
                // The record's team id is passed as groupId to the routed screen.
                ARouter.getInstance().build("/app/JoinGroupOtherActivity")
                        .withInt("groupId", recordBean.getTeamId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The first page is requested immediately, without waiting for a pull.
        getData();
    }

    @Override
    public JoinGroupRecordPresenter initPresenter() {
        return new JoinGroupRecordPresenter();
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    private void getData() {
        Map<String, Object> pp = MD5Util.getPublicParams();
        pp.put("pageNum", pageNum);
        pp.put("pageSize", 10);
        pp.put("captain", recordType);
        mPresenter.getRecord(pp);
    }

    private void closeRefresh(boolean isSuccess) {
        // Rolls back a failed load-more so the next attempt asks for the same page: if page 3
        // fails, pageNum becomes 2 and the next load-more asks for 3 again. Page 1 is never
        // decremented.
        if (!isSuccess && pageNum > 1) {
            pageNum--;
        }
        // Both finish calls are made whichever gesture started the request, so neither indicator
        // is left spinning.
        mSrl.finishRefresh(isSuccess);
        mSrl.finishLoadMore(isSuccess);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        closeRefresh(false);
    }

    @Override
    public void setRecord(DataObject<List<JoinGroupRecordBean>> dataObject) {
        if (1 == dataObject.getStatus()) {
            closeRefresh(true);
            if (dataObject.getContent() != null && dataObject.getContent().size() > 0) {
                // A non-empty page re-enables load-more in case an earlier empty page switched it
                // off.
                mSrl.setNoMoreData(false);
                mRvRecord.setVisibility(View.VISIBLE);
                mTvNotHint.setVisibility(View.GONE);
                if (pageNum == 1) {
                    adapter.setDatasAndNotify(dataObject.getContent());
                } else {
                    // The adapter's own list is extended in place and handed back, so pages
                    // accumulate in request order.
                    List<JoinGroupRecordBean> oldRecord = adapter.getDatas();
                    if (oldRecord != null) {
                        oldRecord.addAll(dataObject.getContent());
                        adapter.setDatasAndNotify(oldRecord);
                    } else {
                        adapter.setDatasAndNotify(dataObject.getContent());
                    }
                }
            } else {
                // An empty first page swaps the list for the empty hint; an empty later page keeps
                // the shown rows and only stops further loading.
                if (pageNum == 1) {
                    mRvRecord.setVisibility(View.GONE);
                    mTvNotHint.setVisibility(View.VISIBLE);
                }
                mSrl.setNoMoreData(true);
            }
        } else {
            ToastTools.showToast(TextUtils.isEmpty(dataObject.getMsg()) ?
                    getString(com.lanberix.assistant.R.string.network_err) : dataObject.getMsg());
            closeRefresh(false);
        }
    }
}
