/*
 * Drives the app's home screen, which shows banners, a row of menu tabs, scripts matched to
 * locally installed games, recommended apps, a sign-in prompt and update prompts. initViews binds
 * the views, wires clicks and pull-to-refresh, and starts observing the recommended-app list;
 * initDatas then asks the presenter for matched games, banners, menu tabs and version info, plus
 * sign-in details or a device check depending on login state. The presenter answers through the
 * MainFragmentContract.View callbacks, which fill the adapters and switch visibility. Update
 * download progress goes from the download callback through MyHandler to the dialog. EventBus
 * subscriptions, registered in initViews and unregistered in onDestroy, react to login, logout,
 * profile updates and page-jump requests.
 */
package com.lanberix.assistant.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.arouter.log.ALog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanberix.assistant.R;
import com.lanberix.assistant.adapter.CyclePagerAdapter;
import com.lanberix.assistant.adapter.HomeTabAdapter;
import com.lanberix.assistant.adapter.LocalAppAdapter;
import com.lanberix.assistant.adapter.RecommendGameAdapter;
import com.lanberix.assistant.mvp.contract.MainFragmentContract;
import com.lanberix.assistant.mvp.presenter.MainFragmentPresenterImpl;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.lanberix.assistant.ui.activity.GameScriptListActivity;
import com.lanberix.assistant.ui.activity.MainActivity;
import com.lanberix.assistant.ui.activity.SearchActivity;
import com.lanberix.assistant.ui.activity.appdetail.BmAppDetailActivity;
import com.lanberix.assistant.widget.banner.OnBannerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.tenddata.TCAgent;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.activity.ScriptMarketAndGameActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.vm.AppCommonVM;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.adapter.commadapter.MultiItemTypeAdapter;
import com.drasalia.basecommonlib.base.BamenMvpFragment;
import com.drasalia.basecommonlib.bean.AppInfoEntity;
import com.drasalia.basecommonlib.bean.BannerBean;
import com.drasalia.basecommonlib.bean.GivingRecordsBean;
import com.drasalia.basecommonlib.bean.HomeTabBean;
import com.drasalia.basecommonlib.bean.IntegralMemberBean;
import com.drasalia.basecommonlib.bean.RecommendGameBean;
import com.drasalia.basecommonlib.bean.SignInRewardDetailBean;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.bean.VersionInfoBean;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.dialog.DialogUtils;
import com.drasalia.basecommonlib.dialog.GiveAwayIntegralDialog;
import com.drasalia.basecommonlib.dialog.UpdateDownloadDialog;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.UpdateInfo;
import com.drasalia.basecommonlib.event.ExitAppEvent;
import com.drasalia.basecommonlib.event.GotoPageEvent;
import com.drasalia.basecommonlib.event.LoginCompleteEvent;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.BMToast;
import com.drasalia.basecommonlib.utils.BmGsonUtils;
import com.drasalia.basecommonlib.utils.BmLogUtils;
import com.drasalia.basecommonlib.utils.CheckVersionUtil;
import com.drasalia.basecommonlib.utils.DataPreferencesUtil;
import com.drasalia.basecommonlib.utils.DateUtil;
import com.drasalia.basecommonlib.utils.DisplayUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.ObjectUtils;
import com.drasalia.basecommonlib.utils.PublicParamsUtils;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.utils.StringUtil;
import com.drasalia.basecommonlib.utils.SystemUserCache;
import com.drasalia.basecommonlib.utils.ToastTools;
import com.drasalia.basecommonlib.utils.UrlUtils;
import com.drasalia.basecommonlib.widget.banner.cyclebanner.CyclePageTransformer;
import com.drasalia.basecommonlib.widget.banner.cyclebanner.CycleViewPager;
import com.drasalia.basecommonlib.widget.guide.NewbieGuide;
import com.drasalia.basecommonlib.widget.guide.model.GuidePage;
import com.drasalia.basecommonlib.widget.guide.model.HighLight;
import com.drasalia.basecommonlib.widget.guide.model.RelativeGuide;
import com.drasalia.usercenter.ui.LoginActivity;
import com.drasalia.usercenter.ui.VipCenterActivity;
import com.drasalia.usercenter.utils.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BamenMvpFragment<MainFragmentPresenterImpl> implements MainFragmentContract.View, View.OnClickListener, OnBannerListener {
    /**
     * Message codes understood by MyHandler: DOWNLOAD_STATUS carries a String shown as a toast,
     * DOWNLOAD_UPDATE carries an Integer percentage for the update dialog.
     */
    private static final int DOWNLOAD_STATUS = 0x0003;
    private static final int DOWNLOAD_UPDATE = 0x3e9;

    private ImageView iv_avater;
    private TextView tvMatchedHint;
    private LocalAppAdapter appAdapter;
    private RecyclerView rvTab, rvGame;
    private CycleViewPager banner;
    private CyclePagerAdapter bannerAdapter;
    private RelativeLayout rlSign;
    private TextView tvGameAndScript;
    private HomeTabAdapter tabAdapter;
    private RecyclerView rvRecommendGame;
    private RecommendGameAdapter recommendGameAdapter;

    private SmartRefreshLayout srl;

    private MyHandler mHadler;
    private LinearLayout llRecommend;
    private UpdateDownloadDialog dialogFragment;
    private ImageView ivSignClose;
    private TextView tvSignHint;
    private SignInRewardDetailBean signInRewardDetailBean;
    /**
     * Set at the end of view binding; showSign returns early until it is true, because it touches
     * views that only exist after initViews.
     */
    private boolean isInit = false;

    // 悬浮球
    private ImageView ivActivityGroup; // 拼团活动
    private ImageView ivActivityBtn; // 免费领币

    /**
     * Supplies the recommended-app list; initViews both triggers the first load and observes the
     * LiveData that delivers it, and pull-to-refresh reloads it.
     */
    private AppCommonVM appCommonVM = new AppCommonVM();
    /**
     * Whether the group-buying floating ball is currently slid out to the side; lets
     * doFloatingViewAnimation run only when that state actually changes.
     */
    private boolean mIsFloatViewClose = false;

    /**
     * A positive scroll delta slides the ball 40dp to the right, and a zero or negative delta
     * slides it back to 0. Because the animation only starts on a state change, a run of scroll
     * events in one direction starts it once: dy=5 while shown animates 0→40dp, a further dy=8
     * does nothing, then dy=-3 animates 40dp→0.
     */
    public void doFloatingViewAnimation(int dy) {
        boolean isClose = dy > 0 ? true : false;
        if (mIsFloatViewClose != isClose) {
            if (getActivity() != null && ivActivityGroup != null) {
                // The flag is updated only when an animation will actually start, so the flag and
                // the view's translation stay in step.
                mIsFloatViewClose = isClose;
                ObjectAnimator animation = null;
                if (mIsFloatViewClose) {
                    animation = ObjectAnimator.ofFloat(ivActivityGroup, "translationX",
                            0, DisplayUtils.dp2px(getActivity(), 40));
                } else {
                    animation = ObjectAnimator.ofFloat(ivActivityGroup, "translationX",
                            DisplayUtils.dp2px(getActivity(), 40), 0);
                }
                animation.setDuration(200);
                animation.start();
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        super.initViews();
        // Registering here means a pending sticky UpdateInfo is delivered right away; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        iv_avater = rootView.findViewById(R.id.iv_avater);
        srl = rootView.findViewById(com.zalrezo.gundam.R.id.srl);
        tvMatchedHint = rootView.findViewById(R.id.tv_matched_hint);
        tvMatchedHint.setText(getResources().getString(R.string.is_matcheding_local_game));
        rvTab = rootView.findViewById(R.id.rv_tab);
        rvGame = rootView.findViewById(R.id.rv_game);
        banner = rootView.findViewById(R.id.banner);
        rlSign = rootView.findViewById(R.id.rl_sign);
        tvGameAndScript = rootView.findViewById(R.id.tv_game_and_script);
        rvRecommendGame = rootView.findViewById(R.id.rv_recommend_game);
        llRecommend = rootView.findViewById(R.id.ll_recommend);
        ivSignClose = rootView.findViewById(R.id.iv_sign_close);
        tvSignHint = rootView.findViewById(R.id.tv_sign_hint);

        ivActivityGroup = (ImageView) rootView.findViewById(R.id.iv_activity_group);
        ivActivityBtn = (ImageView) rootView.findViewById(R.id.iv_activity_btn);
        ivActivityGroup.setVisibility(View.GONE); // 默认隐藏拼团悬浮球
        // The group-buying ball and its scroll listener exist only when this flag is set;
        // otherwise the ball stays hidden and doFloatingViewAnimation is never called from
        // scrolling.
        if (BmConstant.ACTIVITY_GROUP) {
            ivActivityGroup.setVisibility(View.VISIBLE);
            NestedScrollView mNestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nsv);
            mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Passes the vertical delta of this scroll step; its sign alone decides hide
                    // or show.
                    doFloatingViewAnimation(scrollY - oldScrollY);
                }
            });
        }

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (layoutParams != null && getActivity() != null && getActivity().getWindowManager() != null) {
            // Banner height is 46% of the display width, truncated to an int: on a 1080 px wide
            // screen 1080 × 0.46 = 496.8, so the banner is 496 px tall.
            layoutParams.height = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.46);
            banner.setLayoutParams(layoutParams);
        }

        ivActivityGroup.setOnClickListener(this);
        ivActivityBtn.setOnClickListener(this);
        ivSignClose.setOnClickListener(this);
        iv_avater.setOnClickListener(this);
        rootView.findViewById(R.id.ll_no_matched_data).setOnClickListener(this);
        rootView.findViewById(R.id.ll_find).setOnClickListener(this);
        rootView.findViewById(R.id.iv_make).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_game).setOnClickListener(this);
        rootView.findViewById(R.id.game_recommend_rl).setOnClickListener(this);
        rootView.findViewById(R.id.tv_sign).setOnClickListener(this);

        // Created here on the main thread, so its default constructor ties it to the main looper
        // and download progress is applied to the dialog there.
        mHadler = new MyHandler(this);
        srl.setEnableLoadMore(false); //设置是否允许加载更多
        srl.setEnableOverScrollDrag(false);//设置是否开启越界拖动（仿苹果效果）
        // A refresh re-requests banners, menu tabs, matched local games, the banner config key and
        // the recommended list. Only requestScriptbyLocalGameOk calls finishRefresh, so the
        // refresh spinner stops when the local-game match answers.
        srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mPresenter.getBannerList(MD5Util.getPublicParams());
            mPresenter.getMenuList(MD5Util.getPublicParams());
            mPresenter.requestScriptbyLocalGame(null);
            // The key is picked by the same mode flag that setSingleKeyBean tests, so a reply for
            // this key is recognised there.
            mPresenter.getSingKeyConfig(BmConstant.ROOT_AND_SHAHE ?
                    "home_banner_img" : "yun_home_banner_img");
            appCommonVM.getCommonList(getMapParams());
        });

        // isInit must be set before showSign. At this point signInRewardDetailBean is still null,
        // so showSign either hides the sign bar or leaves it as is, until setSignInDetail supplies
        // data.
        isInit = true;
        showSign();

        // Adapters must exist before the observer below or any presenter callback tries to fill
        // them.
        initListData();
        appCommonVM.getCommonList(getMapParams());
        // The observer is bound to the hosting activity's lifecycle, not the fragment's, so it
        // stays active as long as the activity does.
        appCommonVM.getCommonListLD().observe(getActivity(), list -> {
            if (list != null) {
                // Keeps at most the first 8 entries; a 10-item page (pageSize 10) shows 8, and a
                // 5-item page shows all 5. An empty list leaves the section unchanged, while a
                // null list hides it and shows a retry toast.
                List<AppInfoEntity> data = list.subList(0, list.size() < 8 ? list.size() : 8);
                if (data != null && data.size() > 0) {
                    llRecommend.setVisibility(View.VISIBLE);
                    recommendGameAdapter.setDatasAndNotify(data);
                }
            } else {
                ToastTools.showToast(getActivity(),"数据为空! 请重试...");
                llRecommend.setVisibility(View.GONE);
            }
        });
        // With the mjbSwitch preference on, the make-wish entry, my-games entry and the whole
        // local-game area are hidden; requestScriptbyLocalGameOk checks the same preference before
        // showing the grid again.
        if (DataPreferencesUtil.getBoolean("mjbSwitch")) {
            rootView.findViewById(R.id.iv_make).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_my_game).setVisibility(View.GONE);
            rootView.findViewById(R.id.rv_game).setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_matched_hint).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the query for the recommended list from the shared public parameters plus fixed
     * fields; packageSizeEnd of Long.MAX_VALUE places no upper bound on package size.
     */
    private Map getMapParams() {
        Map<String, Object> map = PublicParamsUtils.getPublicParams(getActivity());
        map.put("dataId", 3691);              //	数据集id
        map.put("filterRule", 0);            //	过滤规则
        map.put("packageSizeEnd", Long.MAX_VALUE);       //	最大包大小
        map.put("pageSize", 10);                   //	单页记录数
        return map;
    }


    /**
     * Creates the tab, local-game and recommended-game adapters with no data and attaches them;
     * presenter callbacks and the LiveData observer fill them later.
     */
    private void initListData() {
        tabAdapter = new HomeTabAdapter(context, R.layout.item_tab, null);
        tabAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                AppUtils.getTDDefaultGroup();
                // The clicked position indexes straight into the adapter's data, and the tab name
                // is passed on as the title of the page AppUtils.jumpPage opens.
                HomeTabBean tab = tabAdapter.getDatas().get(position);
                Bundle extras = new Bundle();
                extras.putString("title", tab.getName());
                AppUtils.jumpPage(getActivity(), tab, extras);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvTab.setAdapter(tabAdapter);

        appAdapter = new LocalAppAdapter(getContext(), null);
        appAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                AppItemBean appItemBean = appAdapter.getDatas().get(position);
                // The game id is cast from long to int before it is passed to the script list, and
                // the click is reported under the label given last.
                jumpGameScriptList((int) appItemBean.getId(), appItemBean.getName(), appItemBean.getLocalIcon(), "游戏点击");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses on local games return true and are consumed; the tab and
                // recommended lists return false and let them pass through.
                return true;
            }
        });
        rvGame.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        rvGame.setAdapter(appAdapter);


        recommendGameAdapter = new RecommendGameAdapter(getContext(), R.layout.item_recommend_game, null);
        recommendGameAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                AppUtils.saveTDEvent(getContext(),"热门推荐","热门推荐","首页进入");
                AppInfoEntity entity = recommendGameAdapter.getDatas().get(position);
                TCAgent.onEvent(getContext(), "首页MainFragment", "推荐游戏");
                Log.w("initFragments", "appid: " + entity.getApp().getId());
                // The detail page opens only when the app id is non-zero, and the id travels as a
                // String extra named appId.
                if (entity != null && entity.getApp().getId() != 0) {
                    Intent intent = new Intent(context, BmAppDetailActivity.class);
                    intent.putExtra("appId", "" + entity.getApp().getId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvRecommendGame.setAdapter(recommendGameAdapter);
        // Four columns, so the 8-item cap in initViews fills at most two rows.
        rvRecommendGame.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));

        bannerAdapter = new CyclePagerAdapter(getContext());
        bannerAdapter.setListener(this);
        // Auto-scroll is off, so banner pages change only when swiped.
        banner.setAutoScroll(false);
        banner.setAdapter(bannerAdapter);
        initCecalData();
    }

    private void initCecalData() {
    }

    public void hideActivityButton() {
        showActivityButton(false, 0, "");
    }

    /**
     * funcInfoId is a drawable resource id and m becomes the view tag. onClick only acts on this
     * button when the tag is a String, so showing it with an empty string still makes it
     * clickable. hideActivityButton passes false and only hides the view.
     */
    public void showActivityButton(boolean isVisiable, int funcInfoId, String m) {
        if (isVisiable) {
            ivActivityBtn.setImageResource(funcInfoId);
            ivActivityBtn.setVisibility(View.VISIBLE);
            ivActivityBtn.setTag(m);
        } else {
            ivActivityBtn.setVisibility(View.GONE);
        }
    }

    private void jumpGameScriptList(int gameId, String gameName, Drawable localIcon, String reportParamString) {
        TCAgent.onEvent(getContext(), "首页MainFragment", reportParamString);
        // A null game name becomes a non-null string before the script list opens, and the page is
        // told its source is the home screen.
        GameScriptListActivity.Start.startGameScriptList(getContext(), gameId, StringUtil.setNotNullString(gameName), "", localIcon, null, "首页");
    }

    @Override
    public void initDatas() {
        // The emulator result is stored globally before any check reads it; both device
        // verification and the post-login records check are skipped on emulators.
        BmConstant.isEmulator = Util.isEmulator();
        // Logged-in users get their avatar and sign-in details; logged-out users on real devices
        // get the device verification that may open the gift dialog.
        if (SPUtils.isLogin()) {
            setAvater();
            mPresenter.getSignInDetail(MD5Util.getPublicParams());
        } else { // 未登录
            if (!BmConstant.isEmulator) {
                validationEquipmentRequest(); // 验证设备活动
            }
        }
        mPresenter.requestScriptbyLocalGame(null);
        mPresenter.getBannerList(MD5Util.getPublicParams());
        mPresenter.getMenuList(MD5Util.getPublicParams());
        Map<String, Object> publicParams = MD5Util.getPublicParams();
        // The version check sends this app's package name and installed version code so the server
        // can compare them.
        publicParams.put("packageName", getContext().getPackageName());
        publicParams.put("versionNo", CheckVersionUtil.getVersionCode(getContext()));
        mPresenter.getVersion(publicParams);
        mPresenter.getRecommendGame(MD5Util.getPublicParams());
    }

    /**
     * 重新加载app
     */
    public void reLoadApp() {
        // The presenter may not exist yet if this is called before the fragment is set up, in
        // which case nothing happens.
        if (null != mPresenter) {
            mPresenter.requestScriptbyLocalGame(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending progress messages and the delayed backup-run runnable so neither fires
        // after the fragment is gone.
        if (mHadler != null) {
            mHadler.removeCallbacksAndMessages(null);
        }
        DialogUtils.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MainFragmentPresenterImpl initPresenter() {
        return new MainFragmentPresenterImpl();
    }

    @Override
    public void showLoading() {
        showLoadDialog("请稍等");
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void requestScriptbyLocalGameOk(List<AppItemBean> appEntities) {
        hideLoading();
        // A non-empty list hides the hint, shows the grid unless mjbSwitch is on, fills the
        // adapter and ends the pull-to-refresh.
        if (appEntities != null && !appEntities.isEmpty()) {
            tvMatchedHint.setVisibility(View.GONE);
            if (!DataPreferencesUtil.getBoolean("mjbSwitch")) {
                rvGame.setVisibility(View.VISIBLE);
            }
            appAdapter.setDatasAndNotify(appEntities);
            srl.finishRefresh();
            // Outside sandbox mode, a saved run backup is replayed. The file holds three
            // '='-separated fields, name, package and script title: "Game=com.a.b=Daily" sets
            // appName "Game", packageName "com.a.b", scriptTitle "Daily", marks the script to
            // start, and launches the game 10000 ms later.
            if (!BmConstant.ROOT_AND_SHAHE) {
                // 非沙盒模式下延时运行本地备份
                String readFile = MyFileHoop.readFile(Ones.scriptRootPath + "/工程文件/运行备份.pz");
                if (!TextUtils.isEmpty(readFile)) {
                    // The handler is recreated if missing so the delayed launch can still be
                    // posted.
                    if (mHadler == null) {
                        mHadler = new MyHandler(this);
                    }
                    mHadler.postDelayed(() -> {
                        String[] split = readFile.split("=");
                        Ones.appName = split[0];
                        Ones.packageName = split[1];
                        Ones.scriptTitle = split[2];
                        Ones.scriptRunStart = true;
                        runGame(Ones.appName, Ones.packageName);
                    }, 10000);
                }
            }
        } else {
            // A null or empty list shows a flavor-specific "no matched game" hint, hides the grid
            // and still ends the refresh.
            int hintRes;
            if (BmConstant.CURRENT_FLAVOR.equals("hwrenyu1") || BmConstant.CURRENT_FLAVOR.equals("hwrenyu4")) {
                hintRes = R.string.no_matched_local_game_ysj;
            } else {
                hintRes = R.string.no_matched_local_game;
            }
            tvMatchedHint.setText(getResources().getString(hintRes));
            tvMatchedHint.setVisibility(View.VISIBLE);
            rvGame.setVisibility(View.GONE);
            srl.finishRefresh();
        }
    }

    /**
     * Falls back to the built-in five-tab JSON when the argument is null or empty. The grid uses
     * one column per tab up to five: 3 tabs give 3 columns, 7 tabs give 5 columns wrapping to a
     * second row.
     */
    private void setHomeTab(String homeTabJson) {
            String tab = "[\n" +
                "    {\n" +
                "        \"tabId\":1,\n" +
                "        \"tabName\":\"腳本市場\",\n" +
                "        \"tabIcon\":\"http://dl.tabicons.example/helpImg/ic_script_market.png\",\n" +
                "        \"tabShowGuide\":0,\n" +
                "        \"tabShowNew\":0,\n" +
                "        \"tabPath\":\"/app/ScriptMarketActivity\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"tabId\":2,\n" +
                "        \"tabName\":\"薅羊毛\",\n" +
                "        \"tabIcon\":\"http://dl.tabicons.example/helpImg/ic_wool_column.png\",\n" +
                "        \"tabShowGuide\":0,\n" +
                "        \"tabShowNew\":1,\n" +
                "        \"tabPath\":\"/app/OneStartUpActivity\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"tabId\":3,\n" +
                "        \"tabName\":\"客服中心\",\n" +
                "        \"tabIcon\":\"http://dl.tabicons.example/helpImg/ic_help.png\",\n" +
                "        \"tabShowGuide\":0,\n" +
                "        \"tabShowNew\":0,\n" +
                "        \"tabPath\":\"/app/HelpActivity\"\n" +
                "    },\n" +
                " {\n" +
                "        \"tabId\":4,\n" +
                "        \"tabName\":\"会员中心\",\n" +
                "        \"tabIcon\":\"http://dl.tabicons.example/helpImg/ic_vip.png\",\n" +
                "        \"tabShowGuide\":0,\n" +
                "        \"tabShowNew\":0,\n" +
                "        \"tabPath\":\"/user/VipCenterActivity\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"tabId\":5,\n" +
                "        \"tabName\":\"推廣有獎\",\n" +
                "        \"tabIcon\":\"http://dl.tabicons.example/helpImg/ic_promote.png\",\n" +
                "        \"tabShowGuide\":0,\n" +
                "        \"tabShowNew\":1,\n" +
                "        \"tabPath\":\"/user/PromoteActivity\"\n" +
                "    }\n" +
                "]";
        List<HomeTabBean> homeTabs =((List<HomeTabBean>) BmGsonUtils.fromJson(TextUtils.isEmpty(homeTabJson) ? tab : homeTabJson, new TypeToken<List<HomeTabBean>>() {
        }.getType()));
        // A null parse result leaves the existing tabs and layout untouched.
        if (homeTabs != null) {
            rvTab.setLayoutManager(new GridLayoutManager(getContext(), Math.min(homeTabs.size(), 5)));
            tabAdapter.setDatasAndNotify(homeTabs);
        }
    }

    /**
     * Posting to rvTab runs the guide after the next layout pass so the tab children exist. Tabs
     * with jump type 1 are highlighted with the script guide above them and type 2 with the wool
     * guide to the right; the game-and-script entry is always highlighted. Each highlight uses
     * getChildAt(i), so it relies on the child at index i showing data item i.
     */
    private void showGuide() {
        rvTab.post(() -> {
            GuidePage page = GuidePage.newInstance();
            if (tabAdapter != null && tabAdapter.getDatas().size() > 0) {
                for (int i = 0; i < tabAdapter.getDatas().size(); i++) {
                    HomeTabBean homeTabBean = tabAdapter.getDatas().get(i);
                    if (homeTabBean.getJumpType() == 1 || homeTabBean.getJumpType() == 2) {
                        int pageId = R.layout.guide_script;
                        int gravity = Gravity.TOP;
                        if (homeTabBean.getJumpType() == 1) {
                            pageId = R.layout.guide_script;
                            gravity = Gravity.TOP;
                        } else if (homeTabBean.getJumpType() == 2) {
                            pageId = R.layout.guide_wool;
                            gravity = Gravity.RIGHT;
                        }
                        page.addHighLight(rvTab.getChildAt(i), HighLight.Shape.ROUND_RECTANGLE, 10,
                                -3, new RelativeGuide(pageId, gravity, 20));
                    }

                }
            }
            page.addHighLight(tvGameAndScript, HighLight.Shape.ROUND_RECTANGLE, 10,
                    20, new RelativeGuide(R.layout.guide_game_script, Gravity.RIGHT, 20));
            NewbieGuide.with(getActivity()).setLabel("homeGuide").addGuidePage(page).show();
        });
    }

    /**
     * Replaces the banner data with a JSON list; an empty string returns at once, and parse
     * failures are caught and only printed.
     */
    private void setBannerData(String json) {
        Log.w("setBannerList", "json : " + json);
        if (TextUtils.isEmpty(json)){
            return;
        }
        try {
            List<BannerBean> banners = (List<BannerBean>) BmGsonUtils.fromJson(json,
                    new TypeToken<List<BannerBean>>() {
                    }.getType());
            if (banners != null) {
                for (BannerBean bean : banners) {
                }
                bannerAdapter.getData().clear();
                bannerAdapter.getData().addAll(banners);
                // Setting the adapter again after swapping the data rebuilds the cyclic pages, and
                // the transformer is recreated for the new adapter.
                banner.setAdapter(bannerAdapter);
                banner.setPageTransformer(new CyclePageTransformer(banner));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRecommendGame(DataObject<List<RecommendGameBean>> dataObject) {

    }

    /**
     * Acts only on status 1 with a non-empty download URL. The update is forced when
     * forceUpdateState is 1 or compatibility is above the installed version code, for example
     * compatibility 120 against installed 115. Otherwise dialogFrequency 2 limits the prompt to
     * once per user per day through updateStatus, and any other value prompts every time.
     */
    @Override
    public void setVersionInfo(DataObject<VersionInfoBean> dataObject) {
        if (dataObject.getStatus() == 1) {
            ALog.i("获取当前版本信息");
            if (dataObject.getContent() != null) {
                if (!TextUtils.isEmpty(dataObject.getContent().getDownloadUrl())) {
                    ALog.i("提示最新版本更新提示");
                    VersionInfoBean content = dataObject.getContent();
                    if (TextUtils.equals("1", String.valueOf(content.getForceUpdateState())) ||
                            dataObject.getContent().getCompatibility() > CheckVersionUtil.getVersionCode(context)) { //强更
                        showUpdateDialog(getContext(), content);
                    } else {
                        if (content.getDialogFrequency() == 2) {// 每天只弹出一次
                            updateStatus(content);
                        } else {
                            showUpdateDialog(getContext(), content);
                        }
                    }
                }
            }
        }
    }

    /**
     * The bar shows only after view binding, when today is not yet marked signed and detail data
     * has arrived. Logged-in users see their streak and today's points, for example a streak of 3
     * and points "10" gives a 3-day streak line with 10 points; logged-out users see a generic
     * prompt. Otherwise the bar is hidden.
     */
    public void showSign() {
        if (!isInit) {
            return;
        }
        if (!SPUtils.isSignIn() && signInRewardDetailBean != null) {
            if (SPUtils.isLogin()) { //已登录
                rlSign.setVisibility(View.VISIBLE);
                Spanned sp;
                if (signInRewardDetailBean.getSequentialDay() > 0) {
                    sp = Html.fromHtml("连续签到<font color='#FDCE17'>" + signInRewardDetailBean.getSequentialDay() +
                            "</font>天，今日签到可得<font color='#FDCE17'>" + signInRewardDetailBean.getIntegralStr() + "</font>积分");
                } else {
                    sp = Html.fromHtml("今日签到可得<font color='#FDCE17'>" + signInRewardDetailBean.getIntegralStr() + "</font>积分");
                }
                tvSignHint.setText(sp);
            } else {
                rlSign.setVisibility(View.VISIBLE);
                tvSignHint.setText("签到领积分，积分兑换会员");
            }
        } else {
            rlSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGivingRecords(GivingRecordsBean givingRecordsBean, int activityType) {
        // Only activity type 2 is handled. Available points open the gift dialog; none stores an
        // existence record, which makes getNewRecords and validationEquipmentRequest skip their
        // requests from then on.
        if (givingRecordsBean != null) {
            if (activityType == 2) {
                if (givingRecordsBean.getGivingIsOrNot() == 1) {// 有可用积分
                    GiveAwayIntegralDialog giveAwayIntegralDialog = new GiveAwayIntegralDialog();
                    giveAwayIntegralDialog.show(getFragmentManager(), "giveAwayIntegral");
                } else {
                    AppUtils.saveExistenceRecord(); // 没有可用积分 不再赠送
                }
            }
        }
    }

    // 验证设备 返回结果
    @Override
    public void setValidationEquipmentResult(Boolean isEquipment) {
        // A verified device gets the gift dialog, and closing it reveals the free-gift button so
        // it can be reopened from onClick. An unverified device stores the existence record, so
        // the check is not repeated.
        if (isEquipment) {
            GiveAwayIntegralDialog giveAwayIntegralDialog = new GiveAwayIntegralDialog();
            giveAwayIntegralDialog.setGiveAwayCloseListener(() -> { // 弹窗关闭监听回调
                showActivityButton(true, R.drawable.ic_new_welfare, ""); //显示 免费好礼
            });
            giveAwayIntegralDialog.show(getChildFragmentManager(), "giveAwayIntegralNotLogin");
        } else {
            AppUtils.saveExistenceRecord();
        }
    }


    @Override
    public void setSignInDetail(DataObject<SignInRewardDetailBean> signInRewardDetail) {
        // On status 1, a signIsOrNot of 1 stores today's date so SPUtils.isSignIn turns true and
        // showSign hides the bar. The bean is stored before showSign because showSign reads it,
        // and is also handed to the hosting activity. Other statuses toast the server message, or
        // a network error when it is empty.
        if (signInRewardDetail.getStatus() == 1) {
            if (signInRewardDetail.getContent().getSignIsOrNot() == 1) { // 1:已签到
                SPUtils.saveSignInDate();
            }
            signInRewardDetailBean = signInRewardDetail.getContent();
            showSign();
            ((MainActivity) getActivity()).setSignDetail(signInRewardDetail.getContent());
        } else {
            ToastTools.showToast(context, TextUtils.isEmpty(signInRewardDetail.getMsg()) ?
                    getString(R.string.network_err) : signInRewardDetail.getMsg());
        }
    }

    /**
     * obj is the Integer percentage posted by onProgress; 42 sets the bar to 42 and the button
     * text to "42%". Nothing happens if the dialog or its widgets are not there.
     */
    private void updateLoadingProgress(Object obj) {
        if (obj != null && dialogFragment != null && dialogFragment.getButton() != null && dialogFragment.getPro() != null) {
            int progress = (int) obj;
            dialogFragment.getPro().setProgress(progress);
            dialogFragment.getButton().setText(progress + "%");
            dialogFragment.getButton().setBackgroundResource(R.drawable.bg_update);
        }
    }

    /**
     * A new dialog is made only when none exists or the current one is not showing, so repeated
     * version checks do not stack dialogs. Confirming disables the button and starts the download;
     * declining dismisses it and, under the same forced-update test as setVersionInfo, finishes
     * the activity.
     */
    private void showUpdateDialog(Context context, VersionInfoBean versionInfo) {
        if (ObjectUtils.isEmpty(dialogFragment) || dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing()) {
            dialogFragment = UpdateDownloadDialog.newInstance(versionInfo);
            dialogFragment.setOnButtonClickListener(new UpdateDownloadDialog.OnButtonClickListener() {
                @Override
                public void onPositiveClick(View v) {
                    dialogFragment.getButton().setClickable(false);
                    download(context, versionInfo);
                }

                @Override
                public void onNoStronger(View v) {
                    BmLogUtils.e("autoUpdate", "onNegativeClick");
                    dialogFragment.dismissAllowingStateLoss();
                    if (TextUtils.equals("1", String.valueOf(versionInfo.getForceUpdateState())) ||
                            versionInfo.getCompatibility() > CheckVersionUtil.getVersionCode(context)) { //强更
                        getActivity().finish();
                    }
                }
            });
            // Showing only when not already added keeps the dialog from being added to the
            // FragmentManager twice.
            if (!dialogFragment.isAdded()) {
                dialogFragment.show(getChildFragmentManager(), "update");
            }
        }
    }

    /**
     * An empty URL only shows a toast. Progress is sent as DOWNLOAD_UPDATE messages through
     * mHadler, which delivers them to updateLoadingProgress on the main looper.
     */
    private void download(Context context, VersionInfoBean versionInfo) {
        if (TextUtils.isEmpty(versionInfo.getDownloadUrl())) {
            BMToast.show(context, "下载链接错误");
            return;
        }
        TCAgent.onEvent(context, "点击强更", "开始下载");
        OkHttpUtils.getInstance().downApk(versionInfo.getDownloadUrl(), new OkHttpUtils.DownloadCallback() {
            @Override
            public void onProgress(long current, long total, int progress) {
                Message message = Message.obtain();
                message.what = DOWNLOAD_UPDATE;
                message.obj = progress;
                if (mHadler != null) {
                    mHadler.sendMessage(message);
                }
            }

            @Override
            public void onComplete(final File apk) {
                TCAgent.onEvent(getContext(), "点击强更", "下载成功");
                dialogFragment.dismissAllowingStateLoss();
                // 给安装包授予644权限
                String command[] = {"chmod", "644", apk.getAbsolutePath()};
                ProcessBuilder pb = new ProcessBuilder(command);
                try {
                    pb.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AppUtils.installApk(context, apk);
                // The activity is finished right after the package is handed to the installer.
                getActivity().finish();
            }

            @Override
            public void onFail(String failInfo) {
                BmLogUtils.e("download", "onFailure " + failInfo);
                TCAgent.onEvent(context, "点击强更", "下载失败");
                // Any download failure leads to the retry dialog, which can call download again.
                showUpdateFailureDialog(context, versionInfo);
            }
        });
    }

    /**
     * The dialog is built on the UI thread because this is reached from the download callback.
     * Button code 3 retries the download and 2 finishes the activity; any other code does nothing.
     */
    private void showUpdateFailureDialog(Context context, VersionInfoBean versionInfo) {
        getActivity().runOnUiThread(() -> {
            BMDialogUtils.getDialogTwoBtn(getActivity(), "下载失败，是否重新下载？", "取消", "确定",
                    (builder, which) -> {
                        if (which == 3) { // 确定
                            download(context, versionInfo);
                        } else if (which == 2) { // 取消
                            getActivity().finish();
                        }
                    }).show();
        });
    }

    /**
     * 非强制更新，每个用户每天只提示一次
     *
     * @param versionInfo
     */
    public void updateStatus(VersionInfoBean versionInfo) {
        if (!DateUtil.isSameDate(DataPreferencesUtil.getLong("versionCodeDate"), System.currentTimeMillis())) {
            DataPreferencesUtil.removeKey("updateUserList");
            String userId = String.valueOf(SystemUserCache.getSystemUserCache().id);
            List<String> updateUserList = DataPreferencesUtil.getList("updateUserList", "listSize", "userId");
            DataPreferencesUtil.putLong("versionCodeDate", System.currentTimeMillis());
            updateUserList.add(userId);
            DataPreferencesUtil.putList("updateUserList", "listSize", "userId", updateUserList);
            showUpdateDialog(getContext(), versionInfo);
        } else {
            String userId = String.valueOf(SystemUserCache.getSystemUserCache().id);
            List<String> updateUserList = DataPreferencesUtil.getList("updateUserList", "listSize", "userId");
            boolean updateUser = true;
            boolean contain = false;
            for (int i = 0; i < updateUserList.size(); i++) {
                if (TextUtils.equals(userId, updateUserList.get(i))) {
                    contain = true;
                }
            }
            if (!contain) {
                updateUser = false;
                showUpdateDialog(getContext(), versionInfo);
            }
            // updateUser is false only when the user was missing from the list, so the id is
            // appended exactly once per day.
            if (!updateUser) { // 用户不在本地记录中
                String userIdPZVersionCode = String.valueOf(SystemUserCache.getSystemUserCache().id);
                List<String> userList = DataPreferencesUtil.getList("updateUserList", "listSize", "userId");
                userList.add(userIdPZVersionCode);
                DataPreferencesUtil.putList("updateUserList", "listSize", "userId", userList);
            }
        }
    }

    /**
     * Routes clicks by view id. Several entries (my games, more games, avatar, make-wish) send
     * logged-out users to the login screen instead of their target page.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_find) {
            TCAgent.onEvent(getContext(), "首页MainFragment", "顶部搜索");
            SearchActivity.jumpSearch(context, 0);
        } else if (view.getId() == R.id.ll_my_game) {
            if (!SPUtils.isLogin()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                TCAgent.onEvent(getContext(), "首页MainFragment", "我的游戏和脚本");
                startActivity(new Intent(getContext(), ScriptMarketAndGameActivity.class));
            }
        } else if (view.getId() == R.id.game_recommend_rl) {
            if (!SPUtils.isLogin()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                TCAgent.onEvent(getContext(), "BmMoreActivity", "更多游戏");
                ARouter.getInstance().build("/app/GameModActivity").navigation();
            }
        } else if (view.getId() == R.id.iv_avater) {
            if (!SPUtils.isLogin()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                TCAgent.onEvent(getContext(), "首页MainFragment", "用户头像");
                ((MainActivity) getActivity()).gotoMine();
            }
        } else if (view.getId() == R.id.iv_make) {
            if (!SPUtils.isLogin()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                AppUtils.saveTDEvent(getContext(),"求脚本","首页求脚本入口","首页求脚本入口");
                ARouter.getInstance().build("/developer/MakeWishActivity").navigation();
            }
        } else if (view.getId() == R.id.ll_no_matched_data) {
            tvMatchedHint.setText(getResources().getString(R.string.is_matcheding_local_game));
            tvMatchedHint.setEnabled(false);
            mPresenter.requestScriptbyLocalGame(null);
        } else if (view.getId() == R.id.iv_sign_close) {
            // Closing the bar stores today's sign-in date just as signing in does, so showSign
            // hides it until SPUtils.isSignIn turns false again.
            SPUtils.saveSignInDate();
            showSign();
        } else if (view.getId() == R.id.tv_sign) {
            if (!SPUtils.isLogin()) { // 未登录
                // Logged-out users go to login with the sign-in page named as the page to open
                // after login.
                ARouter.getInstance().build("/user/LoginActivity").withString("jumpPage", "/user/SignInActivity").navigation();
            } else {
                ARouter.getInstance().build("/user/IntegralMallActivity").withBoolean("autoSing", true).navigation();
            }
        } else if (view.getId() == R.id.iv_activity_btn) { // 免费领币
            // Requires the String tag set by showActivityButton, and reopens the gift dialog by
            // calling setValidationEquipmentResult(true); any other tag only shows a toast.
            if (view.getTag() != null && view.getTag() instanceof String) {
                setValidationEquipmentResult(true);
            } else {
                toast("点击异常");
            }
        } else if (view.getId() == R.id.iv_activity_group) { // 拼团活动
            AppUtils.saveTDEvent(getContext(),"首页悬浮球点击","拼团活动","拼团活动点击");
            ARouter.getInstance().build("/app/JoinGroupActivity").navigation();
        }
    }

    /**
     * Sticky, so an update posted before registration is still handled; removing it afterwards
     * stops it from being redelivered on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateInfo info) {
        setAvater();
        EventBus.getDefault().removeStickyEvent(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(ExitAppEvent event) {
        // On logout the avatar falls back to the default image.
        iv_avater.setImageResource(R.drawable.weidenglu_touxiang);
    }

    /**
     * Page codes: 4 VIP center, 1 my page, 2 points mall, 3 promotion, 5 open game, 6 earn coins,
     * 7 points payment, 8 buy a script outright. Any other code is ignored. Codes 2, 3, 7 and 8
     * pass otherParameters on as gamePackage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpVip(GotoPageEvent event) {
        if (event.getToPage() == 4) { // 打开 会员中心
            VipCenterActivity.startVipCenter(getContext(), event.getVipState(), event.getOtherParameters());
        } else if (event.getToPage() == 1) { // 打开我的页面
            ((MainActivity) getActivity()).gotoMine();
        } else if (event.getToPage() == 2) { // 打开积分商城
            ARouter.getInstance().build("/user/IntegralMallActivity").withString("gamePackage", event.getOtherParameters()).navigation();
        } else if (event.getToPage() == 3) { // 打开推广页
            ARouter.getInstance().build("/user/PromoteActivity").withString("gamePackage", event.getOtherParameters()).navigation();
        } else if (event.getToPage() == 5) { // 打开游戏
            // reloadScript is set before the game opens. Sandbox run type opens the game in the
            // sandbox; otherwise the app is opened directly and the small floating window shown.
            // Either way the floating window's script list is reloaded.
            Ones.reloadScript = true;
            if (SPUtils.getRunType().equals("sandbox")) {
                ShaheUtils.openShaheGame(event.getOtherParameters(), context);
            } else {
                AppUtils.openApp(Ones.context, event.getOtherParameters());
                FloatingShow.showSmallWindow();
            }
            FloatingShow.bigWindow.interface1.reloadScript(); // 刷新脚本列表
        } else if (event.getToPage() == 6) { // 我要赚币
            ARouter.getInstance().build("/app/OneStartUpActivity").navigation();
        } else if (event.getToPage() == 7) { // 积分支付
            ARouter.getInstance().build("/user/IntegralPayActivity").withString("gamePackage", event.getOtherParameters()).navigation();
        } else if (event.getToPage() == 8) { // 买断
            ARouter.getInstance().build("/app/AloneBuyScriptActivity")
                    .withString("gamePackage", event.getOtherParameters())
                    .withInt("scriptId", Integer.parseInt(event.getScriptId())).navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCompleteEvent(LoginCompleteEvent messageEvent) {
        setAvater();
        mPresenter.getSignInDetail(MD5Util.getPublicParams());
        hideActivityButton();
        if (!messageEvent.isRegisterToLogin && !BmConstant.isEmulator) { // 注册登录不会进入
            getNewRecords();
        }
    }

    /**
     * Queries type-2 giving records only while no existence record is stored; the answer arrives
     * in setGivingRecords.
     */
    private void getNewRecords() {
        if (!AppUtils.isExistenceRecord()) //不存在领取记录
            mPresenter.getGivingRecords(2);   // 查询赠送记录
    }

    /**
     * Requests device verification only without an existence record and off emulators; the answer
     * arrives in setValidationEquipmentResult.
     */
    private void validationEquipmentRequest() {
        if (!AppUtils.isExistenceRecord() && !BmConstant.isEmulator) //不存在领取记录 并且非模拟器时进行验证设备
            mPresenter.validationEquipment(MD5Util.getPublicParams());
    }

    /**
     * Shows the saved avatar URL as a circle, with the default image as placeholder, or the
     * default image directly when no URL is stored.
     */
    private void setAvater() {
        if (!TextUtils.isEmpty(SPUtils.getUserAvatar())) {
            BmImageLoader.displayCircleImage(this, SPUtils.getUserAvatar(),iv_avater, R.drawable.weidenglu_touxiang);
        } else {
            iv_avater.setImageResource(R.drawable.weidenglu_touxiang);
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_main;
    }


    /**
     * Positions at or beyond the current data size are ignored, so a click racing a data swap
     * cannot index past the list.
     */
    @Override
    public void OnBannerClick(int position) {
        AppUtils.saveTDEvent(getContext(),"Banner点击","Banner点击","Banner点击index =" + position);
        List<BannerBean> data = bannerAdapter.getData();
        if(data==null)
            return;
        if (data.size() > position) {
            AppUtils.jumpPage(getActivity(), data.get(position), null);
        }
    }

    /**
     * Launches the game through the sandbox helper, using the name for both name arguments; the
     * result passed back to the callback is ignored.
     */
    private void runGame(String name, String packageName) {
        ShaheUtils.runGameHandle(getActivity(), name, name, packageName, integer -> {
        });
    }


    /**
     * Replies with a status other than 1 are dropped, and the banner config key is explicitly
     * ignored. integral_member is URL-decoded and parsed into the global points config. home_tab
     * is URL-decoded, cached, applied through setHomeTab, and then used for the guide, which needs
     * the new tab data in the adapter first.
     */
    @Override
    public void setSingleKeyBean(DataObject<SingleKeyBean> bean, String key) {
        if (bean.getStatus() != 1)
            return;
        String value = bean.getContent().getValue();
        if (!(BmConstant.ROOT_AND_SHAHE ? "home_banner_img" : "yun_home_banner_img").equals(key)) {
            if ("integral_member".equals(key)) {
                BmConstant.INTEGRAL_CONFIG = BmGsonUtils.fromJson(UrlUtils.URLDecoderString(value), IntegralMemberBean.class);
            } else if ("home_tab".equals(key)) {
                String s = UrlUtils.URLDecoderString(value);
                Log.w("getSingKeyConfig", "设置tab: " + s);
                SPUtils.cacheHomeTabJson(s);
                setHomeTab(s);
                showGuide();
            }
        }
    }

    /**
     * A null reply or an empty list keeps the current banners; otherwise the data is replaced and
     * the pager rebuilt as in setBannerData.
     */
    @Override
    public void setBannerList(DataObject<List<BannerBean>> bean) {
        Log.w("setBannerList", "bean: " + new Gson().toJson(bean));
        if (bean == null || bean.getContent().size() <= 0)
            return;
        bannerAdapter.getData().clear();
        bannerAdapter.getData().addAll(bean.getContent());
        banner.setAdapter(bannerAdapter);
        banner.setPageTransformer(new CyclePageTransformer(banner));
    }

    /**
     * Switches the tab row to a horizontal list, replacing the grid that setHomeTab sets;
     * whichever callback runs last decides the layout. With mjbSwitch on, tabs with the
     * script-market name are removed through the iterator so the loop can keep traversing without
     * ConcurrentModificationException.
     */
    @Override
    public void setMenuList(DataObject<List<HomeTabBean>> bean) {
        if (bean == null || bean.getContent().size() <= 0)
            return;
        rvTab.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        if (DataPreferencesUtil.getBoolean("mjbSwitch") && bean.getContent() != null && bean.getContent().size() > 0) {
            Iterator<HomeTabBean> iterator = bean.getContent().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getName().equals("脚本市场")) {
                    iterator.remove();
                }
            }
        }
        tabAdapter.setDatasAndNotify(bean.getContent());
    }


    /**
     * Holds the fragment through a WeakReference so queued messages do not keep a destroyed
     * fragment alive; onDestroy also clears its queue.
     */
    static class MyHandler extends Handler {
        private WeakReference<MainFragment> fragment;

        private MyHandler(MainFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the two download codes are handled; any other message code is ignored.
            switch (msg.what) {
                case DOWNLOAD_STATUS:
                    String data = (String) msg.obj;
                    BMToast.show(fragment.get().getActivity(), data);
                    break;
                case DOWNLOAD_UPDATE:
                    fragment.get().updateLoadingProgress(msg.obj);
                    break;
            }
        }
    }
}
