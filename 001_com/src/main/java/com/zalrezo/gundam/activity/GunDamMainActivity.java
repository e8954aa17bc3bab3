/*
 * Hosts the app's main screen: four page views stacked in one FrameLayout, a bottom tab bar, a
 * left drawer menu and ADManager popup ads. changeShowViewAndTab makes one page visible by
 * matching its class name, the same name kept in the Intent extra "main_view_class_key", so
 * onStart, onNewIntent and setBottomTabsData can restore or change the page. The static nowPage
 * and the field whatPage record the current page. ADManager callbacks and delayed Handler messages
 * read them when they fire, and show a popup only if it belongs to the page still shown. Receivers
 * and EventBus are set up in onCreate and onStart and released in onPause, onStop and onDestroy.
 */
package com.zalrezo.gundam.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.fengwo.appmarket.view.AppMarketView;
import com.zalrezo.gundam.fengwo.contract.GunDamActivityContract;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.model.UpdateMainVersionModel;
import com.zalrezo.gundam.fengwo.presenter.GunDamMainActivityPresenter;
import com.zalrezo.gundam.fengwo.ui.fragment.LeftMenuFragment;
import com.zalrezo.gundam.fengwo.ui.view.BottomTabItemView;
import com.zalrezo.gundam.fengwo.ui.widget.HookPopGuide;
import com.zalrezo.gundam.fengwo.ui.widget.HookPopToast;
import com.zalrezo.gundam.fengwo.ui.widget.PowerLevelingView;
import com.zalrezo.gundam.inf.SmoothToIndexCallBack;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.loadstate.HomeListener;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ShuJuMaiDianManager;
import com.zalrezo.gundam.manager.alarmtask.AlarmTaskManager;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.manager.ydl.YDLTimerTaskManager;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.HomeRequestInfo;
import com.zalrezo.gundam.service.PushServices;
import com.zalrezo.gundam.tools.collectdata.CollectDataConstant;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.event.UpdateHookEvent;
import com.zalrezo.gundam.tools.mobclick.MobClickManager;
import com.zalrezo.gundam.tools.preparadata.PreparaLoadManager;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.tools.reyun.RYManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.HookUtil;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.UpDateVersionUtil;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.version.VersionManager;
import com.zalrezo.gundam.view.DialogFatory;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInBottom;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInRight;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.view.user.BadgeView;
import com.zalrezo.gundam.view.vip.VipView;
import com.zalrezo.mobileanjian.ipc.MqAgent;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.ToastUtil;
import com.beltato.core.basecontent.helper.AppManager;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.beltato.core.utils.jsons.JsonUtil;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.kernel.BaseDownloadInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class GunDamMainActivity extends BaseLocalActionbarActivity implements
        View.OnClickListener, GunDamActivityContract.IView {
    /**
     * 程序再次点击退出程序的时间间隔
     */
    private static final long EXIT_APP_TIME_INTERVAL = 3000l;
    /**
     * 记录当前页
     */
    public static int nowPage = 1;
    /**
     * Null until initView runs; closeSlidingMenu and setSlidingMenuOpenListener check for null,
     * the other drawer helpers do not.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Holds the last listener passed to setSlidingMenuOpenListener, so onDestroy can detach it
     * from the drawer.
     */
    private DrawerLayout.DrawerListener mListener;
    private RelativeLayout mRlayBottom;
    /**
     * Looked up in initView; initViewAndTab copies them into tabs, so they must be found first.
     */
    private BottomTabItemView tabVip, tabAppMarket, tabGame, tabHome;
    /**
     * 首页，应用市场，VIP专享 , 火影代练
     */
    private FrameLayout mainFraly;
    /**
     * Not read or written anywhere in this class.
     */
    private BadgeView myRightUpNum;
    /**
     * Index 0 to 3 hold the index, app market, VIP and power-leveling views, in that order;
     * whatPage, tabs and modelID all use the same index.
     */
    private List<View> views;
    /**
     * Tab buttons in the same order as views, so tabs.get(i) is selected exactly when views.get(i)
     * is the shown page.
     */
    private List<View> tabs;
    /**
     * 双击点击时间间隔
     */
    private static final long DOUBLE_TIME_INTERVAL = 700l;
    /**
     * Finishes this activity when the broadcast's "mark01" extra is 111; a missing extra reads as
     * 0 and does nothing. Registered in onStart, unregistered only in onDestroy.
     */
    BroadcastReceiver exitUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("mark01", 0);
            if (position == 111) {
                finish();
            }
        }
    };
    /**
     * Created in onCreate and stopped in onDestroy; its callback marks a home press and hides the
     * bottom ad popup.
     */
    private HomeListener homeListener;
    /**
     * Bundle key under which onSaveInstanceState stores whatPage and onCreate reads it back.
     */
    private static final String INDEX_KEY = "index_key";
    /**
     * 点击退出程序的时间
     */
    private long clickBackTime = 0;
    /**
     * Built in initData; HomeRequest sends through it, so a home-key broadcast must not arrive
     * before initData has run.
     */
    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * 点击双击时间
     */
    private long clickOneTime = 0;
    /**
     * Index of the selected page, set by changeShowViewAndTab and restored from saved state.
     * Example: on the VIP page it is 2, so the home-key receiver sends model id 1002.
     */
    private int whatPage;

    private BaseApplication application;

    /**
     * Set true by the home-press callback; nothing in this class sets it back to false.
     */
    public static boolean isCheckHome = false;
    public static boolean isNewVersion = false;
    /**
     * Set true by onWindowFocusChanged. onResume shows the child-to-father popup only once it is
     * true, so an onResume before the window first gets focus hides that popup.
     */
    public static boolean isNewVersion2 = false;
    //首页，应用市场，VIP专享 , 火影代练请求码对应
    private int[] modelID = {1001, 1003, 1002, 1004};
    /**
     * Created 800 ms after onCreate by a delayed Handler message, so it stays null until that
     * message runs.
     */
    private UpdateMainVersionModel model;
    private GunDamMainActivityPresenter mGundamMainActivityPresenter;

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and acts only on reason "homekey", which the system
     * sends when Home is pressed.
     */
    BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (TextUtils.equals(reason, "homekey")) {
                // Tells the server which page was open, using modelID[whatPage]; for example
                // whatPage 1 sends 1003.
                HomeRequest(modelID[whatPage]);
                // Unregisters itself after one home press; onStart registers it again, and onStop
                // also unregisters it.
                mHomeKeyEventReceiver.unregisterReceiver();
                //此处取消一次广播后广播失效，需要用到时，在onStart中进行注册
            }
        }
    };
    /**
     * Handles the install-result broadcast by offering to delete the downloaded APK. Registered in
     * onCreate and in every onStart, unregistered in onPause and onDestroy.
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadApkInfo info = (DownloadApkInfo) intent.getSerializableExtra(MyValues.getInstance().INSTALL_APP_RESULT_DEMO);
            // The file path is saveDir and saveName joined directly, so it is only right if
            // saveDir already ends with a path separator.
            DialogFatory.getInstance().deleteApk(GunDamMainActivity.this, info.getSaveDir() + info.getSaveName(), info.getGameName());
        }
    };
    /**
     * The Handler created by the latest showAd call; its queued message is removed before it is
     * replaced.
     */
    private Handler outTomeShowAdHandler;
    /**
     * True on every page except power leveling; onBackPressed uses it to choose between the
     * double-press exit and the power-leveling routing.
     */
    private boolean showBottomBar = true;
    private HookPopToast hookPopToast;
    private HookPopGuide hookPopGuide;
    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity, the
     * main thread.
     */
    private Handler popupHandler = new Handler() {
        // 该方法运行在主线程中
        // 接收到相应信息后执行相应的操作
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// hookPopToast
                    // Message 0 builds a fresh toast popup each time and anchors it under the
                    // tab_game view; it is not focusable, so key and back events keep going to the
                    // activity.
                    hookPopToast = new HookPopToast(GunDamMainActivity.this);
                    hookPopToast.setFocusable(false);
                    hookPopToast.showAsDropDown(findViewById(R.id.tab_game));
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().initParams();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 1");
        // Registration lets the two onEventMainThread methods below receive PushEvent and
        // UpdateHookInfoEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this); // 注册EventBus
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 2");
        setContentView(R.layout.main_activity);

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 9");
        YDLTimerTaskManager.getInstance().startTimer();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 3");

        // Only a recreated activity has a saved Bundle; on a fresh launch whatPage stays 0 until a
        // page is shown.
        if (savedInstanceState != null) {
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 4");
            whatPage = savedInstanceState.getInt(INDEX_KEY);
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 5");
        }

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 6");
        ADManager.getInstance().getAdList();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 7");

        // Built with the application context, so the service intent does not hold a reference to
        // this activity.
        Intent pushService = new Intent(getApplicationContext(), PushServices.class);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 8");
        startService(pushService);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 10");

        application = (BaseApplication) getApplication();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 11");
        homeListener = new HomeListener(getApplicationContext());
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 12");
        // Home presses hide the bottom ad popup at once, so it is not still on screen when the
        // user comes back.
        homeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                isCheckHome = true;
                ADManager.getInstance().hiddenADPWinBottom();
            }

            @Override
            public void onHomeLongPressed() {
                CLog.sysout("长安home键");
            }
        });
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 13");

        /** 设置广告刷新监听器 */
        setIndexAdListener();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 14");

        // Registered here and again in onStart, while onPause unregisters it, so it is active only
        // between onStart and the next onPause.
        installReceiver.registerReceiver(this,
                new IntentFilter(MyValues.getInstance().INSTALL_APP_RESULT));
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 15");
        // Starts its own thread, so the collection and reporting setup does not block onCreate.
        initDataBackground();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 16");
        VersionManager.getInstance(this).checkUpdate(true, true);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 17");

        //侧滑菜单初始化
        initSlidingMenu();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 18");

        //自动身份校验
        LoginManager.getInstance().loginAutoLoadData();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 19");

        // Created in onCreate on the main thread, so handleMessage runs there 800 ms later;
        // mainFraly is read when the message fires, not when it is posted.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                model = new UpdateMainVersionModel();
                model.showDialog(GunDamMainActivity.this, mainFraly);
            }
        }.sendEmptyMessageDelayed(1, 800);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 20");

        HookPushManager.clearExpiredMessages();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 21");

        if (HookUtil.showHookPopToast()) {//适配推送内部测试弹窗
        }
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 23");
        // Registered through the platform Context method, not the wrapper receiver, so onDestroy
        // must undo it with Context.unregisterReceiver.
        IntentFilter intentFilter = new IntentFilter("cloudHookUMengOnEvent");
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 24");
        registerReceiver(uMengEventReceiver, intentFilter);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onCreate --- 25");
    }

    /**
     * 初始化后台数据
     */
    public void initDataBackground() {
        // The catch covers only creating and starting the thread; exceptions thrown inside run()
        // are not caught here.
        try {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    CollectDataManager.getInstance().requestPhoneInstallApp(GunDamMainActivity.this);
                    ShuJuMaiDianManager.getInstance().initHttpRequest(GunDamMainActivity.this);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化侧滑菜单
     */
    private void initSlidingMenu() {
        // Puts a new menu fragment into the drawer's container; replace drops any fragment already
        // there, and commit applies the change asynchronously.
        LeftMenuFragment leftMenuFragment = new LeftMenuFragment();
        FragmentManager fm = this.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.leftmenu_frameLayout, leftMenuFragment);
        transaction.commit();
    }

    /**
     * 关闭侧滑菜单
     */
    public void closeSlidingMenu() {
        // Does nothing if the drawer is not set yet or its left side is already closed.
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mDrawerLayout.closeDrawers();
            }
        }
    }

    /**
     * 添加监听
     *
     * @param listener
     */
    public void setSlidingMenuOpenListener(DrawerLayout.DrawerListener listener) {
        // The listener is stored and attached only when the drawer exists, so a call before
        // initView is silently dropped.
        if (mDrawerLayout != null) {
            this.mListener = listener;
            mDrawerLayout.addDrawerListener(listener);
        }
    }

    /**
     * Builds a GET URL from the user id, user name and the given model id, and sends it with the
     * shared timeout. The reply goes to the listener created in initData.
     */
    private void HomeRequest(int modelID) {
        HomeRequestInfo info = new HomeRequestInfo();
        info.setUserID(LoginManager.getInstance().getUid());
        info.setUserName(LoginManager.getInstance().getUserName());
        info.setModelID(modelID);
        try {
            // If building the query throws, the catch below prints it and no request is sent.
            String prames = info.toPrames();
            String baseUrl = "http://api-host.example/api/CloseSys?";
            String url = baseUrl + prames;
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views and tabs are added in matching order, so one index links a page to its tab.
     */
    private void initViewAndTab() {
        views = new ArrayList<View>();
        tabs = new ArrayList<View>();
        views.add(new IndexListView(this));
        views.add(new AppMarketView(this));
        views.add(new VipView(this));
        views.add(new PowerLevelingView(this));
        tabs.add(tabHome);
        tabs.add(tabAppMarket);
        tabs.add(tabVip);
        tabs.add(tabGame);
        // All four views stay attached in the FrameLayout; switching pages only changes visibility
        // and z-order.
        mainFraly.addView(views.get(0));
        mainFraly.addView(views.get(1));
        mainFraly.addView(views.get(2));
        mainFraly.addView(views.get(3));

        // Every page starts GONE, so the first changeShowViewAndTab call counts its page as not
        // yet shown and runs its refresh branch.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 遍历所有的控件，设置监听
     */
    @Override
    public void initListener() {
        // Only the four bottom tabs get this activity as their click listener.
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initListener --- 1");
        tabHome.setOnClickListener(this);
        tabVip.setOnClickListener(this);
        tabAppMarket.setOnClickListener(this);
        tabGame.setOnClickListener(this);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initListener --- 2");
    }

    /* 初始化页面 */
    @Override
    public void initView() {
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initView --- 1");
        // Views must be found before initViewAndTab, which copies the tab fields into the tabs
        // list.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mainFraly = (FrameLayout) findViewById(R.id.main_ly);
        mRlayBottom = (RelativeLayout) findViewById(R.id.foot_rly);
        tabVip = (BottomTabItemView) findViewById(R.id.tab_vip);
        tabAppMarket = (BottomTabItemView) findViewById(R.id.tab_app_market);
        tabGame = (BottomTabItemView) findViewById(R.id.tab_game);
        tabHome = (BottomTabItemView) findViewById(R.id.tab_home);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initView --- 2");
        initViewAndTab();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initView --- 3");
        /* 获取推送红点是否已显示 */
        boolean pushRedPointHasShow
                = SharepreferenceUtils.getSharedPreferencesToBoolean("pushRedPointHasShow", false);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initView --- 4");
        // Restores the red point on the game tab from the saved preference; it takes effect only
        // when the user is logged in.
        setShowPushRedPoint(pushRedPointHasShow);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initView --- 5");
        // The presenter fetches the tab data and hands it back through setBottomTabsData.
        mGundamMainActivityPresenter = new GunDamMainActivityPresenter(this);
        mGundamMainActivityPresenter.loadBottomTabsData();
    }

    /**
     * 设置各按钮信息
     */
    public void setBottomDataByPreData(List<HomeShortcuts> bottomTabInfos) {
        // Shows only the tabs named in the list. A tab absent from the list keeps its current
        // visibility, and a repeated TargetType lets the later entry win.
        Log.d("BottomDataByPreData", "setBottomDataByPreData bottomTabInfos= " + (bottomTabInfos != null ? JsonUtil.objectToString(bottomTabInfos) : "bottomTabInfos == null"));
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initView --- 6");
        // The bar is hidden while tabs change and shown again at the end, even if the list is null
        // or empty.
        mRlayBottom.setVisibility(View.GONE);
        if (null != bottomTabInfos) {
            for (HomeShortcuts homeShortcuts : bottomTabInfos) {
                // TargetType 6 is the home tab, 7 VIP, 8 the game tab and 9 the app market tab;
                // any other value is ignored.
                if (homeShortcuts.TargetType == 6) {
                    tabHome.setHomeShortcuts(homeShortcuts);
                    tabHome.setVisibility(View.VISIBLE);
                    Log.d("BottomDataByPreData", "6" + "首页");
                } else if (homeShortcuts.TargetType == 7) {
                    tabVip.setHomeShortcuts(homeShortcuts);
                    tabVip.setVisibility(View.VISIBLE);
                    Log.d("BottomDataByPreData", "7" + "Vip专享");

                } else if (homeShortcuts.TargetType == 8) {
                    tabGame.setHomeShortcuts(homeShortcuts);
                    tabGame.setVisibility(View.VISIBLE);
                    Log.d("BottomDataByPreData", "8" + "火影代练");

                } else if (homeShortcuts.TargetType == 9) {
                    tabAppMarket.setHomeShortcuts(homeShortcuts);
                    tabAppMarket.setVisibility(View.VISIBLE);
                    Log.d("BottomDataByPreData", "9" + "福利游戏");

                }
            }
        }
        mRlayBottom.setVisibility(View.VISIBLE);
    }

    // 统一处理
    @Override
    public void initActionBar() {

    }

    @Override
    public void onBackPressed() {
        // showBottomBar is false only on the power-leveling page, so every other page uses the
        // double-press exit.
        if (showBottomBar) {
            eixt();
        } else if ("GridLayoutManager".equals(PowerLevelingView.FromFlag)) {
            IntentUtil.toCloudHookGameChooseActivity(GunDamMainActivity.this, "");
        } else if ("LinearLayoutManager".equals(PowerLevelingView.FromFlag)) {
            // A logged-in user with an existing order goes to order details, a logged-in user
            // without one goes to order creation for the current game, and anyone else goes to
            // game selection.
            if (LoginManager.getInstance().getIsExistYGJOrder() && LoginManager.getInstance().isLoginV70()) {
                IntentUtil.toCloudHookWebViewActivity(GunDamMainActivity.this, -1L, Constants.YGJ2_ORDER_DETAIL_FROM_POWERLEVELING);
            } else if (!LoginManager.getInstance().getIsExistYGJOrder() && LoginManager.getInstance().isLoginV70()) {
                IntentUtil.toCloudHookWebViewActivity(GunDamMainActivity.this, YDLManager.getInstance().currentGameId, Constants.YGJ2_ORDER_CREATE_FROM_POWERLEVELING);
            } else {
                IntentUtil.toCloudHookGameChooseActivity(GunDamMainActivity.this, "蜂窝首页入口");
            }
        } else {
            IntentUtil.toGunDamMainActivity(this,
                    IndexListView.class.getName());
        }
    }

    /**
     * Exits only on a second Back within 3000 ms. Example: presses at 10000 and 12500 ms differ by
     * 2500, so the app exits; a second press at 14000 ms differs by 4000, so it restarts the timer
     * and shows the toast again.
     */
    private void eixt() {
        if (clickBackTime == 0) {
            clickBackTime = System.currentTimeMillis();
            ToastUtil.showToast(BaseApplication.getInstance(),
                    getResources().getString(R.string.common_message_exit_app));
        } else {
            long nowTime = System.currentTimeMillis();
            if (nowTime - clickBackTime > EXIT_APP_TIME_INTERVAL) {
                clickBackTime = nowTime;
                ToastUtil.showToast(BaseApplication.getInstance(),
                        getResources().getString(R.string.common_message_exit_app));
            } else {
                // 退出加速器
                try {
                    /** 停止工蚁宝下载 */
                    stopGJBDownLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Exit sequence: mark the temp-root flag, report the event, save uploadStatus as
                // "end", stop the process service, then finish.
                BaseApplication.getInstance().currentIsTempRoot = true;
                ShuJuMaiDianManager.getInstance().ShuJuMaiDian_RJQD(
                        GunDamMainActivity.this, 0);
                CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy");
                SharepreferenceUtils.setSharedPreferencesToString("uploadStatus", "end");
                //停止检测进程服务
                BaseApplication.getInstance().onKillProcess();
                // finish leads to onDestroy, which releases receivers, timers and the IPC agent.
                finish();
            }
        }
    }

    /**
     * 停止工蚁宝下载
     */
    private void stopGJBDownLoad() {
        // Downloads are keyed by the user id as a string, so only a logged-in user can have one to
        // pause, and only if such a task exists.
        if (LoginManager.getInstance().isLogin()) {
            BaseDownloadInfo info = BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(), LoginManager.getInstance().getUid() + "");
            if (null != info) {
                BaseDownloadOperate.pauseDownloadTask(BaseApplication.getInstance(), info);
            }
        }
    }

    /**
     * 双击跳转到顶部
     *
     * @param whatPage 第几页
     */
    private void doubleClick(int whatPage) {
        // Scrolls the page back to the top when two taps come within 700 ms. Example: taps at 1000
        // and 1500 ms differ by 500, so it scrolls; taps at 1000 and 2000 ms differ by 1000, so
        // the second tap restarts the timer.
        if (clickOneTime == 0) {
            clickOneTime = System.currentTimeMillis();
        } else {
            long nowTime = System.currentTimeMillis();
            // clickOneTime is not reset after a scroll, so a third tap within 700 ms of the first
            // also scrolls.
            if (nowTime - clickOneTime > DOUBLE_TIME_INTERVAL) {
                clickOneTime = nowTime;
            } else {
                ((SmoothToIndexCallBack) views.get(whatPage))
                        .smoothScrollToIndex();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case stores its class name in the Intent extra, so onStart shows the same page
        // again after the activity comes back.
        switch (v.getId()) {
            case R.id.collect_tx:
                if (!LoginManager.getInstance().isLogin()) {
                    IntentUtil.toLoginChangeActivity(
                            GunDamMainActivity.this);
                    return;
                }
                break;
            case R.id.tab_home:
                // Unlocks the drawer and restores the ad listener before switching to the index
                // page.
                openTouch();
                setIndexAdListener();
                showAd(1);
                // Runs before the switch, using index 0, which is always the index view.
                doubleClick(0);
                changeShowViewAndTab(IndexListView.class.getName());
                // Kept in the Intent so onStart and setBottomTabsData select this page again.
                getIntent().putExtra("main_view_class_key", IndexListView.class.getName());
                break;
            case R.id.tab_app_market:
                /** 程序打开直接获取动态特征码 */
                CollectDataConstant.createGuid();
                // Leaving the index page drops the ad refresh callback, so new ads do not show
                // over other pages.
                removeIndexAdListener();
                closeTouch();
                changeShowViewAndTab(AppMarketView.class.getName());
                getIntent().putExtra("main_view_class_key", AppMarketView.class.getName());
                break;
            case R.id.tab_vip:
                removeIndexAdListener();
                closeTouch();
                // Removes the ad listener, schedules ads for page 3 and switches to the VIP page.
                SkipToMainAcitivityTab4View();
                getIntent().putExtra("main_view_class_key", VipView.class.getName());
                break;
            case R.id.tab_game:
                // Does not switch pages itself; it opens either the order web page or game
                // selection, then prepares ads and the source type for power leveling.
                CollectDataManager.getInstance().onEvent(this, "首页", "火影代练底部菜单", "1072");
                if (LoginManager.getInstance().getIsExistYGJOrder() && LoginManager.getInstance().isLoginV70()) {
                    IntentUtil.toCloudHookWebViewActivity(GunDamMainActivity.this, -1L, Constants.YGJ2_ORDER_DETAIL_HOME);
                } else {
                    IntentUtil.toCloudHookGameChooseActivity(GunDamMainActivity.this, "蜂窝首页入口");
                }
                toPowerLevelingView(3);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the current popups and stores the source type in the Intent extra "sourceType"; the
     * page itself is not switched here.
     */
    public void toPowerLevelingView(int sourceType) {
        showAd(3);
        removeIndexAdListener();
        hideAdHomePop();
        getIntent().putExtra("sourceType", sourceType);
    }

    /**
     * 首页跳到其它页面
     */
    private void showAd(int mark) {
        //适配推送内部测试弹窗
        if (HookUtil.showHookPopToast()) {
            // While the test popup mode is active, no ads are scheduled at all.
            return;
        }
        // A user with discount or free seconds left sees no ads.
        if (LoginManager.getInstance().getDisCountSecond() > 0
                || LoginManager.getInstance().getFreeSecond() > 0) {
            //有免费时长或是 不显示广告
            return;
        }
        // 父子弹窗没有弹出之前
        if (UpDateVersionUtil.haveFengWoDefaultVersion(this)) {
            // Ads are held back while the child-to-father version popup is pending.
            return;
        }
        // Sets nowPage before the delay, so the later check sees whatever page is current when the
        // message runs.
        nowPage = mark;
        hideAdHomePop();
        // Removes the message queued on the previous handler, so only the latest call can show
        // ads.
        if (outTomeShowAdHandler != null) {
            outTomeShowAdHandler.removeMessages(1);
        }
        // After 1500 ms, ads show only if nowPage is still 1. Example: showAd(1), then a switch to
        // the app market within 1500 ms sets nowPage to 2, so nothing is shown.
        outTomeShowAdHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (nowPage == 1) {
                            //首页发现浮层广告
                            ADManager.getInstance().init(AdTypeEnum.getIntValue("首页"), AdTypeEnum.getIntValue("浮层"));
                            // init chooses the ad position and type, and the show call right after
                            // uses that choice, so each init must stay directly before its show.
                            ADManager.getInstance().showADPWinRight(mainFraly, GunDamMainActivity.this);

                            //首页发现弹窗广告
                            ADManager.getInstance().init(AdTypeEnum.getIntValue("首页"), AdTypeEnum.getIntValue("弹窗"));
                            ADManager.getInstance().showADPWinBottom(mainFraly, GunDamMainActivity.this);
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        if (outTomeShowAdHandler.hasMessages(1)) {
            outTomeShowAdHandler.removeMessages(1);
        }

        // A new handler is created on every call, and the message queued on the previous handler
        // is removed before it is replaced.
        outTomeShowAdHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * 底部按钮切换显示，包含按钮显示隐藏
     *
     * @param className
     */
    public void changeShowViewAndTab(String className) {
        //首页   应用广场  VIP专享  火影代练
        for (int i = 0; i < views.size(); i++) {
            // Every tab is cleared first and only the matching one is selected again; a className
            // matching no view hides all pages and leaves no tab selected.
            tabs.get(i).setSelected(false);
            View view = views.get(i);
            // Pages are matched by their runtime class name, the same string that callers store in
            // the Intent extra.
            if (view.getClass().getName().equals(className)) {
                // 记录页数关联广告
                whatPage = i;
                // 设置Tab的选择状态
                tabs.get(i).setSelected(true);
                // 页面未显示或为火影代练页时才刷新
                if (view.getVisibility() != View.VISIBLE || className.equals(PowerLevelingView.class.getName())) {
                    // Bringing the view to the front matters because all four pages share the
                    // FrameLayout.
                    view.setVisibility(View.VISIBLE);
                    mainFraly.bringChildToFront(view);
                    // Only the index page unlocks the drawer; the other pages lock it closed.
                    if (IndexListView.class.getName().equals(className)) {
                        setBottomBarShow(true);
                        /**
                         * 开放左侧菜单
                         */
                        openTouch();
                        //收集数据Tab切换点击会量界面1007
                        CollectDataManager.getInstance().onEvent(this, "-1", "-1", "1007");
                        //Umeng 首页
                        UMManager.getInstance().onEvent(this, "首页");
                        // 设置记录当前页面
                        nowPage = 1;
                        ((IndexListView) view).setTitle();
                    } else if (AppMarketView.class.getName().equals(className)) {//应用市场
                        // Leaving the index page hides its ad popups, since they belong to page 1.
                        hideAdHomePop();
                        setBottomBarShow(true);
                        /**
                         * 关闭侧滑菜单
                         */
                        closeTouch();
                        //友盟统计 走到哪
                        UMManager.getInstance().onEvent(this, "福利游戏");
                        // 设置记录当前页面
                        nowPage = 2;
                        ((AppMarketView) view).requestData();
                    } else if (VipView.class.getName().equals(className)) {//VIP专享
                        // As for the app market, VIP sets nowPage and reloads its data each time
                        // it becomes visible.
                        setBottomBarShow(true);
                        /**
                         * 关闭侧滑菜单
                         */
                        closeTouch();
                        //友盟统计 走到哪
                        UMManager.getInstance().onEvent(this, "VIP专享");
                        // 设置记录当前页面
                        nowPage = 3;
                        ((VipView) view).requestData();
                    } else if (PowerLevelingView.class.getName().equals(className)) {//火影代练 一键日常
                        // Hiding the bar also sets showBottomBar to false, which changes what Back
                        // does.
                        setBottomBarShow(false);

                        //友盟统计 走到哪
                        UMManager.getInstance().onEvent(this, "一键日常");
                        /**
                         * 关闭侧滑菜单
                         */
                        closeTouch();
                        // 设置记录当前页面
                        nowPage = 4;
                        ((PowerLevelingView) view).loadWebUrl();
                        // Posts a PushEvent with false; onEventMainThread saves it and clears the
                        // game tab's red point.
                        EventBus.getDefault().post(new GunDamMainActivity.PushEvent(false));
                    }
                }
            } else {
                // Non-matching pages are hidden, so at most one page is visible after the loop.
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides both the right floating ad and the bottom popup ad.
     */
    private void hideAdHomePop() {
        ADManager.getInstance().hiddenADPWinRight();
        ADManager.getInstance().hiddenADPWinBottom();
    }

    /**
     * Keeps the flag and the bar's visibility in step; onBackPressed reads the flag.
     */
    private void setBottomBarShow(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
        mRlayBottom.setVisibility(showBottomBar ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {

        // Cancels the alarm task that onStop schedules, so it runs only while the activity is
        // stopped.
        AlarmTaskManager.getInstance().cancelAlarmManagerTask(this);

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onStart --- 1");
        // Re-registered here because onPause unregistered it.
        installReceiver.registerReceiver(this,
                new IntentFilter(MyValues.getInstance().INSTALL_APP_RESULT));
        // 注册广播
        mHomeKeyEventReceiver.registerReceiver(
                GunDamMainActivity.this,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // Registered on each onStart but unregistered only in onDestroy.
        exitUserReceiver.registerReceiver(GunDamMainActivity.this, new IntentFilter(
                MyValues.getInstance().INDEX_EXIT_USER_RECEIVER));
        String className = getIntent().getStringExtra("main_view_class_key");
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onStart --- 2 className= " + className);
        // If the server data hid the app market tab, a stored app market selection falls back to
        // the index page.
        if (tabAppMarket.getVisibility() == View.GONE) {
            if (AppMarketView.class.getName().equals(className)) {
                className = IndexListView.class.getName();
            }
        }
        // With no stored page, the index page is shown.
        if (className != null) {
            changeShowViewAndTab(className);
        } else {
            changeShowViewAndTab(IndexListView.class.getName());
        }
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onStart --- 3");
        IntentUtil.updateUserInfo();
        // super.onStart runs last, after the page has been chosen.
        super.onStart();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onStart --- 4");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means install results are ignored while paused; onStart registers
        // again.
        MobClickManager.onPause(this);
        if (installReceiver != null) {
            installReceiver.unregisterReceiver();
        }
    }

    @Override
    protected void onStop() {
        // Schedules the alarm task for the stopped period; onStart cancels it.
        AlarmTaskManager.getInstance().setAlarmManagerTask(this);
        // The receiver may already have unregistered itself after a home press.
        mHomeKeyEventReceiver.unregisterReceiver();
        super.onStop();
    }

    @Override
    public void initData() {
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initData --- 1");
        // Replies are parsed with HttpUtil.dataSwitch and then given to uiDataSuccess; network
        // errors only print a stack trace.
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                try {
                    @SuppressWarnings("unchecked")
                    ResultWrapper<String> resultWrapper = (ResultWrapper<String>) data;
                    if (resultWrapper != null) {
                        int code = resultWrapper.getCode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
            }
        }, new IAnalysisJson() {

            @Override
            public Object getData(String josn) {
                return HttpUtil.dataSwitch(josn);
            }
        });
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----initData --- 2");
    }

    /* 该方法会在Activity将要被启动的时候调用 */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, in onStart and setBottomTabsData, read the new
        // extras.
        super.onNewIntent(intent);
        setIntent(intent);
        String className = getIntent().getStringExtra("main_view_class_key");
        // The page changes only when the new Intent names one; otherwise the current page stays.
        if (className != null) {
            changeShowViewAndTab(className);
        }
        // Always asks the index list to refresh its "TouTiao" data, whichever page is shown.
        EventBus.getDefault().post(new IndexListViewEvent.UpdateData("TouTiao"));
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onResume --- 1");
        try {
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onResume --- 2");
            // A user with discount or free seconds left gets no popups; otherwise the bottom and
            // floating ads for nowPage are set up and shown.
            if (LoginManager.getInstance().getDisCountSecond() > 0
                    || LoginManager.getInstance().getFreeSecond() > 0) {
            } else {
                //底部弹窗
                ADManager.getInstance().init(nowPage, AdTypeEnum.getIntValue(getString(R.string.popup)));
                // init chooses the bottom popup for the current page just before it is shown, then
                // the floating layer is set up the same way.
                ADManager.getInstance().showADPWinBottom(mainFraly, GunDamMainActivity.this);
                //浮层
                ADManager.getInstance().init(nowPage, AdTypeEnum.getIntValue(getString(R.string.floating_layer)));
                ADManager.getInstance().showADPWinRight(mainFraly, GunDamMainActivity.this);
            }
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onResume --- 3");
            MobClickManager.onResume(this);
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onResume --- 4");

            // A login Intent saved elsewhere is started once; both branches clear the saved Intent
            // and flag, so it cannot start again.
            if (IntentUtil.mLoginIntent != null
                    && IntentUtil.mLoginStatus) {
                startActivity(IntentUtil.mLoginIntent);
                IntentUtil.mLoginStatus = false;
                IntentUtil.mLoginIntent = null;
            } else {
                IntentUtil.mLoginIntent = null;
                IntentUtil.mLoginStatus = false;
            }
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onResume --- 5");
            // The popup needs both a focus change having happened and the default version check;
            // otherwise it is hidden.
            if (isNewVersion2 && UpDateVersionUtil.haveFengWoDefaultVersion(this)) {
                // Created on the main thread in onResume, so the popup opens there 800 ms later.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        ADManager.getInstance().showChildToFatherPopWin(GunDamMainActivity.this, mainFraly);
                    }
                }.sendEmptyMessageDelayed(1, 800);
            } else {
                ADManager.getInstance().hideChildToFatherPopWin();
            }
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onResume --- 6");
        } catch (Exception e) {
            e.printStackTrace();
            CLog.e("SHADOW_ZENG", "onResume():" + e.toString());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Set on any focus change, gained or lost, and never reset here.
        isNewVersion2 = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page index so onCreate can read it after recreation.
        outState.putInt(INDEX_KEY, whatPage);

    }

    /**
     * Forwards each broadcast's "event_id" extra to UMManager as an analytics event.
     */
    BroadcastReceiver uMengEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String eventId = intent.getStringExtra("event_id");
            UMManager.getInstance().onEvent(GunDamMainActivity.this, eventId);
        }

    };

    @Override
    protected void onDestroy() {
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 0");
        // Stops the root IPC agent first, before the SDKs and receivers are released.
        MqAgent.getInstance().stopRootIpc(this);

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 1");
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 2");
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 3");
        RYManager.exitSDK();

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 4");
        if (mDrawerLayout != null || mListener != null) {
            mDrawerLayout.removeDrawerListener(mListener);
        }

        // Stops the home-key watcher created in onCreate.
        if (homeListener != null) {
            homeListener.stopWatch();
        }

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 5");
        // Matches the registration done in onStart.
        exitUserReceiver.unregisterReceiver();
        if (installReceiver != null) {
            installReceiver.unregisterReceiver();
        }

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 6");
        // Matches the registration in onCreate, so event methods are not called after destruction.
        EventBus.getDefault().unregister(this);

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 7");
        VersionManager.getInstance(this).onDestory();

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 8");
        // Cancels the timer started in onCreate.
        YDLTimerTaskManager.getInstance().cancleTimer();

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 9");
        // Clears the init flag, so YDLManager counts as not set up after this activity ends.
        YDLManager.getInstance().isInit = false;
        // Platform unregister matching the registerReceiver call in onCreate.
        unregisterReceiver(uMengEventReceiver);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 10");
        // AppExit on the app manager runs before super.onDestroy.
        AppManager.getAppManager().AppExit(GunDamMainActivity.this);
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 11");
        super.onDestroy();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----onDestroy --- 12");
    }

    /**
     * 设置广告刷新监听，和刷新提示弹窗广告
     */
    private void setIndexAdListener() {
        //适配推送内部测试弹窗
        if (HookUtil.showHookPopToast()) {
            // In the test popup mode no listener is set, matching showAd's early return.
            return;
        }
        try {
            // Installs a listener only when none is set, so repeated home taps keep the existing
            // one; removeIndexAdListener clears it so the next call installs a new one.
            if (ADManager.getInstance().getAdRefreshSuccess() == null) {
                CLog.sysout("注册首页广告监听");
                ADManager.getInstance().setAdRefreshSuccess(new ADManager.AdRefreshSuccess() {

                    @Override
                    public void showNewAd() {
                        CLog.sysout("回调刷新广告");
                        // Shows ads for the current page, but showAd only displays them when
                        // nowPage is 1.
                        showAd(nowPage);
                    }

                    @Override
                    public void showBotAd(
                            IndexADpopwinInBottom bottomPopWin, int page) {
                        // The bottom popup is not shown while the left drawer is open.
                        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            // 当前页与广告所属页一致时显示
                            if (bottomPopWin != null && nowPage == page) {
                                CLog.sysout("显示发现页弹窗广告");
                                // Anchored at the bottom of the content frame and raised 45 dp
                                // from the bottom edge.
                                bottomPopWin
                                        .showAtLocation(
                                                mainFraly,
                                                Gravity.BOTTOM,
                                                0,
                                                ScreenUtil
                                                        .dip2px(
                                                                mainFraly
                                                                        .getContext(),
                                                                45.0f));
                            }
                        }
                    }

                    @Override
                    public void showRigAd(
                            IndexADpopwinInRight rightPopWin, int page) {
                        if (rightPopWin != null
                                && nowPage == page
                                && mainFraly != null) {
                            // Placed at the bottom right, raised by dip2px(90) plus dip2px(55); at
                            // a density of 2.0 that is about 180 + 110 = 290 px.
                            rightPopWin.showAtLocation(mainFraly, Gravity.BOTTOM
                                            | Gravity.RIGHT, 0,
                                    ScreenUtil.dip2px(BaseApplication.getInstance(), 45.0f + 45)
                                            + ScreenUtil.dip2px(
                                            mainFraly.getContext(),
                                            55.0f));
                        }
                    }

                });
            }
        } catch (Exception e) {
            CLog.e("SHADOW_ZENG", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 移除首页广告监听
     */
    private void removeIndexAdListener() {
        // Sets the callback to null and also calls the remove method, so the next
        // setIndexAdListener sees no listener and registers again.
        CLog.sysout("移除首页广告监听");
        ADManager.getInstance().setAdRefreshSuccess(null);
        ADManager.getInstance().removeAdRefreshSuccess();
    }

    /**
     * 跳到VIP页
     */
    public void SkipToMainAcitivityTab4View() {
        // showAd(3) sets nowPage to 3 and hides any popups before the VIP page is shown.
        removeIndexAdListener();
        showAd(3);
        changeShowViewAndTab(VipView.class.getName());
    }

    /**
     * 开启左侧菜单
     */
    public void openLeftMenu() {
        // 手动开启左侧菜单
        mDrawerLayout.openDrawer(Gravity.LEFT);

    }

    /**
     * 关闭左、右侧菜单
     */
    public void closeTouch() {
        // LOCKED_CLOSED closes the drawer and blocks opening it by swipe; openLeftMenu can still
        // open it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * 开启左、右侧菜单
     */
    public void openTouch() {
        // Lets the drawer be swiped open again; used on the index page.
        mDrawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * 设置推送红点显示
     *
     * @param pushRedPointHasShow
     */
    public void setShowPushRedPoint(boolean pushRedPointHasShow) {
        // Changes the game tab's red point only for a logged-in user; otherwise the point is left
        // as it is.
        if (LoginManager.getInstance().isLogin()) {
            if (tabGame != null) {
                tabGame.setRedPoint(
                        pushRedPointHasShow);
            }
        }
    }

    /**
     * EventBus calls this on the main thread; the value is saved first so initView can restore it
     * later.
     */
    public void onEventMainThread(PushEvent event) {
        boolean showRedPoint = event.isShowRedPoint();
        SharepreferenceUtils.setSharePreferencesToBoolean(
                "pushRedPointHasShow", showRedPoint);
        setShowPushRedPoint(showRedPoint);
    }

    /**
     * 推送红点事件
     */
    public static class PushEvent {

        /**
         * Whether the game tab should show its push red point.
         */
        private boolean showRedPoint;

        public PushEvent(boolean showRedPoint) {
            this.showRedPoint = showRedPoint;
        }

        public boolean isShowRedPoint() {
            return showRedPoint;
        }

        public void setShowRedPoint(boolean showRedPoint) {
            this.showRedPoint = showRedPoint;
        }
    }

    @Override
    public void setBottomTabsData(List<HomeShortcuts> homeShortcuts) {
        Log.d("setBottomTabsData", "initView setBottomDataByPreData= " + (homeShortcuts != null ? JsonUtil.objectToString(homeShortcuts) : "null"));
        setBottomDataByPreData(homeShortcuts);
        String className = getIntent().getStringExtra("main_view_class_key");
        CLog.i(CLog.class.getSimpleName(), "setBottomTabsData----1 " + className);
        if (tabAppMarket.getVisibility() == View.VISIBLE) {
            if (AppMarketView.class.getName().equals(className)) {
                // A user whose isVip() is not 1 stays on the current page even when the app market
                // was requested.
                if (LoginManager.getInstance().isVip() == 1) {
                    changeShowViewAndTab(AppMarketView.class.getName());
                }
            }
        }
    }

    /**
     * 重新加载底部标签
     */
    public void reloadBottomDataDatas() {
        // Uses the tab data already loaded by PreparaLoadManager if present; otherwise asks the
        // presenter, whose reply arrives through setBottomTabsData.
        List<HomeShortcuts> bottomTabInfos = PreparaLoadManager.getInstance().getBottomTabInfos();
        if (bottomTabInfos != null) {
            setBottomDataByPreData(bottomTabInfos);
        } else {
            mGundamMainActivityPresenter.loadBottomTabsData();
        }
    }

    /**
     * 切换到火影代练页
     *
     * @param event
     */
    public void onEventMainThread(UpdateHookEvent.UpdateHookInfoEvent event) {
        // Switches to power leveling; that page reloads its web URL even when already visible,
        // because changeShowViewAndTab always refreshes it.
        changeShowViewAndTab(PowerLevelingView.class.getName());
    }
}
