/*
 * Shows one non-cancelable dialog that hosts OutUserView for a login result, and clears the stored
 * user info as soon as the dialog is built. The static mDialog makes show do nothing while a
 * dialog is open, and dismiss clears it so a later show builds a new one. While attached to a
 * window, the dialog listens on the default EventBus for LoginStatueEvent, which can close it,
 * send the user to LoginPhoneActivity, or tell the view to show its content again. Clicks that
 * OutUserView forwards from its cancel button arrive in onClick and close the dialog.
 */
package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;

import de.greenrobot.event.EventBus;

public class OutUserDialog extends VipBaseFloatView implements
        View.OnClickListener {

    private OutUserView mView;
    /**
     * The one dialog now on screen, or null when none is shown; dismiss resets it.
     */
    private static OutUserDialog mDialog;

    public static void show(Context context, LoginResultV1Info info) {
        if (mDialog == null) {
            mDialog = new OutUserDialog(context, info);
            mDialog.show();
        }
    }

    public static void showDialog(Context context, LoginResultV1Info info) {
        show(context, info);
    }

    public static void dismissOutUserDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public OutUserDialog(Context context, LoginResultV1Info info) {
        super(context);
        // Passes this dialog as the view's click listener, so the view's cancel button closes the
        // dialog through onClick.
        mView = new OutUserView(getContext(), info, this);
        setContentView(mView);
        setCancelable(false);
        LoginManager.getInstance().clearUserInfo();
    }

    @Override
    protected void setView() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialog = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the window's lifetime and is undone in onDetachedFromWindow, so
        // only a dialog on screen gets events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        // Type 1 only closes the dialog, type 2 opens the login screen and then closes it, and
        // type 5 calls showContent on the view; any other type is ignored.
        if (event.mType == 1) {
            dismissOutUserDialog();
        } else if (event.mType == 2) {
            IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
            dismissOutUserDialog();
        } else if (event.mType == 5) {
            mView.showContent();
        }
    }

    @Override
    public void onClick(View v) {
        dismissOutUserDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtil.dip2px(getContext(), 292);
        getWindow().setAttributes(lp);
    }
}
