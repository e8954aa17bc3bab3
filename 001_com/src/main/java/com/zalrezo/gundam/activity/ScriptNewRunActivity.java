/*
 * Shows a paged list of recently run items, loaded with GET requests built from NEW_RUN_URL plus
 * the page number and the user id. loadData(int) sends the request. getData parses the response
 * text into a ResultForPageWrapper of TwitterInfo[], and uiDataSuccess hands that to setInfo,
 * which replaces the list for page 1 and appends to it for later pages. mPageInfo holds the page
 * info from the last good response and drives load-more, while pull-to-refresh always restarts at
 * page 1. A failure shows a full-screen error only while the list is empty.
 */
package com.zalrezo.gundam.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.CollectListAdapter;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.loadstate.LoadViewHelper;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.ResultForPageWrapperInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.request.BaseIndexRequestInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 最近运行
 */
public class ScriptNewRunActivity extends BaseLoadStateActivity {

    /** 最近运行列表的地址(悬浮窗的最近运行页也用) */
    public static final String NEW_RUN_URL = "http://app.host.example/api/MyFavoriteListV5?";

    private ReDefaultSwipeRefreshLayout mRefreshLayout;
    private CollectListAdapter          mAdapter;
    private List<TwitterInfo>           mInfos;
    private PageInfo                    mPageInfo = new PageInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_re_default_swipe_refresh_layout);
        // When the screen is restored from saved state, the application parameters are set up
        // again before the first load starts.
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
        firstdata();
    }

    @Override
    public void loadData(int requestCode) {
        // setInfo replaces mPageInfo with the server's page info, so the field is recreated here
        // if that came back null.
        if (mPageInfo == null) {
            mPageInfo = new PageInfo();
        }
        BaseIndexRequestInfo reqInfo = new BaseIndexRequestInfo();
        // requestCode is the page number to fetch, with 1 being the first page.
        reqInfo.setCurrentPage(requestCode);
        reqInfo.setUserID(LoginManager.getInstance().getUid());
        String urlSub;
        try {
            // If building the query string throws, the stack trace is printed and no request is
            // sent.
            urlSub = reqInfo.toPrames();
            String url = NEW_RUN_URL + urlSub;
            
            CLog.sysout("最近运行URL:=" + url);
            mActivityHttpHelper.sendGetRequest(this, url,
                            MyValues.getInstance().TIME_OUT);
            Log.i("FFF", url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean firstdata() {
        Log.i("FFF", "firstdata");
        return super.firstdata();

    }

    @Override
    public void loadData() {
        Log.i("FFF", "loadData");
        super.loadData();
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
                // Load-more asks for the page after the last one received: with current page 2 it
                // requests page 3.
                mRefreshLayout.setRefreshing(false);
                loadData(mPageInfo.getCurrentPage() + 1);
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1, which setInfo treats as the start of a fresh list.
                mRefreshLayout.setRefreshing(true);
                loadData(1);
            }
        });
    }

    @Override
    public void initView() {
        mRefreshLayout = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly);
        mRefreshLayout.init();
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.foot_collect_tx),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Clicking the action bar scrolls the list back to the top.
                                mRefreshLayout.getmListView().smoothScrollToPosition(0);
                            }
                        });

    }

    @Override
    public void initData() {
    }

    private void setInfo(ResultForPageWrapper wrapper) {
        boolean isEmpty = false;
        try {
            // A code other than 1 is handled as an empty result, not through the error path.
            if (wrapper.getCode() == 1) {
                ResultForPageWrapperInfo<TwitterInfo> rDataInfo = wrapper.getData();
                PageInfo tempPageInfo = rDataInfo.getPages();
                // Example: page 1 with 10 items gives a new list of 10, page 2 with 10 more
                // appends to make 20, and a later refresh of page 1 starts a new list again.
                if (mInfos == null || tempPageInfo.getCurrentPage() == 1) {
                    mInfos = new ArrayList<TwitterInfo>();
                }
                // The cast depends on getData using TwitterInfo[] as the type argument; any
                // other element type throws here, and the catch then treats the response as empty.
                mInfos.addAll(Arrays.asList((TwitterInfo[]) wrapper.getData().getRdata()));
                // The adapter is created once; later responses pass the list in again because
                // mInfos may now be a new object.
                if (mAdapter == null) {
                    mAdapter = new CollectListAdapter(this, mInfos);
                    mRefreshLayout.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged(mInfos);
                }
                // Page info advances only on success, so a failed load-more asks for the same next
                // page again.
                mPageInfo = rDataInfo.getPages();
                onLoadSuccess();
            }else {
                isEmpty = true;
            }
        } catch (Exception e) {
            isEmpty = true;
            e.printStackTrace();
        }finally {
            // This runs on every outcome, including a thrown exception, so the empty state is
            // always checked again from the list, the flag and the current page info.
            LoadViewHelper.loadIsEmpty(mInfos, isEmpty, mPageInfo, mRefreshLayout, this);
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        // With nothing loaded yet, the whole screen shows the failure; otherwise the list stays,
        // the list itself shows the failure, and the refresh spinner stops.
        if (mInfos == null || mInfos.isEmpty()) {
            onLoadFailed();
        } else {
            mRefreshLayout.onLoadFailed();
            mRefreshLayout.setRefreshing(false);
            error.printStackTrace();
        }
    }

    @Override
    public void uiDataSuccess(Object data) {
        ResultForPageWrapper<?> wrapper = (ResultForPageWrapper)data;
        setInfo(wrapper);
    }

    @Override
    public Object getData(String result) {
        // The anonymous TypeToken keeps the generic type (a wrapper of TwitterInfo[]) available to
        // Gson at runtime, and the cast in setInfo relies on it.
        return HttpUtil.dataSwitch(result, new TypeToken<ResultForPageWrapper<TwitterInfo[]>>() {
        });
    }

    @Override
    public View getEmptyView() {
        // Returns null until mContentView is set; the empty view's button opens the search screen.
        if (mContentView != null) {
            return (LoadstatueViewFactory.getEmptyViewNewRun(this, mContentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	IntentUtil.toSearchActivity(ScriptNewRunActivity.this);
                }
            }));
        } else {
            return null;
        }
    }
}
