/*
 * Splash screen acting as the view half of a presenter pair: it inflates the layout, hands itself
 * to WelcomeActivityPresenter and starts it, then exposes the background image, its context and a
 * close hook for the presenter to drive. The bottom entry bar stays hidden until the presenter
 * calls showAdView with a local image path, which reveals the bar and loads the image. Taps on the
 * enter button and on the image go to the presenter, and onDestroy is forwarded to the presenter's
 * onDestory.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.contract.WelcomeActivityContract;
import com.zalrezo.gundam.fengwo.presenter.WelcomeActivityPresenter;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.CLog;
import com.beltato.core.basecontent.base.BaseActionbarActivity;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActionbarActivity implements WelcomeActivityContract.IView {

    private RelativeLayout bottomEntryRL;
    private TextView enterMainBtn;
    private ImageView welcomeBgImg;
    private WelcomeActivityContract.IPresenter iPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLog.i(CLog.class.getSimpleName(), "WelcomeActivity----onCreate --- 1");
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        bottomEntryRL = (RelativeLayout) findViewById(R.id.bottomEntryRL);
        // The entry area starts hidden, and showAdView is the only place in this class that makes
        // it visible again.
        bottomEntryRL.setVisibility(View.GONE);
        enterMainBtn = (TextView) findViewById(R.id.ag_enter_main_btn);
        welcomeBgImg = (ImageView) findViewById(R.id.ag_bg_img);
    }

    @Override
    public void initData() {
        // Both click listeners call iPresenter, so they rely on it having been created here before
        // they fire; otherwise a tap would hit a null field.
        iPresenter = new WelcomeActivityPresenter(this);
        iPresenter.onStart();
    }

    @Override
    public void initListener() {
        enterMainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An analytics event is logged before navigation is left to the presenter.
                CollectDataManager.getInstance().onEvent(WelcomeActivity.this, "欢迎页—进入", "欢迎页—进入", "5002");
                iPresenter.enterMainActivity();
            }
        });
        welcomeBgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view itself is passed, so the presenter decides what an image tap
                // does.
                iPresenter.adClickEvent(v);
            }
        });
    }

    @Override
    public ImageView getWelcomeIv() {
        return welcomeBgImg;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void showAdView(String imgLocalPath) {
        CLog.i(CLog.class.getSimpleName(), "WelcomeActivity----showAdView --- 1");
        // The bar is revealed only when the image view exists; the image is then loaded from the
        // given local path through GlideManager.
        if (welcomeBgImg != null) {
            CLog.i(CLog.class.getSimpleName(), "WelcomeActivity----showAdView --- 2");
            CLog.i(CLog.class.getSimpleName(), "WelcomeActivity----showAdView --- 3");
            bottomEntryRL.setVisibility(View.VISIBLE);
            GlideManager.glide(this, welcomeBgImg, imgLocalPath);
        }
        CLog.i(CLog.class.getSimpleName(), "WelcomeActivity----showAdView --- 4");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after the base class has run its own teardown.
        iPresenter.onDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key ends the whole process instead of just finishing this activity, and
            // returning true marks the key as handled.
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
