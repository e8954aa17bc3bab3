package com.lanberix.assistant.cloudphone.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.FullScreen;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 云手机页面基类 (BaseFramework 风格): the layout comes from {@link Layout}, views are bound by
 * ButterKnife, then initViews → initDatas → setEvents run once in onCreate. Hosts of the cloud-phone
 * fragments (their me_2) are of this class.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity me = this;
    /** true between onResume and onPause */
    public boolean isActive;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen fullScreen = getClass().getAnnotation(FullScreen.class);
        if (fullScreen != null && fullScreen.value()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DarkStatusBarTheme darkStatusBarTheme = getClass().getAnnotation(DarkStatusBarTheme.class);
        if (darkStatusBarTheme != null && darkStatusBarTheme.value()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null && layout.value() != 0) {
            setContentView(layout.value());
            unbinder = ButterKnife.bind(this);
        }
        beforeInit();
        initViews();
        initDatas(getJumpParameter());
        setEvents();
    }

    /** Runs after the views are bound and before initViews. */
    protected void beforeInit() {
    }

    /** The intent's extras, as BaseFramework hands them to initDatas. */
    protected JumpParameter getJumpParameter() {
        JumpParameter parameter = new JumpParameter();
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                parameter.put(key, extras.get(key));
            }
        }
        return parameter;
    }

    public void initViews() {
    }

    public void initDatas(JumpParameter parameter) {
    }

    public void setEvents() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        mainHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void toast(Object obj) {
        Toast.makeText(this, String.valueOf(obj), Toast.LENGTH_SHORT).show();
    }

    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void runOnMainDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showLoadingDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
