/*
 * Floating dialog that hosts a script's settings view. The caller passes in a LinearLayout, which
 * is moved out of its current parent into one of two containers chosen by ScriptManager.isUip.
 * Building the dialog starts the UisScriptRunner loop when both the UIP and lc files exist.
 * dismissYXFWDialog stops that loop, saves the UI config and detaches the view. The window is set
 * up as a system overlay, sized from the screen, status bar and stored notch height, and kept
 * immersive while shown.
 */
package com.zalrezo.gundam.fwin.ui.dl;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalrezo.gundam.R;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.gundam.fengwo.pxkj.tools.constans.YXFWFileUtils;
import com.zalrezo.gundam.fengwoscript.script.model.manager.ScriptManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.mobileanjian.ipc.uip.UisScriptRunner;
import com.zalrezo.util.SharepreferenceUtil;
import com.zalrezo.util.TelephoneUtil;

public class AssistSetDialog extends Dialog {

    private static final String TAG = "AssistSetDialog";

    /**
     * This container is used when isUip is true, and svScriptUIP is used otherwise.
     */
    private LinearLayout llScriptUI;
    private ScrollView svScriptUIP;
    private LinearLayout scriptUI;

    public AssistSetDialog(Context mContext, LinearLayout scriptUIParam) {
        super(mContext, R.style.Theme_Dialog);
        // The loop starts in the constructor, so it runs even if the dialog is never shown;
        // dismissYXFWDialog holds the matching stop.
        if (ScriptManager.getInstance().isExistUIPFile() && ScriptManager.getInstance().isExistLcFile()) {
            UisScriptRunner.getInstance().startLoop(YXFWFileUtils.FILE_DIR_SS_PATH + "script.lc");
        }
        // This must come before setContentView, because requestWindowFeature throws once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // init runs before scriptUI is assigned, but it only touches the window.
        init();
        scriptUI = scriptUIParam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
        setDialogParam(ScreenUtil.isOrientationLandscape(getContext()));
        if (getWindow() != null) {
            // NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, while
            // setCancelable(false) below stops back presses and outside taps from closing it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void init() {
        if (getWindow() != null) {
            // 按系统版本选择悬浮窗类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            }
        }
    }

    private void initView() {
        setContentView(R.layout.dialog_script_set);
        llScriptUI = (LinearLayout) findViewById(R.id.ft_ll_script_ui);
        svScriptUIP = (ScrollView) findViewById(R.id.ft_script_uip);
    }

    private void initData() {
        llScriptUI.removeAllViews();
        svScriptUIP.removeAllViews();
        if (scriptUI != null) {
            // A view can have only one parent, so addView would throw while scriptUI is still
            // attached; clearing the old parent also drops any other views it held.
            ViewGroup viewGroup = (ViewGroup) scriptUI.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }

            // isUip puts the view in the plain layout; otherwise it goes into the ScrollView.
            if (ScriptManager.getInstance().isUip) {
                llScriptUI.setVisibility(View.VISIBLE);
                svScriptUIP.setVisibility(View.GONE);
            } else {
                llScriptUI.setVisibility(View.GONE);
                svScriptUIP.setVisibility(View.VISIBLE);
            }
            if (ScriptManager.getInstance().isUip) {
                llScriptUI.addView(scriptUI);
            } else {
                svScriptUIP.addView(scriptUI);
            }
        } else {
            // With no settings view, both containers are hidden.
            llScriptUI.setVisibility(View.GONE);
            svScriptUIP.setVisibility(View.GONE);
        }
    }

    public void setDialogParam(boolean isHorizontal) {

        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // dialog的宽高
            int width;
            int height;

            // 刘海高度
            final int notchHeight = SharepreferenceUtil.getSharePreInt(getContext(),
                    "common_shared_file",
                    "NOTCH_HEIGHT",
                    0);
            if (isHorizontal) {
                // For a 2340x1080 landscape screen where 56 dp is 168 px, with a 72 px status bar
                // and an 80 px notch, width is 2172, height is 1080-168-72 = 840, x is 40 and y is
                // 72.
                width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 56);
                height = ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.dip2px(getContext(), 56) - (int) TelephoneUtil.getStatusBarHeight(getContext());
                lp.x = notchHeight / 2;
                lp.y = (int) TelephoneUtil.getStatusBarHeight(getContext());


            } else {

                // For a 1080x2340 portrait screen where 86 dp is 258 px and 30 dp is 90 px, with a
                // 72 px status bar and an 80 px notch, height is 2340-258-72-40 = 1970 and y is
                // 40+90 = 130.
                width = ScreenUtil.getScreenWidth(getContext());
                height = ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.dip2px(getContext(), 86) - (int) TelephoneUtil.getStatusBarHeight(getContext());
                height -= notchHeight / 2;
                lp.x = 0;// 新位置X坐标
                lp.y = notchHeight / 2 + ScreenUtil.dip2px(getContext(), 30); // 新位置Y坐标
            }
            lp.width = width;// 宽度
            lp.height = height;// 高度

            CLog.d(TAG, "setDialogParam==  lp.x:" + lp.x + "    lp.y:" + lp.y);
            CLog.d(TAG, "setDialogParam==  dialogWidth" + width + "    dialogHeight:" + height);
            // 更新窗口位置
            svScriptUIP.post(new Runnable() {
                public void run() {
                    dialogWindow.setAttributes(lp);
                }
            });
            getWindow().setGravity(Gravity.TOP);
        }
    }

    public void dismissYXFWDialog() {
        // The loop is stopped on a new thread so the caller's thread does not wait, and the config
        // save and dismiss below do not wait for the stop to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UisScriptRunner.getInstance().stopLoop();
            }
        }).start();
        ScriptManager.getInstance().saveUIConfig();
        // Emptying both containers detaches scriptUI, so the caller can attach it elsewhere or to
        // a new dialog.
        llScriptUI.removeAllViews();
        svScriptUIP.removeAllViews();
        scriptUI = null;
        dismiss();
    }

    @Override
    public void show() {

        if (getWindow() != null) {
            // Navigation is hidden before the window appears, and the listener puts the immersive
            // flags back whenever the system bars' visibility changes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    int uiOptions;
                    // API 19 and up adds IMMERSIVE_STICKY so revealed bars hide again on their
                    // own; older versions use LOW_PROFILE instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                }
            });
        }

        super.show();
    }
}
