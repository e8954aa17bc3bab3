/*
 * A scrollable home-page list view wires a pull-to-refresh layout, a RecyclerView wrapped in a
 * WrapAdapter with a header view, a title bar and a time-limited-free layout to an
 * IndexListPresenter, which calls back through the IIndexListView methods. Scrolling fades the
 * title bar's search background from transparent to white and hides the floating ad and free
 * layout; when scrolling stops they may be shown again. Refresh events from pull-to-refresh or
 * EventBus go to the presenter, and addDataToAdapter ends the refresh spinner. Event, presenter,
 * header and scroll registrations are released in onDetachedFromWindow.
 */
package com.zalrezo.gundam.view.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.fengwo.adapter.HomeRecyclerAdapter;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.bean.TouTiao;
import com.zalrezo.gundam.fengwo.presenter.IndexListPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IIndexListView;
import com.zalrezo.gundam.fengwo.ui.widget.homepage.AbIndexListView;
import com.zalrezo.gundam.fengwo.ui.widget.homepage.HomeHeaderView;
import com.zalrezo.gundam.fengwo.ui.widget.homepage.HomeTimeLimitFreeLayout;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.inf.SmoothToIndexCallBack;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IndexListView extends BaseView implements View.OnClickListener, SmoothToIndexCallBack, IIndexListView {

    /**
     * 限时免费布局
     */
    private HomeTimeLimitFreeLayout timeLimitFreeLayout;
    /**
     * 首页的headerview
     */
    private HomeHeaderView homeHeaderView;

    private Context mContext;
    //主界面标题栏
    private AbIndexListView abIndexListView;
    private View abIndexListViewBg;


    //标题栏透明度
    private float alpha = 0;
    //阴影栏背景
    private float bgAlpha = 130;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque; set in
     * initDataAfter.
     */
    private int changeDis;
    /**
     * Alpha gained per pixel scrolled, 255 / changeDis, so scrolling changeDis pixels down moves
     * alpha from 0 to 255.
     */
    private float alphaPerPixel = 0;

    //下拉刷新
    private LocalDefaultSwipeRefreshLayout refreshLayout;

    private RecyclerView.OnScrollListener listener;
    //自定义recyclerview
    private LoadRecyclerView mRecyclerView;
    //recyclerview 的adapter
    private RecyclerView.Adapter mRecyclerAdapter;
    //recyclerview 的WrapAdapter
    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    //首页presenter
    private IndexListPresenter mHomePresenter;

    /**
     * Only this constructor calls initDataAfter, so only views built in code get the scroll
     * listener; the XML constructor does not attach it.
     */
    public IndexListView(Context context) {
        super(context);
        mContext = context;
        initDataAfter();
    }

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Needs mRecyclerView to be set when it runs, because it ends by adding the listener to it.
     */
    private void initDataAfter() {
        CLog.i(CLog.class.getSimpleName(), "IndexListView----initDataAfter --- 1");
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        //这里需要减去title的高度
        changeDis = (int) ((float) width / 1.92) - ScreenUtil.dip2px(mContext, 48);
        alphaPerPixel = 255.0F / changeDis;
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The floating ad and the free layout come back only when scrolling has stopped
                // and both the discount and free countdowns are at or below zero.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && LoginManager.getInstance().getDisCountSecond() <= 0 && LoginManager.getInstance().getFreeSecond() <= 0) {
                    ADManager.getInstance().init(1, AdTypeEnum.getIntValue(getResources().getString(R.string.floating_layer)));
                    ADManager.getInstance().showADPWinRight(IndexListView.this, (Activity) mContext);
                    mHomePresenter.showHomeTimeLimitFreeLayout();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement hides both; onScrollStateChanged decides whether they
                // reappear.
                mHomePresenter.hideHomeTimeLimitFreeLayout();
                ADManager.getInstance().hiddenADPWinRight();
                int shortcutsMargin = homeHeaderView.getGetHomeShortcutsMarginTop();
                int shortcutMarginMinus = Math.abs(shortcutsMargin - changeDis);
                // With non-negative values this holds when the shortcuts margin is at least
                // changeDis / 2; example: changeDis 418 and margin 300 gives |300 - 418| = 118 <=
                // 300, so alpha follows the scroll, while margin 100 gives 318 > 100 and forces
                // full opacity.
                if (shortcutMarginMinus <= shortcutsMargin) {
                    // alpha accumulates dy, so scrolling down raises it and scrolling up lowers
                    // it, clamped to 0..255.
                    alpha += dy * alphaPerPixel;
                    if (alpha >= 255) {
                        alpha = 255;
                    }
                    if (alpha <= 0) {
                        alpha = 0;
                    }
                } else {
                    alpha = 255;
                }
                // The shadow background fades opposite to the title: alpha 0 gives bgAlpha 127.5
                // (view alpha 0.5), alpha 255 gives 0.
                bgAlpha = (255 - alpha) / 2;
                abIndexListView.getSearchLayout().setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                abIndexListViewBg.setAlpha(bgAlpha / 255);
                // Near full opacity (250 or more) the title image is switched with
                // setTitleImage(false).
                if (alpha >= 250) {
                    abIndexListView.setTitleImage(false);
                } else {
                    abIndexListView.setTitleImage(true);
                }
            }
        };
        mRecyclerView.addOnScrollListener(listener);
        CLog.i(CLog.class.getSimpleName(), "IndexListView----initDataAfter --- 2");

    }

    @Override
    public void initView() {
        CLog.i(CLog.class.getSimpleName(), "IndexListView----initView --- 1");
        //注册事件
        EventBus.getDefault().register(this);
        //填充view
        LayoutInflater.from(getContext()).inflate(R.layout.fw_new_index_no_game, this);
        refreshLayout = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        mRecyclerView = (LoadRecyclerView) this.findViewById(R.id.recycler_view_list);
        abIndexListView = (AbIndexListView) this.findViewById(R.id.fwning_abindexlist_view);
        abIndexListViewBg = this.findViewById(R.id.abIndexListViewBg);
        timeLimitFreeLayout = (HomeTimeLimitFreeLayout) findViewById(R.id.fwning_time_limit_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // homeHeaderView is read by onScrolled and addDataToAdapter, so addHeaderView must have
        // created it before scrolling or data delivery.
        refreshLayout.setChildView(mRecyclerView);
        //实例化presenter
        mHomePresenter = new IndexListPresenter(this, getContext());
        mHomePresenter.initHeaderView();
        mHomePresenter.register();
        CLog.i(CLog.class.getSimpleName(), "IndexListView----initView --- 2");
    }


    /**
     * 收到刷新事件后刷新首页数据
     */
    public void onEventMainThread(VipEvent.RefreshEvent event) {
        mHomePresenter.updateHomeData();
    }

    @Override
    public void initData() {
        CLog.i(CLog.class.getSimpleName(), "IndexListView----initData --- 1");
        //刷新专题和专栏的数据
        TopicManager.getInstance().LoadDataForTopic();
        CLog.i(CLog.class.getSimpleName(), "IndexListView----initData --- 2");
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads the ad list and home data; the spinner stops in addDataToAdapter
        // or setRefreshing.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ADManager.getInstance().getAdList();
                mHomePresenter.updateHomeData();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void smoothScrollToIndex() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    //创建adapter并添加headerview
    @Override
    public void addHeaderView() {
        //将RecyclerView和adapter绑定
        mRecyclerAdapter = new HomeRecyclerAdapter(getContext());
        //new WrapAdapter
        mWrapAdapter = new WrapAdapter<>(mRecyclerAdapter);
        //设置GridLayoutManager单行数显示
        mWrapAdapter.adjustSpanSize(mRecyclerView);
        //wrapAdapter最为mRecyclerView的adapter
        mRecyclerView.setAdapter(mWrapAdapter);
        //new headerView
        homeHeaderView = new HomeHeaderView(getContext());
        //注册数据刷新监听
        homeHeaderView.registerEvent();
        //添加到头headerview里面
        mWrapAdapter.addHeaderView(homeHeaderView);
    }

    /**
     * Order matters: the items go into the inner adapter, the WrapAdapter is notified so the
     * header and items are rebound, the header reloads its shortcuts, then the spinner stops.
     */
    @Override
    public void addDataToAdapter(List<ReservationInfo> itemList) {
        ((HomeRecyclerAdapter) mRecyclerAdapter).addData(itemList, null);
        //刷新recyclerview
        mWrapAdapter.notifyDataSetChanged();
        //最后刷新headerview
        homeHeaderView.loadGetHomeShortcutsData();
        //关闭下拉刷新
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setTouTiaoData(List<TouTiao> touTiao) {
        homeHeaderView.setTouTiaoData(touTiao);
    }

    @Override
    public HomeTimeLimitFreeLayout getHomeTimeLimitFreeLayout() {
        return timeLimitFreeLayout;
    }

    @Override
    public void setHomeTimeLimitVisibility(int stateCode) {
        // Returns early if the layout was not found.
        if (timeLimitFreeLayout == null) {
            return;
        }
        //获取用户的状态
        if (LoginManager.getInstance().isLogin() || stateCode != View.VISIBLE) {
            // Hiding is applied for any user; making it visible is applied only when logged in.
            timeLimitFreeLayout.setVisibility(stateCode);
        }
    }

    @Override
    public void setTitle() {
        abIndexListView.setTitle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the presenter and the header's events, checked for null because they are
        // created later than the view.
        EventBus.getDefault().unregister(this);
        if (mHomePresenter != null) {
            mHomePresenter.unregister();
        }
        if (homeHeaderView != null) {
            homeHeaderView.unRegisterEvent();
        }
        // Removes the scroll listener; the view can be attached again, and onAttachedToWindow then
        // registers EventBus again, but this listener is not added back.
        mRecyclerView.removeOnScrollListener(listener);
    }

}
