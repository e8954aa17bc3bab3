/*
 * Runs a fixed init sequence, implemented by subclasses, after any setContentView overload. It
 * also ties lifecycle hooks to app services: it re-initialises application params on restore and
 * registers the activity for push. On resume it stops the script service and starts page
 * analytics, and on pause it ends them. One login result is forwarded to the third-party login
 * manager.
 */
package com.zalrezo.gundam.loadstate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.tools.push.manager.UMMpushManager;
import com.zalrezo.gundam.tools.umeng.login.UMThirdLoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.beltato.core.basecontent.base.BaseAppCompatActivity;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IInitView;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseLocalAppCompatActivity extends BaseAppCompatActivity implements IInitView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so application params are set
        // up again before subclasses run.
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
        UMMpushManager.getInstance().addActivityPush(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload runs initA only after the layout is set, so subclass initView can find its
        // views; setting content twice runs the sequence twice.
        super.setContentView(layoutResID);
        initA();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initA();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initA();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // do not save it
        outState = new Bundle();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentUtil.toScriptService(this, ScriptService.STOP_SCRIPT);
        // Stores the running subclass in a static field of IntentUtil, overwritten by whichever
        // activity resumes last.
        IntentUtil.homeResutClass = getClass();
        // onPageStart here pairs with onPageEnd in onPause under the same simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    public abstract void initActionBar();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //qq 或微信登录
        if (resultCode == Activity.RESULT_OK && requestCode == 11101) {
            UMThirdLoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * The order is fixed: pre-view data, action bar, views, data, then listeners.
     */
    protected void initA() {
        initDataBeforView();
        initActionBar();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {
    }
}
