/*
 * Runs the cloud-hook home screen: it reads the order and game from the launching intent, builds
 * the views, and hands all loading and user actions to a CloudHookHomePagePresenter, which calls
 * back through the CloudHookHomePageView methods here to change the UI. The presenter is created
 * in initDataBeforView and released in onDestroy. HttpHelper switches between the loading, failed,
 * empty and content states, and its retry and reload both go through loadCloudHomeData. Two tab
 * views, settings at index 0 and state at index 1, share one container, and changeTab shows one of
 * them. onNewIntent re-reads the same extras and reloads without creating a new presenter.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.cloudhook.ui.YGJScriptSetDialog;
import com.zalrezo.gundam.cloudhook.widget.YGJ3NoUseOrderPopup;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookHomePagePresenter;
import com.zalrezo.gundam.fengwo.ui.inf.CloudHookHomePageView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHomeSettingParentView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHomeStateView;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwoscript.script.model.manager.ScriptManager;
import com.zalrezo.gundam.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.HookInfo;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 云挂机主界面
 */
public class CloudHookHomePage extends BaseLocalActionbarActivity implements View.OnClickListener,
        CloudHookHomePageView {
    /**
     * 顶部标题视图
     */
    private View headView;
    /**
     * 当前tabIndex
     */
    public int curIndex = 0;
    /**
     * 脚本设置弹框
     */
    private YGJScriptSetDialog mYGJScriptSetDialog;
    /**
     * The state tab, held at index 1 of mTabViews; created in initTabViews, so it is null until
     * that has run.
     */
    private CloudHomeStateView cloudHomeStateView;
    /**
     * The settings tab, held at index 0 of mTabViews; refreshSettingView checks it for null
     * because it only exists after initTabViews.
     */
    private CloudHomeSettingParentView cloudHomeSettingView;
    /**
     * 云挂机主页面P
     */
    private CloudHookHomePagePresenter mPresenter;
    /**
     * 根布局
     */
    private LinearLayout mContentLL;
    /**
     * 底部tab
     */
    private LinearLayout mTabLinear;
    private TextView mTabSetting;
    private TextView mTabState;
    /**
     * 无订单容器
     */
    private YGJ3NoUseOrderPopup mNoUseContainer;
    private RelativeLayout mContentRL;
    /**
     * 设置页和状态页容器
     */
    private LinearLayout mTabViewContain;

    /**
     * Tab pages in index order (0 = settings, 1 = state); changeTab uses the position in this list
     * as the tab index, so the add order in initTabViews sets the numbering.
     */
    private ArrayList<View> mTabViews = null;
    LinearLayout startHookGame;
    private TextView startHookBtn;
    private TextView startHookHint;
    private TextView headGetShotBtn;
    TextView manageGameTV;
    TextView addGameTV;
    ImageView backBtn;
    /**
     * 快拍信息
     */
    private TextView mShotBtn;
    private ImageView mShotImg;
    private TextView mHookPrice;
    private LinearLayout mHookPriceLL;
    private TextView mHookSGBNum;
    private TextView mHookFMNum;
    private LinearLayout mHookPayLL;
    private TextView mHookPay;
    /**
     * ydl登录信息
     */
    private LinearLayout headUnLoginLL;
    private TextView headLoginBtn;
    private LinearLayout headNoShotLL;

    /**
     * 登录提示加载动画
     */
    private RelativeLayout loginTipLayout;

    private YGJOrderDetailInfo ygjOrderDetailInfo;
    /**
     * FROM extra; -1 when absent. It picks both the push check on entry and the exit path in
     * closeActivity.
     */
    private int fromFlag;
    /**
     * Game or order id passed to the presenter; -1 when the extra is absent, and replaced by the
     * parsed HookInfo orderId for push entries.
     */
    private long gameId;
    private String mOrderType;

    private View childView;

    private TextView mHookAccount;
    private RelativeLayout mHookAccountRL;

    private CheckBox mFmCheckBox;

    private HttpHelper mHttpHelper;

    private boolean isFirstLoad = true;

    private RelativeLayout mHoldView;
    /**
     * Full-size transparent overlay built in initView; while visible it consumes every touch on
     * mHoldView's area.
     */
    private View mEnableView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before initView looks up its ids.
        setContentView(R.layout.fw_ygj_game_index);
        try {
            // Below KitKat the framework ActionBar is hidden so only the layout's own header
            // shows; getActionBar can return null, and the catch absorbs the exception that would
            // follow.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        // 接收启动页面的参数，订单信息,FROM
        fromFlag = getIntent().getIntExtra("FROM", -1);
        ygjOrderDetailInfo = getIntent().getParcelableExtra("YGJOrderDetailInfo");
        gameId = getIntent().getLongExtra("gameId", -1);
        mOrderType = getIntent().getStringExtra("OrderType");
        // Parameter check for FROM YGJ2_ORDER_DETAIL_FROM_PUSH: the HookInfo extra is used only
        // when its userID matches the logged-in uid. Otherwise the page opens the main index and
        // finishes. finish() does not return early, so the presenter below is still created and
        // registered, which keeps onDestroy's calls valid.
        if (fromFlag == Constants.YGJ2_ORDER_DETAIL_FROM_PUSH) {
            HookInfo hookInfo = getIntent().getParcelableExtra("HookInfo");
            if (hookInfo != null && !TextUtils.isEmpty(hookInfo.userID)
                    && TextUtils.equals(hookInfo.userID, String.valueOf(LoginManager.getInstance().getUid()))) {
                // orderId must parse as a long; Long.parseLong throws NumberFormatException
                // otherwise, and nothing here catches it.
                gameId = Long.parseLong(hookInfo.orderId);
                mOrderType = hookInfo.orderType;
            } else {
                IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
                finish();
            }
        }
        // The presenter takes this activity both as context and as its view callback.
        mPresenter = new CloudHookHomePagePresenter(this, this);
        mPresenter.register();
    }

    @Override
    public int getCurIndex() {
        return curIndex;
    }


    @Override
    public void setHookTryTime(boolean lowerThanZero, String tryTimeStr) {
        // The hint is shown only when lowerThanZero is true, but its text is updated either way so
        // it is ready when shown.
        startHookHint.setVisibility(lowerThanZero ? View.VISIBLE : View.GONE);
        startHookHint.setText(tryTimeStr);
    }

    @Override
    public void setHeadImg(String cHeadImgUrl) {
        // An empty or null URL hides the image and skips the Glide load; otherwise the image is
        // shown and loaded with the application context.
        boolean isEmpty = TextUtils.isEmpty(cHeadImgUrl);
        mShotImg.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            GlideManager.glide(BaseApplication.getInstance(), mShotImg, cHeadImgUrl, 0);
        }
    }

    @Override
    public void hookTitleClick(boolean isManageClick, String tabTitle) {
        // 按钮显示逻辑
        manageGameTV.setText(isManageClick ? "游戏管理" : tabTitle);

        manageGameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                isManageClick ? R.drawable.fw_tool_hot_icon_hide : R.drawable.fw_tool_hot_icon_open, 0);
        backBtn.setVisibility(isManageClick ? View.GONE : View.VISIBLE);
        addGameTV.setVisibility(isManageClick ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initActionBar() {
        // 不使用默认的ActionBar
    }

    @Override
    public void initView() {
        headView = findViewById(R.id.common_head);
        mContentLL = (LinearLayout) findViewById(R.id.contentLL);
        mContentRL = (RelativeLayout) findViewById(R.id.contentRL);
        mNoUseContainer = (YGJ3NoUseOrderPopup) findViewById(R.id.noUseContainer);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        manageGameTV = (TextView) findViewById(R.id.manageGame);
        addGameTV = (TextView) findViewById(R.id.addGame);
        startHookGame = (LinearLayout) findViewById(R.id.startHookLL);
        startHookBtn = (TextView) findViewById(R.id.startHookBtn);
        startHookHint = (TextView) findViewById(R.id.startHookHint);
        mTabViewContain = (LinearLayout) findViewById(R.id.tabViewContain);
        mTabLinear = (LinearLayout) findViewById(R.id.fw_ygj_tab);
        mTabSetting = (TextView) findViewById(R.id.tabSetting);
        mTabState = (TextView) findViewById(R.id.tabState);

        mHookPriceLL = (LinearLayout) findViewById(R.id.hookPriceLL);
        mHookPrice = (TextView) findViewById(R.id.hookPrice);
        mHookPayLL = (LinearLayout) findViewById(R.id.hookPayLL);
        mHookFMNum = (TextView) findViewById(R.id.hookFMNum);
        mHookSGBNum = (TextView) findViewById(R.id.hookSGBNum);
        mHookPay = (TextView) findViewById(R.id.hookPay);
        mHookAccount = (TextView) findViewById(R.id.hookAccount);
        mHookAccountRL = (RelativeLayout) findViewById(R.id.hookAccountRL);

        mFmCheckBox = (CheckBox) findViewById(R.id.fmCheckBox);

        headUnLoginLL = (LinearLayout) findViewById(R.id.headUnLoginLL);
        headLoginBtn = (TextView) findViewById(R.id.headLoginBtn);
        headNoShotLL = (LinearLayout) findViewById(R.id.headNoShotLL);
        headGetShotBtn = (TextView) findViewById(R.id.headGetShot);
        mShotBtn = (TextView) findViewById(R.id.shotBtn);
        mShotImg = (ImageView) findViewById(R.id.shotImg);
        loginTipLayout = (RelativeLayout) findViewById(R.id.fw_ydl_login_tips_layout);

        // mEnableView is added after the layout's own children, so it draws above them and gets
        // touches before them.
        mHoldView = (RelativeLayout) findViewById(R.id.holdView);
        // 透明遮罩，显示时拦截所有触摸事件
        mEnableView = new View(this);
        mEnableView.setBackgroundColor(Color.TRANSPARENT);
        // Returning true marks every touch as handled, so views below the overlay get nothing
        // while it is visible.
        mEnableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEnableView.setLayoutParams(ll);
        mEnableView.setVisibility(View.GONE);
        mHoldView.addView(mEnableView);
    }

    @Override
    public void setEnableView(boolean isEnable) {
        Log.d("setEnableView", "setEnableView: "+isEnable);
        // VISIBLE blocks input and GONE lets it through; the flag is logged on each call.
        mEnableView.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        //左上关闭
        backBtn.setOnClickListener(this);
        headLoginBtn.setOnClickListener(this);
        headGetShotBtn.setOnClickListener(this);
        //游戏管理
        manageGameTV.setOnClickListener(this);
        addGameTV.setOnClickListener(this);
        //点击挂机
        startHookGame.setOnClickListener(this);
        //切换tab
        mTabSetting.setOnClickListener(this);
        mTabState.setOnClickListener(this);

        mShotBtn.setOnClickListener(this);
        mHookPay.setOnClickListener(this);
        mShotImg.setOnClickListener(this);
        mHookAccount.setOnClickListener(this);

        // The presenter's return value decides the checkbox: true consumes the touch so the box
        // does not toggle itself, and false lets the normal toggle run.
        mFmCheckBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mPresenter.fmCheckBoxDeal();
            }
        });

    }

    /**
     * @param isEnable 快拍按钮是否可用
     */
    @Override
    public void showShotBtnEnabled(boolean isEnable) {
        // Both shot buttons get the same state: enabled uses the normal background and white text,
        // disabled uses the grey background and grey text.
        mShotBtn.setEnabled(isEnable);
        mShotBtn.setBackgroundResource(isEnable ? R.drawable.fw_ygj_btn_jt : R.drawable.fw_ygj_btn_jt_grey);
        mShotBtn.setTextColor(Color.parseColor(isEnable ? "#ffffff" : "#c8c8c8"));

        headGetShotBtn.setEnabled(isEnable);
        headGetShotBtn.setBackgroundResource(!isEnable ? R.drawable.fw_ygj_btn_jt_grey : R.drawable.fw_ygj_btn_jt);
        headGetShotBtn.setTextColor(Color.parseColor(isEnable ? "#ffffff" : "#c8c8c8"));
    }

    @Override
    public void initData() {
        // initTabViews adds pages into mTabViewContain, so initView must already have run.
        initTabViews();
        // 加载状态框
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), mContentLL, null,
                null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCloudHomeData();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int PageIndex) {
                loadCloudHomeData();
            }
        });
        mHttpHelper.firstdata();

    }


    @Override
    public void loadCloudHomeData() {
        // Reads the fields at call time, so after onNewIntent updates them the next load uses the
        // new order.
        mPresenter.initPresenter(gameId, fromFlag, mOrderType);
    }

    /**
     * UI config is saved on every close. FROM YGJ2_ORDER_DETAIL_FROM_PUSH goes back through
     * handleBackEvent, and FROM YGJ2_ORDER_DETAIL_FROM_POWERLEVELING or
     * YGJ2_ORDER_CREATE_FROM_POWERLEVELING opens the main index. For other values the caller only
     * finishes.
     */
    private void closeActivity() {
        // The UI config is saved before any navigation, whatever the FROM value.
        ScriptManager.getInstance().saveUIConfig();
        if (fromFlag == Constants.YGJ2_ORDER_DETAIL_FROM_PUSH) {
            IntentUtil.handleBackEvent(this);
        } else if (fromFlag == Constants.YGJ2_ORDER_DETAIL_FROM_POWERLEVELING || fromFlag == Constants.YGJ2_ORDER_CREATE_FROM_POWERLEVELING) {
            IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听BACK键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does the same as the back button in onClick: close handling and finish, after
            // which the key event still goes on to the superclass.
            closeActivity();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each view id maps to one presenter call; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.backBtn:
                // 关闭事件
                closeActivity();
                finish();
                break;
            case R.id.manageGame:
                //切换游戏
                mPresenter.manageGame(v);
                break;
            case R.id.addGame:
                //添加游戏
                mPresenter.toCloudHookGameChooseActivity();
                break;
            case R.id.shotImg:
                //查看原图
                mPresenter.showSourceImage();
                break;
            case R.id.shotBtn:
                //执行快拍
                mPresenter.getShot(v);
                break;
            case R.id.tabSetting:
                //设置
                mPresenter.setTabSetting();
                break;
            case R.id.tabState:
                //状态
                mPresenter.setTabState(true);
                // The state tab passes true to the presenter, while the settings tab call takes no
                // argument.
                break;
            case R.id.startHookLL:
                //点击开始挂机
                mPresenter.hookDeal(startHookBtn);
                break;
            case R.id.headLoginBtn:
                mPresenter.loginGame();
                break;
            case R.id.headGetShot:
                //获取快拍
                mPresenter.hideShotHintView(v);
                break;
            case R.id.hookPay:
                mPresenter.sgbPay(v);
                break;
            case R.id.hookAccount:
                mPresenter.hookAccount(v);
                break;
        }
    }

    @Override
    public void setHookBtnText(String text) {
        startHookBtn.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These calls need mPresenter, which initDataBeforView sets even on the path that calls
        // finish().
        mPresenter.removeCountDownHandler();
        mPresenter.unregister();
    }

    @Override
    public void setTabSetting() {
        mTabSetting.setSelected(true);
        mTabState.setSelected(false);
        // Index 0 is the settings page because of the add order in initTabViews.
        changeTab(0);
    }

    @Override
    public void addViewOnSettingView() {

    }

    @Override
    public void removeViewOnSettingView() {

    }

    @Override
    public void setTabState() {
        mTabState.setSelected(true);
        mTabSetting.setSelected(false);
        changeTab(1);
        // Leaving settings also has the presenter hide the script settings dialog.
        mPresenter.hideScriptSetDialog();
    }

    @Override
    public void changeTab(int i) {
        // curIndex is updated before the loop, so getCurIndex reports the new tab at once. For
        // example, changeTab(1) hides index 0 (settings) and shows index 1 (state). An index
        // outside 0..1 hides both, and mTabViews must already be built.
        curIndex = i;
        for (int j = 0; j < mTabViews.size(); j++) {
            View tab = mTabViews.get(j);
            tab.setVisibility(i == j ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void hideScriptDialog() {
    }

    @Override
    public void showScriptDialog() {
    }

    @Override
    public boolean isShowScriptDialog() {
        // Asks the dialog class itself whether a dialog is showing, not the mYGJScriptSetDialog
        // field.
        return YGJScriptSetDialog.dialogIsShowing();
    }


    @Override
    public void initTabViews() {
        // 设置和状态tab
        mTabViews = new ArrayList<View>();
        cloudHomeStateView = new CloudHomeStateView(this);
        cloudHomeSettingView = new CloudHomeSettingParentView(this);
        mTabViews.add(cloudHomeSettingView);
        mTabViews.add(cloudHomeStateView);

        // Both pages stay attached to the container, and only their visibility changes later.
        mTabViewContain.addView(mTabViews.get(0));
        mTabViewContain.addView(mTabViews.get(1));

        // Both start hidden, so nothing shows until setTabSetting or setTabState calls changeTab.
        for (View tab : mTabViews) {
            tab.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshSettingView() {
        if (cloudHomeSettingView != null) {
            cloudHomeSettingView.refreshView();
        }
    }

    @Override
    public void setScriptInfo(SZScriptInfo checkedScriptInfo, String checkedScriptConfig, long gameId, boolean isPricePay) {
        // A HomePageEnableView event with true and an empty string is posted on the default
        // EventBus before the data reaches the settings view.
        EventBus.getDefault().post(new CloudHookEvent.HomePageEnableView(true, ""));
        cloudHomeSettingView.setScriptInfo(checkedScriptInfo, checkedScriptConfig, gameId, isPricePay);
    }

    @Override
    public void setHookLogs(List<HookLogInfo> logInfos) {
        cloudHomeStateView.setHookLogs(logInfos);
    }


    @Override
    public void initPricePayAccountView() {
        // Hides the price, pay and account rows together; the price* methods below each show the
        // right subset.
        mHookPriceLL.setVisibility(View.GONE);
        mHookPayLL.setVisibility(View.GONE);
        mHookAccountRL.setVisibility(View.GONE);
    }

    @Override
    public void priceView() {
        mHookPayLL.setVisibility(View.GONE);
        mHookPriceLL.setVisibility(View.VISIBLE);
        mHookAccountRL.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHookPriceLL.getLayoutParams();
        // Passing 0 to addRule removes the ALIGN_PARENT_LEFT rule, so the price row is centered
        // when it is the only row shown.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mHookPriceLL.setLayoutParams(params);
    }

    @Override
    public void pricePayView() {
        mHookPayLL.setVisibility(View.VISIBLE);
        mHookPriceLL.setVisibility(View.VISIBLE);
        mHookAccountRL.setVisibility(View.VISIBLE);
        // The account row container is shown but its account text stays hidden in this layout.
        mHookAccount.setVisibility(View.GONE);
        mFmCheckBox.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHookPriceLL.getLayoutParams();
        // With pay shown, the price row moves back to the left and the centering rule is removed.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        mHookPriceLL.setLayoutParams(params);
    }

    @Override
    public void pricePayAccountView() {
        mHookPayLL.setVisibility(View.VISIBLE);
        mHookPriceLL.setVisibility(View.VISIBLE);
        mHookAccountRL.setVisibility(View.VISIBLE);
        // The account text is hidden when YDLManager's methodType is 2 and shown for any other
        // value.
        if (YDLManager.getInstance().methodType == 2) {
            mHookAccount.setVisibility(View.GONE);
        } else {
            mHookAccount.setVisibility(View.VISIBLE);
        }
        mFmCheckBox.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHookPriceLL.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        mHookPriceLL.setLayoutParams(params);
    }

    @Override
    public void setPrice(String perPay) {
        mHookPrice.setText(perPay);
    }

    @Override
    public void setPrice(int perPay) {
        // The int form formats the amount into the ygj_price string resource, while the String
        // overload above shows the text as given.
        mHookPrice.setText(getString(R.string.ygj_price, perPay));
    }

    @Override
    public void setSGBNum(int sgbNum, int fmNum) {
        mHookSGBNum.setText(String.valueOf(sgbNum));
        mHookFMNum.setText(String.valueOf(fmNum));
    }

    @Override
    public void setAccountAndChannel(String account, String channel) {
        String accountStr = "";
        try {
            // The account arrives URL-encoded and is decoded as UTF-8; for example, "user%20one"
            // becomes "user one". If decoding throws, such as for a null or malformed account,
            // accountStr stays empty and only the channel fills the string.
            accountStr = URLDecoder.decode(account, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHookAccount.setText(getString(R.string.ygj_account_channel, accountStr, channel));
    }

    @Override
    public void setCountDown(String countDownStr) {
        // Both shot buttons show the same countdown text, and each is null-checked in case this
        // runs before initView.
        if (mShotBtn != null) {
            mShotBtn.setText(countDownStr);
        }
        if (headGetShotBtn != null) {
            headGetShotBtn.setText(countDownStr);
        }
    }

    @Override
    public void showLoginGameView(boolean isNotLoginState) {
        // The not-logged-in and no-shot header states exclude each other, so each method here
        // hides the other one.
        headUnLoginLL.setVisibility(isNotLoginState ? View.VISIBLE : View.GONE);
        headNoShotLL.setVisibility(View.GONE);
    }

    @Override
    public void showNoShotView(boolean isNoShotState) {
        headNoShotLL.setVisibility(isNoShotState ? View.VISIBLE : View.GONE);
        // While the no-shot header is shown, the main shot button is hidden.
        mShotBtn.setVisibility(isNoShotState ? View.GONE : View.VISIBLE);
        headUnLoginLL.setVisibility(View.GONE);
    }

    @Override
    public void setShotBtnEnable(boolean enable) {
        if (enable) {
            // Enabling is skipped while the presenter reports a running countdown, so the buttons
            // stay disabled until it ends, but disabling always applies. Unlike
            // showShotBtnEnabled, this changes only the enabled flag and not the styling.
            if (!mPresenter.inTimeCountDown()) {
                if (mShotBtn != null) {
                    mShotBtn.setEnabled(enable);
                }
                if (headGetShotBtn != null) {
                    headGetShotBtn.setEnabled(enable);
                }
            }
        } else {
            if (mShotBtn != null) {
                mShotBtn.setEnabled(enable);
            }
            if (headGetShotBtn != null) {
                headGetShotBtn.setEnabled(enable);
            }
        }
    }

    @Override
    public void isShowHeadLoginBtn(int visibleState) {
        // Takes a View visibility constant directly, for example View.GONE.
        headLoginBtn.setVisibility(visibleState);
    }

    @Override
    public void setTabStateText(String text) {
        if (mTabState != null) {
            mTabState.setText(text);
        }
    }

    @Override
    public void setHookBtnDisable() {
        // Enabled, clickable, focusable and the grey background are switched together so the
        // button looks and acts disabled.
        startHookGame.setEnabled(false);
        startHookGame.setClickable(false);
        startHookGame.setFocusable(false);
        startHookGame.setBackgroundResource(R.drawable.fw_ygj_btn_noclick);
    }

    @Override
    public void setHookBtnClick() {
        startHookGame.setEnabled(true);
        startHookGame.setClickable(true);
        startHookGame.setFocusable(true);
        startHookGame.setBackgroundResource(R.drawable.fw_ygj_btn_gj);
    }

    @Override
    public void showLoginTipLayout() {
        loginTipLayout.setVisibility(View.VISIBLE);
        ImageView loginTipImg = (ImageView) loginTipLayout.findViewById(R.id.fw_ydl_login_tips_img);
        // The image in the tips layout must hold an AnimationDrawable; any other drawable makes
        // this cast throw ClassCastException.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) loginTipImg.getDrawable();
        mAnimationDrawable.start();
    }

    @Override
    public void hideLoginTipLayout() {
        loginTipLayout.findViewById(R.id.fw_ydl_login_tips_img).clearAnimation();
        loginTipLayout.setVisibility(View.GONE);
    }

    @Override
    public int getAgreeSGBPay() {
        // The checkbox state is returned as 1 for checked and 0 for unchecked.
        return mFmCheckBox.isChecked() ? 1 : 0;
    }

    @Override
    public void setAgreeCheck(boolean agreeCheck) {
        if (mFmCheckBox != null) {
            mFmCheckBox.setChecked(agreeCheck);
        }
    }

    /**
     * 开始请求数据
     */
    @Override
    public void onLoadStart() {
        // These load-state calls go to mHttpHelper, which exists only after initData, so the
        // presenter must not report state before that.
        mHttpHelper.onLoadStart();
    }

    /**
     * 请求数据失败
     */
    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    /**
     * 请求数据为空
     */
    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    /**
     * 请求数据成功
     */
    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public View getTitleView() {
        return headView;
    }

    @Override
    public void setNoticeMsgNum(Notices notice) {
        if (cloudHomeStateView != null) {
            cloudHomeStateView.setNoticeMsgNum(notice);
        }
    }

    @Override
    public void isShowNoUseView(boolean isShow) {
        // When there is no usable order, the no-order popup replaces the content area and the
        // add-game button is hidden.
        mNoUseContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mContentRL.setVisibility(isShow ? View.GONE : View.VISIBLE);
        addGameTV.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come first, because the push check below reads HookInfo through
        // getIntent() and would otherwise see the old intent.
        setIntent(intent);
        ygjOrderDetailInfo = intent.getParcelableExtra("YGJOrderDetailInfo");
        fromFlag = intent.getIntExtra("FROM", -1);
        gameId = intent.getLongExtra("gameId", -1);
        mOrderType = intent.getStringExtra("OrderType");
        // Same user check as in initDataBeforView; a mismatch opens the main index and finishes,
        // but the reload below still runs.
        if (fromFlag == Constants.YGJ2_ORDER_DETAIL_FROM_PUSH) {
            HookInfo hookInfo = getIntent().getParcelableExtra("HookInfo");
            if (hookInfo != null && !TextUtils.isEmpty(hookInfo.userID)
                    && TextUtils.equals(hookInfo.userID, String.valueOf(LoginManager.getInstance().getUid()))) {
                gameId = Long.parseLong(hookInfo.orderId);
                mOrderType = hookInfo.orderType;
            } else {
                IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
                finish();
            }
        }
        // The existing presenter is reused and reloads with the new gameId, fromFlag and
        // mOrderType.
        loadCloudHomeData();
    }

}
