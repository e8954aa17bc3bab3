/*
 * Floating-window page that shows the script list, with pull-to-refresh, paging and an optional
 * cloud-phone entry image. The view only wires widgets: ScriptListFwinPresenter does the loading
 * and item handling and reports back through the IScriptListView callbacks, and the HttpHelper,
 * built around the swipe layout, shows the loading, failed, empty and success states. initView
 * must create the helper and presenter before any listener can fire. The first load starts when
 * the window is attached, and the presenter is registered on attach and unregistered on detach.
 */
package com.zalrezo.gundam.fwin.test;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.zalrezo.gundam.fwin.base.BaseFTSuper;
import com.zalrezo.gundam.fwin.presenter.ScriptListFwinPresenter;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;

import de.greenrobot.event.EventBus;

/**
 * 脚本列表页面
 */
public class ScriptListViewL extends BaseFTSuper implements View.OnClickListener,
        IScriptListView {

    // 布局文件
    private RelativeLayout mRLhaveDataView;
    /**
     * Found in initView but not used elsewhere in this class; state switching goes through mSrfly.
     */
    private LinearLayout mLLNoDataView;
    private LoadRecyclerView mRecyclerView;
    private LocalDefaultSwipeRefreshLayout mSrfly;
    // 脚本列表的适配器
    private ScriptRecyclerAdapter adapter;
    // 控制和监听
    private HttpHelper mHttpHelper;
    /**
     * Receives every load request from the list, the swipe layout and the retry button, and calls
     * back into this view.
     */
    private ScriptListFwinPresenter mPresenter;
    /**
     * 是否显示 ＋云手机云端入口
     */
    private boolean isShowCloudHookEntryView;
    /**
     * 云端入口的 入口图片
     */
    private ImageView mAdImage;
    /**
     * 对应的 云端广告对象
     */
    private ScriptListAdinfo mTopicNewsFlash;

    public ScriptListViewL(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fw_new_pop_tool_list_l;
    }

    @Override
    public void initView() {
        // Must run before initData, because the load helper and the presenter's load-state view
        // are both built around mSrfly.
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        mAdImage = (ImageView) findViewById(R.id.cloudHookEntryImageView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSrfly.setChildView(mRecyclerView);
        mRLhaveDataView = (RelativeLayout) findViewById(R.id.data_view);
        mLLNoDataView = (LinearLayout) findViewById(R.id.no_data_view);

        initData();
        initListener();
    }

    private void initListener() {
        // Registering on the root view makes a tap anywhere outside the child controls close the
        // window through onClick.
        setOnClickListener(this);
        mAdImage.setOnClickListener(this);
        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {

            @Override
            public void onItemClick(View view, int positon) {
                // The presenter resolves the tapped position against its own data; the statistics
                // event "FR006" is sent after each tap.
                mPresenter.itemOnClick(positon);
                CloudHookJumpManager.getInstance(BaseApplication.getInstance()).UmStatistics("FR006");
            }
        });
        // The list calls loadNextPage when it nears its end, and the presenter continues from its
        // current page; 10 is passed through as the second argument unchanged.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {

            @Override
            public void loadNextPage() {
                mPresenter.load();
            }
        }, 10);
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.refreshLoad();
            }
        });
    }


    public void initData() {
        // The click listener handles the load-state buttons: the feedback button posts an event
        // with a new feedback view, and any other button retries the first load.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(getContext(), mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.go_feedback_tv) {
                    EventBus.getDefault().post(new Event.ScriptFuncCallBack(
                            2,
                            new ScriptFeedBackView(getContext())
                    ));
                } else {
                    mHttpHelper.firstdata();
                }
            }
        }), new ILoadData() {
            @Override
            public void loadData(int positon) {
                // The position argument is ignored; the presenter keeps its own paging state.
                mPresenter.load();
            }
        });
        mPresenter = new ScriptListFwinPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // A tap on the entry image does nothing while no ad object is set; with one, it opens the
        // matching ad window and then hides this window by its class name.
        if (view.getId() == mAdImage.getId()) {
            // 检测 云端入口 是否需要显示
            if (mTopicNewsFlash != null) {
                AdBaseInfo emsg = new AdBaseInfo();
                emsg.Command = mTopicNewsFlash.ExecCommand;
                emsg.Title = mTopicNewsFlash.Title;
                emsg.CommandArgs = mTopicNewsFlash.ExecArgs;
                //点击 云手机按钮，进入对应浮窗
                new AdOnClick().popToNewAd(getContext(), emsg, 3);
                FloatWindowManager.getInstance(getContext()).hide(ScriptListViewL.this.getClass().getSimpleName());
            }
        } else {
            FloatWindowManager.getInstance(getContext()).hide(ScriptListViewL.this.getClass().getSimpleName());
        }
    }

    /**
     * 是否显示 云端入口  并设置云端广告对象
     *
     * @param showCloudHookEntryView
     * @param flashBean
     */
    @Override
    public void isShowCloudHookEntryView(boolean showCloudHookEntryView,
                                         ScriptListAdinfo flashBean) {
        // flashBean must not be null when showCloudHookEntryView is true, because its image URL is
        // read right away.
        this.isShowCloudHookEntryView = showCloudHookEntryView;
        this.mTopicNewsFlash = flashBean;
        if (showCloudHookEntryView) {
            mAdImage.setVisibility(View.VISIBLE);
            GlideManager.glide(getContext(), mAdImage, flashBean.ImgUrl);
        } else {
            mAdImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        FloatWindowManager.getInstance(getContext()).hide(ScriptListViewL.this.getClass().getSimpleName());
    }

    @Override
    public IAdapterHelp getAdapter() {
        // The adapter is created and attached to the list the first time the presenter asks for
        // it, and later calls return the same one.
        if (adapter == null) {
            adapter = new ScriptRecyclerAdapter(getContext());
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // The presenter drives the loading and empty indicators through this same swipe layout.
        return mSrfly;
    }

    @Override
    public void firdata() {
        mPresenter.load();
    }

    @Override
    public void onLoadStart() {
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

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering before firstdata makes sure the presenter is listening before the first load
        // it starts.
        mPresenter.register();
        mHttpHelper.firstdata();

        // Opening the list clears whatever HeartAndPermManager has stored.
        HeartAndPermManager.getInstance().clear();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow, so a window shown again registers
        // exactly once.
        mPresenter.unregister();
    }

}
