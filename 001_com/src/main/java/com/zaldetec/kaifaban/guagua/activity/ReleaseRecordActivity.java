/*
 * Shows the user's release records as a paged list with pull-to-refresh and load-more. initViews
 * sets up the action bar, list and refresh callbacks, then fetches the first page. getData
 * requests page pageNum with 10 items per page; its callback replaces the list for page 1 and
 * appends for later pages. pageNum is shared state: refresh resets it to 1, load-more advances it,
 * and a failed later page moves it back. The pending request is disposed in onDestroy.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.shahe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaldetec.kaifaban.guagua.adapter.ScriptAdapterRelease;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.ToastTools;
import com.drasalia.basecommonlib.widget.BaseActionBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/app/ReleaseRecordActivity")
public class ReleaseRecordActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter. A page-1 reply replaces this reference with the response
     * list, and later pages append to that list.
     */
    private List<ScriptBean> data;
    private ScriptAdapterRelease adapter;

    /**
     * 1-based index of the page most recently requested.
     */
    private int pageNum = 1;

    private TextView mTvNotHint;

    private RecyclerView mRvRecord;

    private SmartRefreshLayout mSrl;

    /**
     * Holds only the latest request, because each getData call overwrites it.
     */
    private Disposable subscribe;

    @Override
    public void initViews() {
        BaseActionBar actionBar = (BaseActionBar) findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("发布记录", "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> {
            finish();
        });
        mTvNotHint = (TextView) findViewById(com.zalrezo.gundam.R.id.tv_not_hint);
        mRvRecord = (RecyclerView) findViewById(com.zalrezo.gundam.R.id.rv_record);
        data = new ArrayList<>();
        adapter = new ScriptAdapterRelease(context, data);
        mRvRecord.setAdapter(adapter);
        mSrl = (SmartRefreshLayout) findViewById(com.zalrezo.gundam.R.id.srl);
        mSrl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        });
        mSrl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getData();
        });
        // This dialog is dismissed at the end of both the success and the error callback of
        // getData.
        showProgressDialog("请稍等");
        getData();
    }

    /**
     * Both endings are called because the caller does not track whether a refresh or a load-more
     * started the request.
     */
    private void closeRefresh(boolean success) {
        mSrl.finishRefresh(success);
        mSrl.finishLoadMore(success);
    }

    private void getData() {
        Map<String, Object> publicParams = MD5Util.getPublicParams();
        publicParams.put("pageNum", pageNum);
        publicParams.put("pageSize", 10);
        subscribe = BmRequestClient.getInstance().getUserApi().getRelseseRecords(publicParams)
                .compose(RxScheduler.FlowableIoOnMain())
                .subscribe(scriptBeanDataObject -> {
                    // A reply counts as success only when it is non-null, has status 1 and carries
                    // a content list.
                    if (scriptBeanDataObject != null && scriptBeanDataObject.getStatus() == 1 && scriptBeanDataObject.getContent() != null) {
                        closeRefresh(true);
                        // An empty first page switches to the empty hint. An empty later page
                        // keeps the list visible and re-sets the same data.
                        if (pageNum == 1 && scriptBeanDataObject.getContent().size() == 0) {
                            mTvNotHint.setVisibility(View.VISIBLE);
                            mRvRecord.setVisibility(View.GONE);
                        } else {
                            mTvNotHint.setVisibility(View.GONE);
                            mRvRecord.setVisibility(View.VISIBLE);
                            if (pageNum == 1) {
                                // Page 1 discards earlier pages, so a refresh never shows stale
                                // rows below new ones.
                                data = scriptBeanDataObject.getContent();
                            } else {
                                data.addAll(scriptBeanDataObject.getContent());
                            }
                            adapter.setDatasAndNotify(data);
                        }
                    } else {
                        // Undoes the load-more increment so the same page is asked for again. For
                        // example, at page 3 a load-more asks for 4 and fails; pageNum returns to
                        // 3, and the next load-more asks for 4 again. On page 1 there is nothing
                        // to keep, so the empty hint is shown.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            mTvNotHint.setVisibility(View.VISIBLE);
                            mRvRecord.setVisibility(View.GONE);
                        }
                        closeRefresh(false);
                        String msg;
                        // Shows the server message when a reply arrived, otherwise the generic
                        // network-error string.
                        if (scriptBeanDataObject != null) {
                            msg = scriptBeanDataObject.getMsg();
                        } else {
                            msg = getString(R.string.network_err);
                        }
                        ToastTools.showToast(context, msg);
                    }
                    dismissProgressDialog();
                }, throwable -> {
                    // Same rollback as the failed-reply branch, but a thrown error only prints its
                    // stack trace and shows no toast.
                    if (pageNum > 1) {
                        pageNum--;
                    } else {
                        mTvNotHint.setVisibility(View.VISIBLE);
                        mRvRecord.setVisibility(View.GONE);
                    }
                    throwable.printStackTrace();
                    closeRefresh(false);
                    dismissProgressDialog();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the request stops its callbacks from touching views after the activity is
        // gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public int layoutId() {
        return com.zalrezo.gundam.R.layout.activity_common_record;
    }
}
