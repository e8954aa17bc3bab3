/*
 * Shows one topic as a header plus a paged list of its posts, loaded by HTTP GET. initData puts
 * the topic id from the launching intent into mRequestInfo, and loadData sends the request for a
 * page. The reply is parsed in getData and handled by uiDataSuccess or uiDataError. On success,
 * setInfo rebuilds the header rows, merges the posts into mInfos and the adapter, and
 * uiDataSuccess then picks the list footer. Pull-down reloads page 1 and pull-up asks for the page
 * after mPageInfo's current one. The bottom popup ad is shared with ADManager: it is hidden when
 * Home is pressed and shown again in onResume.
 */
package com.zalrezo.gundam.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.TopicInfoAdapter;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.enums.TwitterHeadEnum;
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.ui.view.TopicLevelingView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookEntryView;
import com.zalrezo.gundam.inf.SmoothToIndexCallBack;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.loadstate.HomeListener;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.AdResultInfo;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.TopicResultInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.request.SearchRequestInfo;
import com.zalrezo.gundam.model.request.StatisticsuInfo;
import com.zalrezo.gundam.redenvelop.manager.RedHttpManager;
import com.zalrezo.gundam.redenvelop.model.RedRequestResultInfoItem;
import com.zalrezo.gundam.redenvelop.view.RedTheDoorView;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.mobclick.MobClickManager;
import com.zalrezo.gundam.tools.umeng.login.UMThirdLoginManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.TopicHeadView;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInBottom;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInRight;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.view.loadview.footview.FootTopicView;
import com.zalrezo.gundam.view.loadview.footview.FootView;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：TopicInfoActivity<br>
 * 内容摘要：话题详情界面<br>
 */
public class TopicInfoActivity extends BaseLoadStateActivity implements SmoothToIndexCallBack, View.OnClickListener {

    private ReDefaultSwipeRefreshLayout mRefreshLy;
    private TopicInfoAdapter mAdapter;
    private List<TwitterInfo> mInfos;
    private SearchRequestInfo mRequestInfo;
    private ImageView mBackTv;
    private TextView mNameTv;


    /**
     * Launch source read from the FROM_WHERE extra; exit opens a different screen for 1 and 2 and
     * only finishes for any other value, including the default 0.
     */
    private int mFromWhere;
    /**
     * Topic from the latest successful reply; the send-post button and the cloud-hook entry click
     * read it.
     */
    private TopicInfo mInfo;
    private ImageView mSendTwutterTv;
    /**
     * Non-null only while the empty-topic footer is attached; while it is set, list item clicks
     * are ignored.
     */
    private FootTopicView mTopicFootView;
    /**
     * Paging state from the latest reply, replaced in setInfo; pull-up loads getCurrentPage() + 1.
     */
    private PageInfo mPageInfo;
    /**
     * Popup ad kept from the latest page-1 reply so onResume can show it again after a Home press.
     */
    private AdResultInfoItem mAdItem;
    private TopicHeadView mHeadView;
    /**
     * Topic id from the latest reply, passed to ADManager when the popup ad is shown.
     */
    private long twId;
    private TopicLevelingView levelingView;
    private CloudHookEntryView cloudHookEntryView;

    /**
     * Set by the Home-press callback and cleared in onResume, so the popup ad is shown again only
     * after returning from Home.
     */
    private boolean isCheckHome = false;
    /** 是否显示正在挂机 */
    private boolean isLevelingViewShow = false;
    /** 是否显示云挂机入口 */
    private boolean isCloudHookEntryViewShow = false;
    private RedTheDoorView mRedView;//红包
    private HomeListener homeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        BaseApplication.getInstance().initParams();
        // When not logged in, the launching intent is kept in IntentUtil.mLoginIntent; exit clears
        // it once the user is logged in.
        if (!LoginManager.getInstance().isLoginV70()) {
            IntentUtil.mLoginIntent = getIntent();
        }
        setContentView(R.layout.topic_info_activity);

        if (null != savedInstanceState) {
            // Runs initParams a second time when the activity is restored from saved state.
            BaseApplication.getInstance().initParams();
        }
        // Paired with onUnregisterReceiver in onDestroy.
        onRegisterReceiver();

        firstdata();
        // On Home press the bottom topic ad is hidden and isCheckHome is set, so onResume can show
        // it again.
        homeListener = new HomeListener(getApplicationContext());
        homeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                isCheckHome = true;
                ADManager.getInstance().hiddenADPWinBottomTopic();

            }

            @Override
            public void onHomeLongPressed() {
                CLog.sysout("长安home键");

            }
        });

        // Only the bottom callback does anything: a popup is anchored to the bottom of the list
        // layout when it belongs to the topic page. The callback is removed in onDestroy.
        ADManager.getInstance().setAdRefreshSuccess2(new ADManager.AdRefreshSuccess() {

            @Override
            public void showRigAd(IndexADpopwinInRight rightPopWin, int nowPage) {
            }

            @Override
            public void showNewAd() {

            }

            @Override
            public void showBotAd(IndexADpopwinInBottom bottomPopWin, int nowPage) {
                // 话题广告显示
                if (bottomPopWin != null && nowPage == AdTypeEnum.getIntValue(TopicInfoActivity.this.getString(R.string.topic_page))) {
                    bottomPopWin.showAtLocation(mRefreshLy, Gravity.BOTTOM, 0, 0);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are stopped before the helper reference is dropped, so no reply arrives
        // for a destroyed screen.
        mActivityHttpHelper.stopRequest();
        onUnregisterReceiver();

        ADManager.getInstance().removeAdRefreshSuccess2();
        mActivityHttpHelper = null;
        if (homeListener != null) {
            homeListener.stopWatch();
        }
        homeListener = null;

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The topic id is already in mRequestInfo from initData; only the page number changes per
     * call.
     */
    @Override
    public void loadData(int page) {
        try {
            String url;
            // mPageInfo is created on the first load so later reads of it have an object; setInfo
            // replaces it with the server's paging info.
            if (mPageInfo == null) {
                mPageInfo = new PageInfo();
            }
            mRequestInfo.setCurrentPage(page);

            // 添加统计信息
            url = "http://app.topic-service.example/api/DTwitterListV6?" + mRequestInfo.toPrames() + new StatisticsuInfo(1, 1002, 100202).toPrames();
            CLog.sysout("话题详情URL=" + url);
            // The helper is given this activity, whose getData, uiDataSuccess and uiDataError
            // overrides handle the reply.
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        return mRefreshLy;
    }

    @Override
    public void initData() {
        mRequestInfo = new SearchRequestInfo();
        // Missing extras default to 0 for both the launch source and the topic id.
        mFromWhere = getIntent().getIntExtra("FROM_WHERE", 0);

        long topicID = getIntent().getLongExtra("topic_id_key", 0);
        mRequestInfo.setTopicID(topicID);
        // Reports the topic id as a collected event when the screen's data is set up.
        CollectDataManager.getInstance().onEvent(TopicInfoActivity.this, "TopicId", topicID + "", "1008");
    }

    @Override
    public void initListener() {

        mRefreshLy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cloud-hook and leveling header rows have their own click listeners, so list
                // clicks on them are dropped here.
                if (view instanceof TopicLevelingView || view instanceof CloudHookEntryView) {
                    return;
                }
                // Turns the list position into an index in mInfos by dropping the header rows
                // above the first item (topic head, cloud-hook entry, leveling view, red envelope).
                int pos = position - mRefreshLy.getmListView().getHeaderViewsCount();
                // Post clicks open the post only when the empty footer is absent. For example,
                // with two header rows, position 3 maps to mInfos index 1.
                if (mTopicFootView == null) {
                    TwitterInfo info = mInfos.get(pos);
                    IntentUtil.toTwitterContentActivity(TopicInfoActivity.this, info.getTwitterID(), 1, false);
                }
            }
        });

        mRefreshLy.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {

            @Override
            public void onUpLoad() {
                // Stops the pull-down spinner before paging on. For example, after page 2 has
                // loaded this requests page 3.
                mRefreshLy.setRefreshing(false);
                loadData(mPageInfo.getCurrentPage() + 1);
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Page 1 makes setInfo rebuild mInfos from scratch instead of appending.
                mRefreshLy.setRefreshing(true);
                loadData(1);
            }
        });

        mBackTv.setOnClickListener(this);
        mNameTv.setOnClickListener(this);
        mSendTwutterTv.setOnClickListener(this);

    }

    @Override
    public void initView() {
        mRefreshLy = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly);
        // The refresh layout is initialised before initListener attaches listeners and adapters to
        // it.
        mRefreshLy.init();

        mBackTv = (ImageView) findViewById(R.id.topic_back_tv);
        mNameTv = (TextView) findViewById(R.id.topic_name_tv);
        mSendTwutterTv = (ImageView) findViewById(R.id.topic_send_twitter_tv);

    }

    @Override
    public void invalidateViews() {

    }

    /**
     * 刷新头部视图：云挂机入口、正在挂机视图与红包
     * @param info
     * @param levelingGameInfo
     */
    private void initHeadView(final TopicInfo info, final LevelingGameInfo levelingGameInfo) {
        // The topic head is built once from the first reply and attached as the first header;
        // later replies do not change it.
        if (mHeadView == null) {
            mHeadView = new TopicHeadView(this);
            mHeadView.setInfo(info);
            mHeadView.setOnClickListener(null);
            mRefreshLy.addHeaderView(mHeadView);
        }


        // The optional headers are removed and their references cleared on every reply, so each
        // refresh rebuilds them from the latest data without duplicates.
        mRefreshLy.removeHeadView(cloudHookEntryView);
        cloudHookEntryView = null;
        isCloudHookEntryViewShow = false;

        mRefreshLy.removeHeadView(levelingView);
        levelingView = null;
        isLevelingViewShow = false;

        mRefreshLy.removeHeadView(mRedView);
        mRedView = null;

        //支持云挂机时显示云挂机入口
        if ((info.isSportYGJ() || info.SportXBY) && !isCloudHookEntryViewShow) {
            cloudHookEntryView = new CloudHookEntryView(this, false);
            mRefreshLy.addHeaderView(cloudHookEntryView);
            isCloudHookEntryViewShow = true;

            cloudHookEntryView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CloudHookJumpManager.CloudJumpClass jumpClass = new CloudHookJumpManager.CloudJumpClass();
                    jumpClass.SportXBY = info.SportXBY;
                    jumpClass.SportYGJ = info.SportYGJ;
                    // mInfo is assigned in setInfo just before initHeadView runs, so it is the
                    // same topic as info.
                    jumpClass.GameID = mInfo.getTopicID();
                    CloudHookJumpManager.getInstance(TopicInfoActivity.this).jumpCloudHook(2, jumpClass, "YGJ_EVENT_ENTRY_TOPIC");
                }
            });
        }

        //如果是正在挂机，显示挂机视图
        if (levelingGameInfo != null) {
            if (levelingView == null) {
                levelingView = new TopicLevelingView(this, levelingGameInfo);
                levelingView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the hook screen for this solution and posts an event so the lobby
                        // list also shows the game as running.
                        IntentUtil.toOneKeyHookActivityByTaskPId(TopicInfoActivity.this, levelingGameInfo.SolutionID, 2);
                        // 此事件为大厅挂机显示正在挂机
                        EventBus.getDefault().post(new IndexListViewEvent.OpenLevelingGameEvent(-1, levelingGameInfo));
                    }
                });
                mRefreshLy.addHeaderView(levelingView);
            } else {
                levelingView.setData(levelingGameInfo);
            }
            isLevelingViewShow = true;
        }

        //添加红包
        addDoorHead(info);

        // The red-envelope request starts here, and addDoorHead reads its results two seconds
        // later.
        RedHttpManager.getInstance().requestHttp();
        mNameTv.setText(info.getTopicName());
    }


    /**
     * 延迟添加红包头部视图
     */
    private void addDoorHead(final TopicInfo info) {
        try {
            // The Handler is created on the calling UI thread, so the delayed runnable changes the
            // list's headers on that thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<RedRequestResultInfoItem> list = RedHttpManager.getInstance().getWXTools(1, info.getTopicID());
                    if (list != null && list.size() > 0) {
                        // Only the first returned item is shown, and an existing red-envelope
                        // header is not added twice.
                        if (mRedView == null) {
                            mRedView = new RedTheDoorView(TopicInfoActivity.this, list.get(0));
                            mRefreshLy.addHeaderView(mRedView);
                        }
                    } else {
                        // An empty or missing list removes any red-envelope header that is still
                        // attached.
                        if (mRedView != null)
                            mRefreshLy.removeHeadView(mRedView);
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setInfo(TopicResultInfo info) {
        // Topic info and the running-game info feed the header before the list rows are handled.
        mInfo = info.getTopicInfo();//话题详情
        LevelingGameInfo levelingGameInfo = info.getAutoPlayGame();
        initHeadView(mInfo, levelingGameInfo);
        twId = info.getTopicInfo().getTopicID();

        boolean isHavaTop = false;//是否有广告数据
        PageInfo tempPageInfo = info.getPages();
        TwitterInfo adInfo = null;

        // On first load or page 1 the list starts over: pinned posts come first, tagged with the
        // topic head type.
        if (mInfos == null || tempPageInfo.getCurrentPage() == 1) {
            mInfos = new ArrayList<TwitterInfo>();

            List<TwitterInfo> tempInfos = info.getTopTwitter();//置顶数据
            if (tempInfos != null && !tempInfos.isEmpty()) {
                for (TwitterInfo item : tempInfos) {
                    item.setHeadType(TwitterHeadEnum.TOPIC_HEAD);
                }
                mInfos.addAll(tempInfos);
            }
            AdResultInfo adResultInfo = new AdResultInfo();
            adResultInfo.setRdata(info.getAdInfo());

            // Any earlier bottom ad is hidden before the new ad data is read, so a reply without a
            // popup ad leaves none showing.
            ADManager.getInstance().hiddenADPWinBottomTopic();

            if (adResultInfo.getRdata() != null) {
                // isHavaTop is set whenever ad data is present, even if none of it is a list ad,
                // and it is only set on page 1 or the first load.
                isHavaTop = true;
                // Each topic-page ad is checked for two types. A list ad becomes an ad row
                // (ifReTrans 2), and a later list ad replaces an earlier one. A popup ad is stored
                // in mAdItem and shown at once.
                for (AdResultInfoItem item : adResultInfo.getRdata()) {
                    if (item.getAdPage() == AdTypeEnum.getIntValue(TopicInfoActivity.this
                            .getString(R.string.topic_page))) {
                        // 判断为列表广告
                        if (item.getAdType() == AdTypeEnum.getIntValue(TopicInfoActivity.this
                                .getString(R.string.list))) {
                            adInfo = new TwitterInfo();
                            adInfo.setIfReTrans(2);
                            adInfo.setAdAddUrl(item.getAdUrl());
                            adInfo.setAdImgUrl(item.getAdImg());
                            adInfo.setAdName(item.getAdName());
                            adInfo.setAdObject(item.getAdObject());
                            adInfo.setSTID(item.getSTID());
                            adInfo.setSTitle(item.getAdName());
                            adInfo.setUrl(item.getAdUrl());
                            adInfo.setIfBrower(item.getIfBrower());
                        }
                    }
                    if (item.getAdPage() == AdTypeEnum.getIntValue(TopicInfoActivity.this
                            .getString(R.string.topic_page))) {
                        // 判断为广告条广告
                        if (item.getAdType() == AdTypeEnum.getIntValue(TopicInfoActivity.this
                                .getString(R.string.popup))) {
                            mAdItem = item;
                            // 在初始化广告之前先将之前的广告隐藏 已免起冲突
                            ADManager.getInstance().hiddenADPWinBottomTopic();
                            ADManager.getInstance().init(
                                    AdTypeEnum.getIntValue(TopicInfoActivity.this.getString(R.string.topic_page)),
                                    AdTypeEnum.getIntValue(TopicInfoActivity.this.getString(R.string.popup)));
                            ADManager.getInstance().showADPWinBottomTopic(mRefreshLy, TopicInfoActivity.this, item, twId);
                        }
                    }
                }
            }


        }

        // The ad row goes after the pinned posts and before this page's posts, and only when it
        // has a URL and an image and the reply has at least one post or pinned post. For example,
        // 2 pinned posts and 10 posts give rows pinned, pinned, ad, then 10 posts.
        if (isHavaTop && adInfo != null && adInfo.getAdAddUrl() != null && adInfo.getAdImgUrl() != null && ((info.getRdata() != null && info.getRdata().size() > 0) || (info.getTopTwitter() != null && info.getTopTwitter().size() > 0))) {
            mInfos.add(adInfo);
        }
        if (info.getRdata() != null) {
            mInfos.addAll(info.getRdata());
        }


        // Replaced with this reply's paging info after the rows are merged, so the next pull-up
        // pages from it.
        mPageInfo = tempPageInfo;
        // The adapter is created once; later replies pass mInfos again because page 1 replaces it
        // with a new list.
        if (mAdapter == null) {
            mAdapter = new TopicInfoAdapter(this, mInfos);
            mRefreshLy.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged(mInfos);
        }
    }


    /**
     * Receives follow-state changes sent as send_attention_action and updates the matching rows in
     * the adapter.
     */
    private BroadcastReceiver mAttentionBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            UserInfo info = (UserInfo) intent.getSerializableExtra("user_info_key");
            if (info != null && mAdapter != null) {
                mAdapter.updateAttention(info);
            }

        }
    };

    private void onRegisterReceiver() {
        mAttentionBroadcast.registerReceiver(this, new IntentFilter("send_attention_action"));
    }

    private void onUnregisterReceiver() {
        mAttentionBroadcast.unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果已经检测到隐藏广告就重新弹出
        if (isCheckHome) {
            isCheckHome = false;
            if (mAdItem != null) {
                ADManager.getInstance().init(AdTypeEnum.getIntValue(TopicInfoActivity.this.getString(R.string.topic_page)),
                        AdTypeEnum.getIntValue(TopicInfoActivity.this.getString(R.string.popup)));
                ADManager.getInstance().showADPWinBottomTopic(mRefreshLy, TopicInfoActivity.this, mAdItem, twId);
            }
        }
        MobClickManager.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobClickManager.onPause(this);
    }

    @Override
    public void initActionBar() {

    }


    @Override
    public void smoothScrollToIndex() {
        mRefreshLy.smoothScrollToIndex(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs exit, which also finishes the activity, before the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A logged-in user no longer needs the saved login intent.
        if (LoginManager.getInstance().isLoginV70()) {
            IntentUtil.mLoginIntent = null;
        }
        // 1 returns through IntentUtil's back handling and 2 opens the main screen on the index
        // list.
        if (mFromWhere == 1) {
            IntentUtil.handleBackEvent(this);
        } else if (mFromWhere == 2) {
            IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }

        finish();
    }

    @Override
    public void uiDataError(VolleyError error) {
        // With no head and no rows yet, the whole screen shows the failure state. Otherwise only
        // the list footer shows the failure, and the spinner stops.
        if (mHeadView == null && (mInfos == null || mInfos.isEmpty())) {
            onLoadFailed();
        } else {
            mRefreshLy.onLoadFailed();
            mRefreshLy.setRefreshing(false);
            error.printStackTrace();
        }

    }

    @Override
    public void uiDataSuccess(Object result) {
        boolean isNetError = false;
        ResultWrapper<TopicResultInfo> wrapper = (ResultWrapper<TopicResultInfo>) result;
        try {
            // Only code 1 counts as success; any other code shows the server message as a toast.
            if (wrapper.getCode() == 1) {
                setInfo(wrapper.getData());
                onLoadSuccess();
            } else {
                isNetError = true;
                ToastUtil.showMidToast(this, wrapper.getMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
            isNetError = true;
        } finally {
            // Runs after success, error code or exception. With nothing to show the whole screen
            // is empty; after an error with content, only the list footer shows empty.
            if (mHeadView == null && (mInfos == null || mInfos.isEmpty())) {
                onLoadEmpty();
            } else {
                if (isNetError) {
                    mRefreshLy.onLoadEmpty();
                } else {
                    mRefreshLy.onLoadSuccess();
                // 此段主要用来控制在只有置顶话题显示时，不显示没有图文的
                if (mPageInfo.getDataCount() == 0 && (wrapper.getData().getTopTwitter() == null || wrapper.getData().getTopTwitter().size() == 0)) {
                    if (mTopicFootView == null) {
                        RefreshListView listView = (RefreshListView) mRefreshLy.getmListView();
                        listView.removeFooterView();
                        mTopicFootView = new FootTopicView(this);
                        mTopicFootView.setIFootTopicCallBack(new FootTopicView.IFootTopicCallBack() {
                            @Override
                            public void emptyOnClickCallBack() {
                                loadData(1);
                            }
                        });
                        // 因为置顶挡住了添加没视图的高度所以重新计算一下
                        int h = ScreenUtil.getCurrentScreenHeight(this) - (mHeadView.getLayoutParams() == null ? 0 : mHeadView.getLayoutParams().height);
                        AbsListView.LayoutParams p = new AbsListView.LayoutParams(ScreenUtil.getCurrentScreenWidth(this), h);
                        mTopicFootView.setLayoutParams(p);
                        listView.addFooterView(mTopicFootView);
                    } else {
                        mTopicFootView.ShowView(2);
                    }
                } else if (mPageInfo.getDataCount() == 0 && wrapper.getData().getTopTwitter() != null && wrapper.getData().getTopTwitter().size() > 0) {
                    RefreshListView listView = (RefreshListView) mRefreshLy.getmListView();
                    listView.removeFooterView();
                } else {
                    // There are posts: any empty-topic footer is removed and cleared so item
                    // clicks work again, then a normal footer is added.
                    RefreshListView listView = (RefreshListView) mRefreshLy.getmListView();
                    if (mTopicFootView != null) {
                        listView.removeFooterView(mTopicFootView);
                        mTopicFootView = null;
                    }
                    listView.addBaseFootView(new FootView(TopicInfoActivity.this));
                }

                // An IsLastPage of 1 marks the list complete, so no more pages are loaded.
                if (mPageInfo.getIsLastPage() == 1) {
                    mRefreshLy.onLoadComplete();
                }
                }
            }
        }

    }

    @Override
    public Object getData(String json) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can build
        // ResultWrapper<TopicResultInfo> with its data.
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<TopicResultInfo>>() {
        });

    }

    @Override
    public View getEmptyView() {
        // Without a content view there is no empty view; the view it returns retries the first
        // load when tapped.
        if (mContentView != null) {
            return LoadstatueViewFactory.getEmptyViewReleased(this, mContentView, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    firstdata();
                }
            });
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id: back exits, the title scrolls the list to the top, and the
        // send button needs a login and a loaded topic.
        if (v.getId() == mBackTv.getId()) {
            exit();
        } else if (v.getId() == mNameTv.getId()) {
            smoothScrollToIndex();
        } else if (v.getId() == mSendTwutterTv.getId()) {
            if (!LoginManager.getInstance().isLogin()) {
                IntentUtil.toLoginChangeActivity(this);
            } else {
                if (mInfo != null) {
                    IntentUtil.toSendTwitterActivity(this, mInfo);
                }
            }
        }
    }

    // 将第三方登录的结果转交给登录管理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with this one request code are passed on; every result still reaches
        // super.
        if (resultCode == RESULT_OK && requestCode == 11101) {
            UMThirdLoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
