/*
 * Dialog shown when the current login is ended elsewhere. On data setup it logs the event, shows
 * the given message and clears the stored user info. Back opens LoginPhoneActivity and closes the
 * dialog, and reload starts an automatic login and shows ScriptLoginView. While on screen it
 * listens for login status events and routes each one by type. A static field holds at most one
 * instance, and dismiss clears it.
 */
package com.zalrezo.gundam.fengwoscript.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.fengwoscript.ui.pop.AdvanceOwnerDialog;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.LogRecordUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.view.floatview.OutUserDialog;
import com.zalrezo.gundam.fengwoscript.ui.base.floatview.BaseSizeDialog;
import com.zalrezo.util.ScreenUtil;

import de.greenrobot.event.EventBus;

public class ScriptKickedOutDialog extends BaseSizeDialog implements View.OnClickListener {

    private TextView mReloadTv, mBackTv, mContentv;

    private String mContent;

    /**
     * At most one instance exists at a time, and it is cleared only in dismiss().
     */
    private static ScriptKickedOutDialog mDialog;

    /**
     * 创建Dialog
     */
    public static ScriptKickedOutDialog createDialog(Context conttext, String content) {
        // Creates and stores the dialog without showing it. Returns null when one already exists,
        // so callers must check for null.
        if (mDialog == null) {
            mDialog = new ScriptKickedOutDialog(conttext, content);
            return mDialog;
        }
        return null;
    }


    /**
     * 显示Dialog
     *
     * @param context
     */
    public static void showDialog(Context context, String content) {
        // Does nothing while an instance exists, so a second message does not replace the one on
        // screen.
        if (mDialog == null) {
            mDialog = new ScriptKickedOutDialog(context, content);
            mDialog.show();
        }
    }

    /**
     * 隐藏Dialog
     */
    public static void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the field here, not in dismissDialog, means a direct dismiss() also lets a new
        // dialog be created.
        mDialog = null;
    }

    public ScriptKickedOutDialog(Context context, String content) {
        super(context, R.style.my_dialog);
        this.mContent = content;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBackTv.getId()) {
            IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
            dismissDialog();
        } else if (v.getId() == mReloadTv.getId()) {
            LoginManager.getInstance().loginAutoLoadData();
            ScriptLoginView.show(getContext());
        }
    }

    /**
     * 处理登录退出事件
     *
     * @param event
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        // Type 4 opens OutUserDialog, type 2 opens the login page, and types 7 and 8 reset the
        // script service and open AdvanceOwnerDialog with the type as an extra. Other types only
        // close this dialog.
        if (event.mType == 4) {
            //退号
            // 同账号登录
            OutUserDialog.showDialog(getContext(), event.mInfo);
        } else if (event.mType == 2) {
            //展示登录框
            IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
        } else if (event.mType == 8 || event.mType == 7) {
            //当游戏未授权或者Token过期
            if (!Util.isAdvanceVersion()) {
                // This early return also skips dismissDialog, so on other versions the dialog
                // stays open for types 7 and 8.
                return;
            }
            IntentUtil.toScriptService(getContext(), 2);
            Intent intent = IntentUtil.toHomeResutIntent(getContext(), AdvanceOwnerDialog.class);
            intent.putExtra(AdvanceOwnerDialog.class.getName(), event.mType);
            getContext().startActivity(intent);

        }
        dismissDialog();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limits event delivery to the time the
        // dialog is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.vip_float_kickedout);
        mContentv = (TextView) findViewById(R.id.vip_kickedout_content_tv);
        mReloadTv = (TextView) findViewById(R.id.vip_kickedout_reload_tv);
        mBackTv = (TextView) findViewById(R.id.vip_kickedout_back_tv);
    }

    @Override
    public void initData() {
        LogRecordUtils.writeNewEnginMsgToFile("互踢窗口出现了");
        mContentv.setText(mContent);
        // Stored user info is cleared each time the dialog's data is initialized.
        LoginManager.getInstance().clearUserInfoForNoToken();
    }

    @Override
    public void initListener() {
        mBackTv.setOnClickListener(this);
        mReloadTv.setOnClickListener(this);
    }

    @Override
    public void setDialogSize() {
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        getWindow().setGravity(Gravity.CENTER);
        // The size is 298×180 dp, converted to pixels for the current screen density.
        p.width = ScreenUtil.dip2px(getContext(), 298);
        p.height = ScreenUtil.dip2px(getContext(), 180);
        getWindow().setAttributes(p);     //设置生效
        setCancelable(false);
    }
}
