/*
 * Shows the floating-window script list: a swipe-to-refresh layout wraps a paged RecyclerView, and
 * its loading, refreshing and item clicks go to ScriptListFwinPresenter. The presenter reports
 * back through this class's IScriptListView callbacks. Setting the layout through the base class
 * runs initView, initData and initListener in that order, so the views exist before initData uses
 * them and the presenter exists before any listener fires. HttpHelper turns load results into the
 * layout's loading, empty and failure states. An optional entry image, fed by the presenter, runs
 * an ad command and hides the floating window.
 */
package com.zalrezo.gundam.fwin.ui.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;
import com.zalrezo.gundam.fengwo.bean.respone.ScriptListAdinfo;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.model.manager.HeartAndPermManager;
import com.zalrezo.gundam.fengwoscript.ui.ScriptFeedBackView;
import com.zalrezo.gundam.fengwoscript.ui.adapter.ScriptRecyclerAdapter;
import com.zalrezo.gundam.fengwoscript.ui.inf.IScriptListView;
import com.zalrezo.gundam.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.fwin.presenter.ScriptListFwinPresenter;
import com.zalrezo.gundam.fwin.ui.ac.base.FtBaseActivity;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;

import de.greenrobot.event.EventBus;

/**
 * 脚本中心
 */
public class FtScriptListActivity extends FtBaseActivity implements IScriptListView, View.OnClickListener {

    private LocalDefaultSwipeRefreshLayout mSrfly;

    private LoadRecyclerView mRecyclerView;

    private ScriptRecyclerAdapter adapter;
    /**
     * Holds the last ad info given to isShowCloudHookEntryView, stored even when the image is
     * hidden; onClick ignores image clicks while it is null.
     */
    private ScriptListAdinfo mTopicNewsFlash;

    private HttpHelper mHttpHelper;

    private ScriptListFwinPresenter mPresenter;

    private ImageView mAdImage;

    public FtScriptListActivity() {
        super();
    }

    public static void toScriptListActivity(Context context) {
        Intent intent = new Intent(context, FtScriptListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling the base setContentView(int) starts the init sequence, so mSrfly is found in
        // initView before initData hands it to FwScriptLocalLoadHelper.
        super.setContentView(R.layout.fw_new_pop_tool_list_l);
    }

    @Override
    public void initView() {
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        mAdImage = (ImageView) findViewById(R.id.cloudHookEntryImageView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mSrfly.setChildView(mRecyclerView);
    }

    @Override
    public void initListener() {
        mAdImage.setOnClickListener(this);
        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                // The position goes to the presenter, which owns the list data, and the statistics
                // event is sent on every item click.
                mPresenter.itemOnClick(position);
                //友盟统计
                CloudHookJumpManager.getInstance(BaseApplication.getInstance()).UmStatistics("FR006");
            }
        });
        // The next-page and pull-to-refresh callbacks only forward to the presenter; this activity
        // keeps no paging state of its own.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mPresenter.load();
            }
        }, 10);
        mSrfly.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPresenter.refreshLoad();
                    }
                });
    }

    @Override
    public void initData() {
        // This listener serves the load-state views: the feedback view posts an event carrying a
        // ScriptFeedBackView, and any other click calls firstdata again.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(this, this.mSrfly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.go_feedback_tv) {
                    EventBus.getDefault().post(new Event.ScriptFuncCallBack(2, new ScriptFeedBackView(FtScriptListActivity.this)));
                } else
                    mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            // The page index is ignored; the presenter's load is called no matter which page is
            // asked for.
            @Override
            public void loadData(int pageIndex) {
                mPresenter.load();
            }
        });

        // The presenter is created before firstdata runs, since the load callbacks above call
        // mPresenter; register here is paired with unregister in onDestroy.
        mPresenter = new ScriptListFwinPresenter(this);
        mPresenter.register();
        mHttpHelper.firstdata();
        HeartAndPermManager.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        // A click on the entry image does nothing without stored ad info, so the window stays
        // visible; any other click only hides the floating window.
        if (v.getId() == mAdImage.getId()) {
            if(mTopicNewsFlash == null){
                return;
            }
            AdBaseInfo adBaseInfo = new AdBaseInfo();
            adBaseInfo.Command = mTopicNewsFlash.ExecCommand;
            adBaseInfo.Title = mTopicNewsFlash.Title;
            adBaseInfo.CommandArgs = mTopicNewsFlash.ExecArgs;
            new AdOnClick().popToNewAd(this, adBaseInfo ,3);
            FloatWindowManager.getInstance(this).hide();
        } else {
            FloatWindowManager.getInstance(this).hide();
        }
    }

    @Override
    public void isShowCloudHookEntryView(boolean isShow ,ScriptListAdinfo info) {
        mTopicNewsFlash = info;
        if (isShow) {
            mAdImage.setVisibility(View.VISIBLE);
            GlideManager.glide(this, mAdImage, info.ImgUrl);
        } else {
            mAdImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        FloatWindowManager.getInstance(this).hide();
    }

    /**
     * The adapter is created and attached on the first call, and every later call returns the same
     * instance.
     */
    @Override
    public IAdapterHelp getAdapter() {
        if (adapter == null) {
            adapter = new ScriptRecyclerAdapter(this);
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    /**
     * The refresh layout also serves as the load-state view.
     */
    @Override
    public ILoadViewState getIILoadViewState() {
        return this.mSrfly;
    }

    /**
     * The first load goes through the presenter, the same path used for later pages.
     */
    @Override
    public void firdata() {
        mPresenter.load();
    }

    /**
     * This and the next three callbacks hand load results to HttpHelper, which switches the shown
     * state.
     */
    @Override
    public void onLoadStart() {
        this.mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        this.mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        this.mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        this.mHttpHelper.onLoadSuccess();
    }

    /**
     * The base onDestroy has already cleared handlers and removed this activity from AppManager
     * when the presenter is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unregister();
    }

    /**
     * Back moves the whole task to the background instead of finishing, so this activity and its
     * presenter stay alive.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
