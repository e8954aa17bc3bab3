/*
 * An activity shown as a full-size, undimmed dialog whose content depends on an int extra keyed by
 * this class's name. Flag 7 shows the owner section, whose button opens phone login. Flag 8 shows
 * the download section, which is updated from broadcasts reporting download progress and state.
 * The dialog cannot be closed with the back key or an outside touch. It finishes when a
 * LoginStatueEvent of type 1 arrives on the EventBus, or when onClick runs. The EventBus
 * subscription and the receiver are set up in onCreate and released in onDestroy.
 */
package com.zalrezo.gundam.fengwoscript.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.ui.CustomProgressButton;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.view.UpdateProgress;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.umeng.socialize.utils.DeviceConfig;

import de.greenrobot.event.EventBus;

public class AdvanceOwnerDialog extends Activity implements View.OnClickListener {

    private View mOwnerIcon;
    private View mOwnerBtn;
    private View mNoUseIcon;
    private int mFlag;
    private RelativeLayout mDownNewVerRL;
    private CustomProgressButton mNoUseBtn;
    private UpdateProgress mDownLoadProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.pop_advance_owner);
        // The extra's key is the class's fully qualified name; a missing extra gives 0, which
        // matches neither case in setUIByFlag.
        mFlag = getIntent().getIntExtra(AdvanceOwnerDialog.class.getName(), 0);
        // initView must run after setContentView because it looks up views in that layout.
        // setUIByFlag also needs mFlag to be read before it.
        initView();
        setBlurEffect();
        setDialogSize();
        EventBus.getDefault().register(this);
        registerBroadcastReceiver();
    }

    public void initView() {
        mOwnerIcon = (View) findViewById(R.id.ownerIcon);
        mOwnerBtn = (View) findViewById(R.id.ownerBtn);
        mNoUseIcon = (View) findViewById(R.id.noUseIcon);
        mDownNewVerRL = (RelativeLayout) findViewById(R.id.downNewVersion);
        mNoUseBtn = (CustomProgressButton) findViewById(R.id.noUseBtn);
        mDownLoadProgress = (UpdateProgress) findViewById(R.id.updateProgress);
        setUIByFlag();

        initListener();
    }

    private void setUIByFlag() {
        // Any flag other than 7 or 8 leaves both sections as the layout defines them.
        switch (mFlag) {
            case 7:
                setNoUseView(false);
                setOwnerView(true);
                break;
            case 8:
                setOwnerView(false);
                setNoUseView(true);
                break;
        }
    }


    private void setNoUseView(boolean isVisible) {
        mNoUseIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mDownNewVerRL.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setOwnerView(boolean isVisible) {
        mOwnerBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mOwnerIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void initListener() {
        mOwnerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 9 is posted before the login screen opens. Only type 1 closes this dialog,
                // so it stays open underneath.
                EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, 9));

                IntentUtil.mLoginSuccessIsToIndexView = false;
                Intent intent = new Intent(view.getContext(), LoginPhoneActivity.class);
                // NEW_TASK is set because the intent is started from the clicked view's context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 1);
                view.getContext().startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // for example when registerBroadcastReceiver failed and swallowed the error. Hence the
            // try/catch.
            unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        // Type 1 closes the dialog; type 5 currently does nothing.
        if (event.mType == 1) {
            finish();
        } else if (event.mType == 5) {
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    public void setDialogSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is sized to the current screen width and height reported by ScreenUtil, so
        // the dialog covers the screen.
        lp.width = ScreenUtil.getCurrentScreenWidth1(this);
        lp.height = ScreenUtil.getCurrentScreenHeight1(this);
        getWindow().setAttributes(lp);
    }

    public void setBlurEffect() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0 leaves the content behind the window undarkened.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key, together with setFinishOnTouchOutside(false), leaves events
            // or onClick as the only ways to close the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void registerBroadcastReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(MyValues.getInstance().UPLOAD_PROGRESS);
            // Both actions go to the same receiver. It ignores the action and acts only on the
            // "cancel" extra, so a broadcast without that extra changes nothing.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(myReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This field is initialised when the instance is constructed, before onCreate, so the receiver
     * object already exists when registerBroadcastReceiver runs.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String statusStr = intent.getStringExtra("cancel");
            if (!TextUtils.isEmpty(statusStr)) {
                // Status values are compared case-insensitively; an unrecognised status is
                // ignored.
                if (statusStr.equalsIgnoreCase("cancel")) {
                    Log.e(context.getPackageName(), "cancel_download广播");
                    if (mNoUseBtn != null) {
                        mNoUseBtn.setText("继续");
                    }
                } else if (statusStr.equalsIgnoreCase("loading")) {
                    Log.e(context.getPackageName(), "start_download广播");
                    // The progress value comes from "numProgress" and defaults to 0 if absent.
                    int num = intent.getIntExtra("numProgress", 0);
                    if (mDownLoadProgress != null) {
                        mDownLoadProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.progressbar_update_new));
                        mDownLoadProgress.setProgress(num);
                    }
                } else if (statusStr.equalsIgnoreCase("install")) {
                    Log.e(context.getPackageName(), "install_download广播");
                    // Installation is handed off to the script service with code 2; the dialog's
                    // views are not changed here.
                    IntentUtil.toScriptService(context, 2);
                } else if (statusStr.equalsIgnoreCase("failed")) {
                    Log.e(context.getPackageName(), "failed_download广播");
                    if (mDownLoadProgress != null) {
                        mDownLoadProgress.setProgressDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.progressbar_update_failed));
                    }
                } else if (statusStr.equalsIgnoreCase("canceling")) {
                    Log.e(context.getPackageName(), "canceling广播");
                } else if (statusStr.equalsIgnoreCase("open")) {
                    if (mNoUseBtn != null) {
                        mNoUseBtn.setText("打开");
                    }
                } else if (statusStr.equalsIgnoreCase("down_gjb")) {
                    if (mNoUseBtn != null) {
                        mNoUseBtn.setText("下载【游戏蜂窝高级版】");
                    }
                }
            }
        }
    };

    public void unregisterReceiver() {
        // This unregisters through DeviceConfig.context, not this activity. onDestroy uses the
        // activity's own unregisterReceiver(BroadcastReceiver) instead.
        DeviceConfig.context.unregisterReceiver(myReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The download button is reinitialised on every resume, but only in flag-8 mode, where it
        // is visible.
        if (mNoUseBtn != null && 8 == mFlag) {
            mNoUseBtn.reinit();
        }
    }
}
