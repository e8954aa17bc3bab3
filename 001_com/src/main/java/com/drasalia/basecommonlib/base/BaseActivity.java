package com.drasalia.basecommonlib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drasalia.basecommonlib.dialog.BMDialogUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：布局来自 layoutId()，绑定视图后依次执行 initViews → initDatas → setEvents。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected BaseActivity me;
    protected Activity activity;
    protected Context context;
    protected Dialog mProgressDialog;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        activity = this;
        context = this;
        int color = setTopStatusColor();
        if (color != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
        int layoutId = layoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initViews();
        initDatas();
        setEvents();
    }

    /**
     * 页面布局
     */
    public int layoutId() {
        return 0;
    }

    /**
     * 状态栏颜色资源，0 表示不修改
     */
    protected int setTopStatusColor() {
        return 0;
    }

    /**
     * 是否需要校验群密码
     */
    public boolean isCheckGroupPassword() {
        return true;
    }

    public void initViews() {
    }

    public void initDatas() {
    }

    public void setEvents() {
    }

    @Override
    public void onClick(View v) {
    }

    public void toast(Object msg) {
        Toast.makeText(this, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public void runOnMainDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    protected void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = BMDialogUtils.createProgressDialog(this, msg).create();
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
