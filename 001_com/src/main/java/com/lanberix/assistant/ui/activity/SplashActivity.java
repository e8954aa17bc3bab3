/*
 * Splash screen that finds a working API address, loads the remote configuration and then moves on
 * to the main screen or the first-run agreement and permission dialogs. initDatas takes one
 * fallback entry from ipConfig at a time and fetches a server list (bean). getNextUrl then picks
 * an address from that list, using the shared counters frequency and traverseIpCount. The
 * presenter reports back through setConfigData or requestConfigError, and a failure retries
 * through loadConfig. Once configuration arrives, startTime either shows a timed ad or waits for
 * the native-library update through loadSo before leaving.
 */
package com.lanberix.assistant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.arouter.log.ALog;
import com.lanberix.assistant.LanberixApplication;
import com.lanberix.assistant.R;
import com.lanberix.assistant.mvp.contract.SplashContract;
import com.lanberix.assistant.mvp.presenter.SplashPresenter;
import com.lanberix.assistant.vm.SplashVM;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.input.AnJianSocket;
import com.zaldetec.kaifaban.guagua.wza.input.WzaAnJianSocket;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.BannerBean;
import com.drasalia.basecommonlib.bean.CommonConfigBean;
import com.drasalia.basecommonlib.bean.IpBean;
import com.drasalia.basecommonlib.bean.ReviewBean;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.dialog.BmCommonDialog;
import com.drasalia.basecommonlib.dialog.CommonHintDialog;
import com.drasalia.basecommonlib.dialog.PermissionAlertDialog;
import com.drasalia.basecommonlib.dialog.ProtocolAlertDialog;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.service.LoginService;
import com.drasalia.basecommonlib.ui.CommonWebViewActivity;
import com.drasalia.basecommonlib.utils.AccountUtils;
import com.drasalia.basecommonlib.utils.BmGsonUtils;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.utils.UrlUtils;
import com.drasalia.usercenter.utils.OkHttpUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BamenMvpActivity<SplashPresenter> implements SplashContract.View {

    private ImageView ivAd;
    private LinearLayout llHint;
    private RelativeLayout rlAd;
    private TextView tvHint, tvJump;

    private CountDownTimer timer;
    private BannerBean splashAd;

    /**
     * Consecutive failed requests on the current address; getNextUrl moves to another address once
     * this passes 1 and then resets it to 0.
     */
    private int frequency = 0;
    /**
     * traverseIpCount counts addresses tried from the server list. ipRequestPosition is the next
     * index into ipConfig that initDatas will try.
     */
    private int traverseIpCount = 0, ipRequestPosition = 0;
    /**
     * Ad display time in milliseconds; with 1000 ms ticks the skip label counts down roughly 3s,
     * 2s, 1s.
     */
    private int adTime = 4000;
    private long mBackPressed;

    private String[] ipConfig;
    private String initUrl;
    private RxPermissions permissions;
    private ProtocolAlertDialog protocolAlertDialog;
    private Disposable subscribe;
    private Disposable soCheck;
    /**
     * Set when initViews has already started the library update, so loadData does not start a
     * second one.
     */
    private boolean updateLibsSo;
    /**
     * Set in loadUI after display metrics are handled; loadSo measures waitTime from here.
     */
    private long startTime;
    /**
     * Longest time in milliseconds loadSo keeps waiting for a library update; startTime sets it to
     * 6000 while an update is running and 1000 otherwise.
     */
    private int waitTime = 1000;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


    }

    @Override
    public boolean isCheckGroupPassword() {
        return false;
    }

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int setTopStatusColor() {
        return R.color.transparent;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_splash;

    }


    @Override
    public void initViews() {
        super.initViews();


        // The fallback config addresses are tried in order by initDatas. initUrl starts as the
        // previously saved API address and is kept only if the server list contains it.
        ipConfig = BmConstant.IP_CONFIG;
        initUrl = SPUtils.getApiUrl();

        llHint = findViewById(R.id.ll_hint);
        tvHint = findViewById(R.id.tv_hint);

        rlAd = findViewById(R.id.rl_ad);
        ivAd = findViewById(R.id.iv_ad);
        tvJump = findViewById(R.id.tv_jump);

        ivAd.setOnClickListener(this);
        tvJump.setOnClickListener(this);


        // The launching package, if any, is kept in a static field for other code to read; it
        // stays null or empty for a normal launch.
        BmConstant.RY_BOX_PACKAGE = getIntent().getStringExtra("renyuBoxPackage");
        if (!TextUtils.isEmpty(BmConstant.RY_BOX_PACKAGE)) {
            ALog.i("盒子启动人与助手");
        }

        saveResolution();
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        permissions.setLogging(true);
        // Starting the library update needs storage access, so it only starts here if that
        // permission is already granted. Otherwise loadData starts it after the first-run
        // permission request.
        if (permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            updateLibsSo = true;
            subscribe = Observable.create(emitter -> Util.updateLibsSo(SplashActivity.this.getApplicationContext())).subscribeOn(Schedulers.io()).subscribe();
        }
        if (permissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            LanberixApplication.checkDUOduoPlatform();
        }

        SplashVM splashVM = new SplashVM();
        splashVM.simpleSwitch();

    }

    //如果分辨不正常进行切换
    private void saveResolution() {
        // Stored format is "WxH:density:densityDpi:scaledDensity". The file is written only when
        // empty, so it keeps the first metrics ever seen. If they differ now, the stored density
        // values are pushed back into the live metrics. Example: stored "1080x2340:2.75:440:2.75"
        // with a current density of 3.0 sets density back to 2.75. Width and height (split[0]) are
        // not restored.
        String storagePath = Ones.sdFilePath + "/resolution.log";
        String resolution = MyFileHoop.readFile(storagePath);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        String resolutionNow = dm.widthPixels + "x" + dm.heightPixels + ":" + dm.density + ":" + dm.densityDpi + ":" + dm.scaledDensity;
        if (TextUtils.isEmpty(resolution)) {
            MyFileHoop.writeFile(storagePath, resolutionNow, false);
        } else if (!resolutionNow.equals(resolution)) {
            ALog.i("分辨率异常进行修改" + resolution);
            String[] split = resolution.split(":");
            // Only a four-part value is applied; a malformed file still ends in setTo with the
            // metrics as they were.
            if (split.length == 4) {
                try {
                    dm.density = Float.parseFloat(split[1]);
                    dm.densityDpi = Integer.parseInt(split[2]);
                    dm.scaledDensity = Float.parseFloat(split[3]);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            getResources().getDisplayMetrics().setTo(dm);
        }

        loadUI();
    }


    @Override
    public void initDatas() {
        // Each call consumes one ipConfig entry. This is reached at start and again whenever
        // getNextUrl returns "" because a server list is used up. Once every entry is spent, a
        // non-cancellable dialog offers only to close the app.
        if (ipRequestPosition >= ipConfig.length) {
            CommonHintDialog dialog = CommonHintDialog.newInstant("网络异常，请重新打开APP", "提示", "关闭", v -> finish());
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "loadErrorDialog");
            return;
        }
        loadConfigIp(ipConfig[ipRequestPosition]);
        ipRequestPosition++;

    }

    private void loadUI() {
        TextView copyright = findViewById(R.id.tv_copyright);
        copyright.setText(String.format("Copyright © %s版权所有", "示例软件工作室"));
        startTime = System.currentTimeMillis();

    }


    private void loadConfigIp(String url) {
        OkHttpUtils.getInstance().loadConfig(url, new OkHttpUtils.CheckIpCallBack() {
            @Override
            public void onSuccess(IpBean bean) {
                // An empty or missing list leaves the flow waiting; only a non-empty list
                // proceeds.
                if (bean != null && bean.getIp() != null && bean.getIp().size() != 0) {
                    SplashActivity.this.bean = bean;
                    // This first getNextUrl call counts the starting address in traverseIpCount.
                    // loadReview or loadConfig then call it again, which keeps the same address
                    // while frequency is still 0.
                    initUrl = getNextUrl();
                    if (BmConstant.FLAVOR.equals("hwrenyu2")) {
                        loadReview();
                    } else {
                        loadConfig();
                    }
                }

            }

            @Override
            public void onFind(String url) {
                SplashActivity.this.bean = null;
            }
        });
    }

    /**
     * Used only for the "hwrenyu2" flavor: it asks whether a review address should be used before
     * the normal configuration is loaded.
     */
    private void loadReview() {
        initUrl = getNextUrl();
        if (TextUtils.isEmpty(initUrl)) {
            initDatas();
            return;
        }
        ALog.i("loadReview开始请求：" + initUrl + "请求次数:" + frequency);
        mPresenter.getReviewData(initUrl);
    }

    private void loadConfig() {
        initUrl = getNextUrl();
        if (TextUtils.isEmpty(initUrl)) {
            initDatas();
            return;
        }
        // Because traverseIpCount is already at least 1 after the first getNextUrl, the hint
        // normally shows during each config request. setConfigData hides it again.
        if (traverseIpCount > 0) {
            llHint.setVisibility(View.VISIBLE);
        }
        ALog.i("loadConfig开始请求：" + initUrl + "请求次数:" + frequency);
        // These three requests go to the same address; only the config request drives the flow
        // onward through setConfigData or requestConfigError.
        mPresenter.getConfigData(initUrl);
        mPresenter.getAddDeviceContent(initUrl);
        mPresenter.getQqData(initUrl);
    }

    /**
     * Server address list from the latest successful loadConfigIp; getNextUrl reads it and needs
     * it to be non-null.
     */
    IpBean bean;

    /**
     * Returns the address to request, or "" when the whole list has been cycled; callers then fall
     * back to initDatas. Example with list [A,B,C] and saved A: A is counted (1), and two failures
     * move to B (2), then C (3). At C, traverseIpCount 3 is not greater than 3, so it wraps to A
     * (4), then B (5), then C (6). Two more failures at C give 6 > 3 at the last position, so it
     * returns "".
     */
    private String getNextUrl() {
        String url = "";

        // An address not in the server list is cleared, so the first entry is used.
        // traverseIpCount counts the addresses tried since the list was last gone through.
        if (!bean.getIp().contains(initUrl)) {
            initUrl = "";
        }
        if (traverseIpCount != 0 || TextUtils.isEmpty(initUrl)) {
            if (TextUtils.isEmpty(initUrl)) {
                // 没有可用的已保存地址，取第一个ip
                url = bean.getIp().get(0);
                traverseIpCount++;
            } else if (frequency > 1) {
                // 多次请求失败，切换地址
                frequency = 0;
                int currentPosition = bean.getIp().indexOf(initUrl);
                // The reset needs both the last position and more counted tries than the list
                // size, so the list is cycled more than once before giving up.
                if (bean.getIp().size() <= currentPosition + 1 && traverseIpCount > bean.getIp().size()) {
                    //若已全寻找完一遍，重置计数
                    traverseIpCount = 0;
                } else {
                    //若未全寻找完一遍，寻找后一个ip
                    int index = bean.getIp().indexOf(initUrl);
                    // An address no longer found (index -1) restarts at the first entry without
                    // counting it.
                    url = bean.getIp().get(index != -1 && index + 1 < bean.getIp().size() ? index + 1 : 0);
                    if (index > -1) {
                        traverseIpCount++;
                    }
                }
            } else {
                // 失败不到两次，继续请求当前地址
                url = initUrl;
            }
        } else {
            // 已保存的地址在列表中，直接使用
            traverseIpCount++;
            url = initUrl;
        }

        return url;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ad) {
            jumpMain(splashAd);
        } else if (v.getId() == R.id.tv_jump) {
            jumpMain();
        }
    }


    private void startTime() {
        int isFirstStart = (int) SPUtils.get("isFirstStart", 0);
        // The ad only appears on later launches: isFirstStart becomes 1 only after the agreement
        // dialog is accepted.
        if (isFirstStart > 0 && splashAd != null && !TextUtils.isEmpty(splashAd.getImageUrl())) {
            rlAd.setVisibility(View.VISIBLE);
            BmGlideUtils.displayImage(this, splashAd.getImageUrl(), ivAd);
            // The timer's onFinish calls jumpMain, just like a skip tap.
            timer = new CountDownTimer(adTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvJump.setText("跳过" + millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    jumpMain();
                }
            };
            timer.start();
        } else {
            waitTime = Util.isUpdateSo ? 6000 : 1000;
            loadSo(isFirstStart);
        }

    }

    private void loadSo(int isFirstStart) {
        // The first check runs at once if waitTime has already passed since startTime, otherwise
        // after 100 ms. Each later check reschedules itself the same way. Example: with an update
        // running and waitTime 6000, it polls every 100 ms until the update flag clears or 6 s
        // have passed.
        long delay = System.currentTimeMillis() - startTime > waitTime ? 0 : 100;
        soCheck = Flowable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(aLong -> {
            runOnUiThread(() -> {

                // The update hint shows while Util.isUpdateSo is true and waitTime has not yet
                // elapsed. After that, the app proceeds.
                if (Util.isUpdateSo && System.currentTimeMillis() - startTime <= waitTime) {
                    llHint.setVisibility(View.VISIBLE);
                    tvHint.setText("正在更新部分插件，请稍等...");
                    loadSo(isFirstStart);
                } else {
                    ALog.e("检查SO是否下载完成执行：" + (System.currentTimeMillis() - startTime));
                    // A user who has not accepted the agreement sees it instead of reaching the
                    // main screen.
                    if (isFirstStart > 0) {
                        jumpMain();
                    } else {
                        showProtocolDialog();
                    }
                }

            });
        });
    }

    private CommonHintDialog hintDialog;

    /**
     * The dialog and its listener are built once and reused. Option 1 declines and shows the
     * reminder, 2 accepts and records the first start, and 3 and 4 open the user and privacy
     * pages. The built-in pages are used when the configured ones are empty.
     */
    final void showProtocolDialog() {
        if (protocolAlertDialog == null) {
            protocolAlertDialog = new ProtocolAlertDialog(this);
            protocolAlertDialog.setOnClickListener((dialog, which) -> {
                if (which == 1) {
                    showHintDialog();
                    protocolAlertDialog.dismiss();
                } else if (which == 2) {
                    SPUtils.put("isFirstStart", 1);
                    checkPermission();
                } else if (which == 3) {
                    String protocol = TextUtils.isEmpty(BmConstant.USER_PROTOCOL) ? "http://h5.appsite.example/h5/help/yonghu.html" : BmConstant.USER_PROTOCOL;
                    CommonWebViewActivity.startWebView(context, protocol, "用户协议");
                } else if (which == 4) {
                    String privacyUrl = TextUtils.isEmpty(BmConstant.PRIVACY_PROTOCOL) ? "http://h5.appsite.example/h5/help/yinsi.html" : BmConstant.PRIVACY_PROTOCOL;
                    CommonWebViewActivity.startWebView(context, privacyUrl, "隐私协议");
                }
            });
        }
        protocolAlertDialog.show();
    }

    /**
     * The reminder is cached with the app name and URL current at first display. Its only button
     * reopens the agreement dialog, so declining loops back until the user accepts.
     */
    private void showHintDialog() {
        if (hintDialog == null) {
            String appName = BmConstant.APP_NAME;

            String privacyUrl = TextUtils.isEmpty(BmConstant.PRIVACY_PROTOCOL) ? "http://h5.appsite.example/h5/help/yinsi.html" : BmConstant.PRIVACY_PROTOCOL;
            String title = "您需要同意《" + appName + "隐私政策》，才能继续使用我们的产品和服务。";
            String finalUrl = privacyUrl;
            SpannableString ss = new SpannableString(title);
            // The title starts with 6 characters, so index 5 is "《". The end appName.length() + 11
            // covers the name and the 5 characters "隐私政策》". Example: a 4-character name gives
            // 5..15.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    CommonWebViewActivity.startWebView(context, finalUrl, "隐私协议");
                }
            }, 5, appName.length() + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置为可点击状态
            // The color span uses the same range as the click span, so the linked policy name is
            // the only recolored part.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_B37012)), 5, appName.length() + 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体颜色与其他文字不同
            hintDialog = CommonHintDialog.newInstant(ss, appName + "隐私政策提醒", "我知道了", v -> {
                showProtocolDialog();
            });
            hintDialog.setCancelable(false);
        }

        hintDialog.show(getSupportFragmentManager(), "hintDialog");
    }

    /**
     * The explanation dialog appears only once; pressing any of its buttons stores the flag and
     * goes on to the system request.
     */
    private void checkPermission() {
        int permissionState = (int) SPUtils.get("permission_state", 0);
        if (permissionState > 0) {
            applicationPermission();
        } else {
            PermissionAlertDialog dialog = new PermissionAlertDialog(this);
            dialog.setOnClickListener((dialog1, which) -> {
                SPUtils.put("permission_state", 1);
                applicationPermission();
            });
            dialog.show();

        }
    }

    private void applicationPermission() {
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        permissions.setLogging(true);

        // Both the result and an error lead to loadData, so the flow continues whether or not any
        // permission is granted.
        permissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    loadData();
                }, throwable -> {
                    loadData();
                });
    }

    /**
     * Runs after first-run acceptance. It starts the library update if initViews could not, then
     * loads config again. That later reaches startTime with isFirstStart set, so this time it goes
     * to the ad or the main screen.
     */
    final void loadData() {
        if (BmConstant.CLOUD_ID == 0) {
            LanberixApplication.checkDUOduoPlatform();
        }
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        permissions.setLogging(true);
        if (!updateLibsSo && permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            subscribe = Observable.create(emitter -> Util.updateLibsSo(SplashActivity.this.getApplicationContext())).subscribeOn(Schedulers.io()).subscribe();
        }
        loadConfig();
    }

    private void jumpMain() {
        jumpMain(null);
    }


    /**
     * The timer is cancelled first so its onFinish cannot launch the main screen a second time
     * after a tap. A non-null banner is passed as JSON under "openBanner". finish removes the
     * splash from the back stack.
     */
    private void jumpMain(BannerBean bean) {
        if (timer != null) {
            timer.cancel();
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        if (bean != null) {
            mainIntent.putExtra("openBanner", BmGsonUtils.toJson(bean));
        }
        startActivity(mainIntent);
        ALog.e("跳转首页" + (System.currentTimeMillis() - startTime));

        finish();

    }


    @Override
    public void getAddDeviceContent(SingleKeyBean data) {
        // This writes to the BmConstant in basecommonlib.constant, not to the BmConstant imported
        // above.
        com.drasalia.basecommonlib.constant.BmConstant.addDeviceContent = UrlUtils.URLDecoderString(data.getValue());
    }

    @Override
    public void setConfigData(DataObject<SingleKeyBean> data) {
        llHint.setVisibility(View.GONE);
        // The config value is URL-encoded JSON; it is decoded, then parsed into CommonConfigBean.
        String bmString = UrlUtils.URLDecoderString(data.getContent().getValue());
        CommonConfigBean bean = BmGsonUtils.getGson().fromJson(bmString, CommonConfigBean.class);

        splashAd = bean.getSplashAd();

        BmConstant.init(bean);
        AccountUtils.init();

        //重置工程文件中的用户配置
        MyFileHoop.writeFile(Ones.sdFilePath + "/工程文件/用户配置/双开免权限.pz", "关闭", false);
        MyFileHoop.writeFile(Ones.sdFilePath + "/工程文件/用户配置/无障碍权限.pz", "关闭", false);

        AnJianSocket.stopSocket();
        WzaAnJianSocket.stopSocket();

        if (BmConstant.CLOUD_ID == 0) {
            LanberixApplication.checkDUOduoPlatform();
        }
        ALog.i("===普通登录");
        // The login state is marked as logged out before LoginService is started.
        SPUtils.setIsLogin(false);
        Intent intent = new Intent(this, LoginService.class);
        startService(intent);
        // Only a config success reaches startTime, so the ad, library wait and dialogs all come
        // after configuration.
        startTime();


    }

    /**
     * State 3 opens the configured web address in a viewer first; every state then closes the
     * splash.
     */
    private void openWwwUrl(CommonConfigBean bean, BmCommonDialog dialog, int state) {
        if (3 == state) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri url = Uri.parse(bean.getWwwUrl());
            intent.setData(url);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void setQqData(DataObject<SingleKeyBean> data) {
        String qqContent = UrlUtils.URLDecoderString(data.getContent().getValue());
        BmConstant.initQq(qqContent);
    }

    @Override
    public void requestConfigError(Throwable throwable) {
        throwable.printStackTrace();
        // Counts the failure against the current address; loadConfig retries it once and then
        // switches on the second failure through getNextUrl.
        frequency++;
        if (BmConstant.CLOUD_ID == 0) {
            LanberixApplication.checkDUOduoPlatform();
        }
        loadConfig();
    }

    @Override
    public void setReviewData(DataObject<SingleKeyBean> data) {
        String bmString = UrlUtils.URLDecoderString(data.getContent().getValue());
        ReviewBean bean = BmGsonUtils.getGson().fromJson(bmString, ReviewBean.class);
        // The review address is used only when the status is 1, the review flavors include this
        // one and a review URL is set. It then serves the config request alone. Any other answer
        // continues with the normal loadConfig.
        if (data.getStatus() == 1 && bean.getReviewFlavor().contains("hwrenyu2") && !TextUtils.isEmpty(bean.getReviewUrl())) {
            // 审核中：配置取自审核地址
            initUrl = bean.getReviewUrl();
            mPresenter.getConfigData(initUrl);
        } else {
            loadConfig();
        }

    }


    @Override
    public void requestReviewError(Throwable throwable) {
        throwable.printStackTrace();
        // Review failures share the frequency counter with config requests, so two failures move
        // loadReview to the next address.
        frequency++;
        loadReview();
    }


    @Override
    protected void onDestroy() {
        // The static update flags are cleared, and the background work and ad timer are stopped,
        // so no callback from them runs after the screen is gone.
        Util.isUpdateSo = false;
        Util.isUpdateDown = false;
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (soCheck != null && !soCheck.isDisposed()) {
            soCheck.dispose();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
