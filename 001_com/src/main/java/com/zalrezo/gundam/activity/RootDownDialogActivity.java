/*
 * Shows a title-less, dialog-style screen for an APK download, with a progress button, an error
 * view and a close icon. The progress button gets new download info from DownloadApkManager, and
 * the error view gets the manager's current info. The screen finishes on the close icon, on the
 * back key, or when a broadcast with the action root_download_dialog_close_action arrives. The
 * receiver is registered in onCreate after the views are built and unregistered in onDestroy, so
 * it lives only as long as the activity.
 */
package com.zalrezo.gundam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.DownloadApkManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.view.download.DownloadApkButton;
import com.zalrezo.gundam.view.download.RootDownloadErrorView;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

public class RootDownDialogActivity extends Activity implements View.OnClickListener {

    private ImageView              mCloseIv;
    private DownloadApkButton      mApkButton;
    private RootDownloadErrorView  mErrorView;

    /**
     * Any broadcast that reaches it closes the screen, whatever the intent holds; the action
     * filter is given at registration in onCreate.
     */
    private BroadcastReceiver      mBroadcastReceiver = new BroadcastReceiver() {

                                                          @Override
                                                          public void onReceive(
                                                                  Context context,
                                                                  Intent intent) {
                                                              RootDownDialogActivity.this.finish();
                                                          }
                                                      };

    private void initView() {
        View mView = LayoutInflater.from(this).inflate(
                R.layout.down_root_dialog, null);
        mCloseIv = (ImageView) mView.findViewById(R.id.down_root_close_iv);
        mApkButton = (DownloadApkButton) mView.findViewById(R.id.down_progress);
        mErrorView = (RootDownloadErrorView) mView
                .findViewById(R.id.root_down_error_view);
        mCloseIv.setOnClickListener(this);
        mApkButton.setmInfo(DownloadApkManager.getInstance()
                .createDownloadInfo());
        // requestWindowFeature must come before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mView);
    }

    private void initData() {
        // Must run after initView, which assigns mErrorView; in the other order this field would
        // still be null.
        mErrorView.setInfo(DownloadApkManager.getInstance().getmInfo());
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only view wired to this listener, so every call logs the analytics
        // event and then closes the screen.
        UMManager.getInstance().onEvent(this, "root页面关闭按钮");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The screen finishes on key down, and the event is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        mBroadcastReceiver.registerReceiver(this, new IntentFilter(
                "root_download_dialog_close_action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBroadcastReceiver.unregisterReceiver();
    }

}
