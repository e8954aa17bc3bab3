/*
 * Base activity for the floating-window screens. It records each instance in AppManager on create,
 * removes it on destroy, and exits the app once the stack count drops to zero or below. It clears
 * posted Handler work on destroy. Subclasses fill in initView, initData and initListener, which
 * run in that order only when setContentView gets a layout resource id. Pause and resume are
 * reported to MobClickManager.
 */
package com.zalrezo.gundam.fwin.ui.ac.base;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;

import com.zalrezo.gundam.application.BaseApplication;
import com.beltato.core.basecontent.helper.AppManager;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.helper.BaseHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.helper.HandlerManager;
import com.zalrezo.gundam.tools.mobclick.MobClickManager;
import com.zalrezo.gundam.tools.push.manager.UMMpushManager;

public abstract class FtBaseActivity extends AppCompatActivity implements BaseHelper {

    private HandlerManager mHandlerManager;
    private AppManager mActivityManager;

    public FtBaseActivity() {
        super();
        // init runs from the constructor, before subclass field initializers, so an override must
        // not rely on subclass state.
        init();
    }

    @Override
    public void init() {
        mHandlerManager = new HandlerManager();
        mActivityManager = AppManager.getAppManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityManager.addActivity(this);
        if(savedInstanceState != null) {
            //如果应用在后台,执行了某个方法导致应用被彻底杀掉了,应用参数会丢失,这里再初始化一次
            BaseApplication.getInstance().initParams();
        }
        UMMpushManager.getInstance().addActivityPush(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The hooks run after the layout is inflated, so findViewById works in initView;
        // setContentView(View) does not call them.
        super.setContentView(layoutResID);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, and the exit check comes after finishActivity so
        // the closing activity is no longer counted.
        removeHttp();
        removeCallbacksAndMessages();
        mActivityManager.finishActivity(this);
        super.onDestroy();
        if (mActivityManager.getStackActivity() <= 0) {
            mActivityManager.AppExit(this);
        }
    }

    @Override
    public void addHandler(Handler handler) {
        mHandlerManager.addHandler(handler);
    }

    @Override
    public void removeHandler(Handler handler) {
        mHandlerManager.removeHandler(handler);
    }

    @Override
    public void removeCallbacksAndMessages() {
        mHandlerManager.removeCallbacksAndMessages();
    }

    /**
     * Empty by default; subclasses can override it to cancel requests, since onDestroy calls it
     * first.
     */
    @Override
    public void removeHttp() {

    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onPause() {
        super.onPause();
        MobClickManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobClickManager.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
