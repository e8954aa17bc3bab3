/*
 * Shows the user's purchase records for individually bought scripts as a list, fetched ten at a
 * time through the presenter. initViews builds the action bar, the list and its adapter, then asks
 * for the first page. The presenter answers through setRecord, which either fills the list or,
 * when the first page is empty, swaps the list for a hint text. pageNum is shared by the refresh
 * listeners, getData and setRecord, and decides whether a response replaces the list or extends
 * it.
 */
package com.lanberix.assistant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.adapter.AloneBuyRecordAdapter;
import com.lanberix.assistant.mvp.contract.AloneBuyScriptRecordContract;
import com.lanberix.assistant.mvp.presenter.AloneBuyScriptRecordPresenter;
import com.torvenix.shahe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.AloneBuyScriptRecordBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.ToastTools;
import com.drasalia.basecommonlib.widget.BaseActionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 单独购买脚本的购买记录activity
 */
public class AloneBuyScriptRecordActivity extends BamenMvpActivity<AloneBuyScriptRecordPresenter> implements AloneBuyScriptRecordContract.View {
    private TextView mTvNotHint;
    private RecyclerView mRvRecord;

    /**
     * Page to request next; 1 means the response replaces the list rather than being appended to
     * it.
     */
    private int pageNum = 1;
    private List<AloneBuyScriptRecordBean> data;
    private AloneBuyRecordAdapter adapter;
    private final boolean isRefresh = false;
    private SmartRefreshLayout mSrl;

    public static void jumpBuyScriptRecord(Context context) {
        Intent intent = new Intent(context, AloneBuyScriptRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.activity_common_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(com.lanberix.assistant.R.drawable.back_black);
        actionBar.setMiddleTitle("购买记录", "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> AloneBuyScriptRecordActivity.this.finish());

        mTvNotHint = findViewById(com.lanberix.assistant.R.id.tv_not_hint);
        mRvRecord = findViewById(com.lanberix.assistant.R.id.rv_record);

        // The adapter gets this list up front, so the RecyclerView has something to bind before
        // the first response arrives.
        data = new ArrayList<>();
        adapter = new AloneBuyRecordAdapter(this, com.lanberix.assistant.R.layout.item_buy_record, data);
        mRvRecord.setAdapter(adapter);

        mSrl = findViewById(com.zalrezo.gundam.R.id.srl);
        // Pull-to-refresh resets to page 1 and load-more moves to the next page, and both call
        // getData. Both gestures are switched off just below, so the getData call at the end of
        // initViews is what loads the first page.
        mSrl.setOnRefreshListener(refreshLayout -> {
            AloneBuyScriptRecordActivity.this.pageNum = 1;
            getData();
        });
        mSrl.setOnLoadMoreListener(refreshLayout -> {
            AloneBuyScriptRecordActivity.this.pageNum++;
            getData();
        });
        mSrl.setEnableLoadMore(false);
        mSrl.setEnableRefresh(false);

        getData();
    }

    @Override
    public AloneBuyScriptRecordPresenter initPresenter() {
        return new AloneBuyScriptRecordPresenter();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        closeRefresh(false);
    }

    private void closeRefresh(boolean isSuccess) {
    }

    private void getData() {
        // Starts from the shared public request parameters and adds the two paging fields on top.
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        mPresenter.getRecord(params);
    }

    @Override
    public void setRecord(DataObject<List<AloneBuyScriptRecordBean>> dataObject) {
        // Status 1 means success. Any other status goes to the toast branch, which falls back to
        // the network_err string when the server message is empty.
        if (1 == dataObject.getStatus()) {
            closeRefresh(true);
            if (dataObject.getContent() != null && dataObject.getContent().size() > 0) {
                mRvRecord.setVisibility(View.VISIBLE);
                mTvNotHint.setVisibility(View.GONE);

                // Page 1 takes the response list as the new backing list, and later pages append
                // to it. Either way the adapter is handed the whole list.
                if (pageNum == 1) {
                    data = dataObject.getContent();
                } else {
                    data.addAll(dataObject.getContent());
                }
                adapter.setDatasAndNotify(data);
            } else if (pageNum == 1) {
                mRvRecord.setVisibility(View.GONE);
                mTvNotHint.setVisibility(View.VISIBLE);
            }
        } else {
            ToastTools.showToast(TextUtils.isEmpty(dataObject.getMsg()) ? getString(com.lanberix.assistant.R.string.network_err) : dataObject.getMsg());
            closeRefresh(false);
        }

    }


}
