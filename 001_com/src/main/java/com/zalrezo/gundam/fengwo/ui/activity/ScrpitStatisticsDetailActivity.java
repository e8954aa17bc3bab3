/*
 * Shows a paged, pull-to-refresh list of statistics details for one script, which the launching
 * intent identifies by its "onlyid" and "scrpitname" extras. All loading is done by the presenter.
 * The first load, retry clicks and next-page requests all call its load method, while a swipe
 * refresh calls refreshLoad. The presenter reports progress back through the onLoad callbacks,
 * which pass it to HttpHelper to switch the state shown on the refresh layout. The adapter is
 * built and attached the first time the presenter asks for it.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.DataStatisticsDetailAdapter;
import com.zalrezo.gundam.fengwo.presenter.ScrpitStatisticsDetailPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IScrpitStatisticsDetailActivity;
import com.zalrezo.gundam.fengwo.ui.local.DataLoadHelper;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;

/**
 *数据统计详情
 */
public class ScrpitStatisticsDetailActivity extends BaseLocalActionbarActivity implements IScrpitStatisticsDetailActivity {

    /**
     * 刷新控件
     */
    private LocalDefaultSwipeRefreshLayout mSrfly;
    /**
     * recyclerview控件
     */
    private LoadRecyclerView mRecyclerView;
    /**
     * Assigned only in initData. Used for the first load in onCreate, for retry clicks, and to
     * forward load-state callbacks.
     */
    private HttpHelper mHttpHelper;

    /**
     * Created lazily by getAdapter rather than in initView.
     */
    private DataStatisticsDetailAdapter adapter;
    private ScrpitStatisticsDetailPresenter mPresenter;
    private String mScrpitName;
    private String mScriptID;

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        mScrpitName = getResources().getString(R.string.scrpit_name);
        Intent intent = getIntent();
        mScriptID = intent.getStringExtra("onlyid");
        // The "scrpitname" extra replaces the resource string read just above. mScriptID goes to
        // the presenter in initData, and mScrpitName becomes the action bar title.
        mScrpitName = intent.getStringExtra("scrpitname");
    }

    @Override
    public void initView() {
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置RecyclerView 布局
        mRecyclerView.setLayoutManager(layoutManager);

        // Links the list to the refresh layout as its child view.
        mSrfly.setChildView(mRecyclerView);
    }

    @Override
    public void initData() {
        mPresenter = new ScrpitStatisticsDetailPresenter(this,mScriptID);
        // A retry click restarts the whole first load. The ILoadData callback ignores its int
        // argument and always just calls the presenter's load.
        mHttpHelper = new HttpHelper(new DataLoadHelper(getApplicationContext(), mSrfly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int i) {
                mPresenter.load();
            }
        });
    }

    @Override
    public void initListener() {
        // Only the adapter position reaches the presenter, which decides what an item click does.
        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                mPresenter.itemOnClick(position);
            }
        });
        //加载下一页
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mPresenter.load();
            }
        }, 15);
        // A pull-to-refresh calls refreshLoad rather than load.
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshLoad();
            }
        });
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForStatistics(this, mScrpitName, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics_scrpit_detail_layout);
        // Application params are re-initialized only when the activity is being recreated from a
        // saved bundle.
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
        // This line needs initData to have run already, since only initData assigns mHttpHelper.
        // Otherwise it throws a NullPointerException.
        mHttpHelper.firstdata();
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // The refresh layout also serves as the presenter's load-state view.
        return mSrfly;
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Built and attached to the list only once. Later calls return the same adapter.
        if (null == adapter) {
            adapter = new DataStatisticsDetailAdapter(this);
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    @Override
    public void firdata() {

    }

    @Override
    public void onLoadStart() {
        // Each load-state callback from the presenter is handed straight to HttpHelper.
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }
}
