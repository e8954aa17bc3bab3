/*
 * Shows a full-screen launch ad with a skip countdown, read from launch intent extras in initView.
 * A tap on the image parses the jump URL into a page type and records an analytics event for that
 * type. A tap on the countdown text only sets isClick, which the timer checks when it ends. The
 * timer is cancelled on back press and on destroy.
 */
package com.lanberix.assistant.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanberix.assistant.R;
import com.lanberix.assistant.base.BaseAdvActivity;
import com.tendcloud.tenddata.TCAgent;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;

import pl.droidsonroids.gif.GifImageView;

/**
 * Description：开屏广告
 */
public class ShaheAdvOpenActivity extends BaseAdvActivity {

    /**
     * Created in initView, so it stays null until then; the null checks in onDestroy and
     * onBackPressed rely on that.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by a tap on the countdown text, and read when the timer finishes.
     */
    boolean isClick;
    @BindView(R.id.adv_open_iv)
    GifImageView advOpenIv;
    @BindView(R.id.adv_open_time_tv)
    TextView advOpenTimeTv;

    private int jumpType;
    private String jumpUrl;
    private String imgUrl;

    @Override
    public void initView() {
        advOpenTimeTv.setVisibility(View.GONE);
        // -1 is the default when the extra is missing; jumpType is not read again below.
        jumpType = getIntent().getIntExtra("adv_jumpType", -1);
        // overTime and sourceName are not declared here. overTime falls back to 1 second, so with
        // no extra the countdown lasts 1000 ms.
        overTime = getIntent().getIntExtra("adv_overTime", 1);
        sourceName = getIntent().getStringExtra("adv_sourceName");
        imgUrl = getIntent().getStringExtra("adv_imgUrl");
        jumpUrl = getIntent().getStringExtra("adv_jumpUrl");
        // With no image URL, no image is loaded into the view.
        if (!TextUtils.isEmpty(imgUrl) ) {
            BmImageLoader.displayImage(this,imgUrl,advOpenIv,R.mipmap.bg_splash);
        }
        // Interval is one second. For overTime 5 the first tick usually sees about 5000 ms left,
        // and integer division shows "5s". Later ticks round down, e.g. 3999 ms shows "3s".
        countDownTimer = new CountDownTimer(overTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers a tick that could arrive when the bound view is not set.
                if (null != advOpenTimeTv) {
                    advOpenTimeTv.setText(getString(R.string.tiaoguo) + " " + millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                //倒计时结束
                if (isClick) {
                    return;
                }
            }
        };
        // The label is hidden at the top of initView and only shown here, once the timer exists
        // and is about to start.
        advOpenTimeTv.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further ticks try to update the label after the
        // screen is torn down.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        System.gc();
    }


    @OnClick({R.id.adv_open_iv, R.id.adv_open_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adv_open_iv:
                //跳的逻辑
                if (TextUtils.isEmpty(jumpUrl)) {
                    return;
                }
                // Any URL containing "http" logs the web event, but parsing continues, so one tap
                // can log two events.
                if (jumpUrl.contains("http")) {  //网页
                    TCAgent.onEvent(this, "MOD管理器—MOD启动广告点击", "跳webView");
                }
                String[] urlParts = jumpUrl.split("[?]");
                String[] schemeParts = urlParts[0].split("//");
                // A URL with no "//" stops here with no type event.
                if (schemeParts.length < 2) {
                    break;
                }
                // A segment that matches no case leaves type at -1, which matches no case below,
                // so nothing is logged.
                int type = -1;
                switch (schemeParts[1]) {
                    case "app.details":  //游戏页面
                        type = 1;
                        break;
                    case "gm.details":  //GM游戏
                        type = 2;
                        break;
                    case "page.category":  //游戏列表
                        type = 3;
                        break;
                    case "page.tab":  //tab跳转
                        type = 4;
                        break;
                    case "bbs.home":  //论坛首页
                        type = 5;
                        break;
                    case "bbs.forum":  //论坛版块
                        type = 6;
                        break;
                    case "post.details":  //论坛详情
                        type = 7;
                        break;
                    case "shareapp.details":  //分享游戏详情页
                        type = 0;
                        break;
                }
                switch (type) {
                    case 2:  //GM游戏详情页
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳GM游戏详情页");
                        break;
                    case 3:  //游戏列表
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳列表");
                        break;
                    case 4:  //tab跳转
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳tab列表");
                        break;
                    case 6://论坛版块
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳论坛版块");
                        break;
                    case 7://论坛详情
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳论坛详情");
                        break;
                    case 5://论坛首页
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳论坛首页");
                        break;
                    case 1://游戏详情页
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳游戏详情页");
                        break;
                    case 0://分享游戏详情页
                        TCAgent.onEvent(this, "MOD管理器-MOD启动广告点击", "跳分享游戏详情页");
                        break;
                }
                break;
            case R.id.adv_open_time_tv:
                isClick = true;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelled after super.onBackPressed, so a tick can still run between the two calls.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_virtual_adv;
    }


}
