/*
 * Text button that drives a single download through its ScriptDownloadInfo and labels itself by
 * state: download, wait, percent, continue, install or start. setInfo reuses a stored download
 * record for the URL held in a PackageInfo's sharedUserId, or builds a new one, and
 * setDownloadInfo shares it with the display and click helpers and redraws. While attached the
 * view also listens for package install, replace and remove broadcasts and relabels itself when
 * the matching package changes.
 */
package com.zalrezo.gundam.coc.view.donwload;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.View;

import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.donwload.CocChannelDownloadHelper;
import com.zalrezo.gundam.coc.donwload.CocRootDownloadCallBackImpl;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.coc.view.StrokeTextView;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.StringUtil;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.beltato.download.BaseDownloadClickHelper;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.abst.ADownloadDisplayHelper;
import com.beltato.download.intf.IDownloadView;

public class CocChannleDownloadView extends StrokeTextView implements IDownloadView<ScriptDownloadInfo>, View.OnClickListener {

    protected ScriptDownloadInfo mInfo;

    protected ADownloadDisplayHelper mDisplayHelper;
    protected BaseDownloadClickHelper mClickHelper;
    protected InstallBr mInstallBr;

    public CocChannleDownloadView(Context context) {
        super(context);
    }

    public CocChannleDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        // mDisplayHelper is only created in init, so init must have run before the view is
        // attached.
        mDisplayHelper.registerDownloadReceiver();
        mInstallBr = new InstallBr();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);//安装
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so the filter needs this scheme or it
        // matches none of them.
        intentFilter.addDataScheme("package");
        mInstallBr.registerReceiver(getContext(), intentFilter);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mDisplayHelper.unregisterDownloadReceiver();
        mInstallBr.unregisterReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void init() {
        super.init();
        setOnClickListener(this);
        mDisplayHelper = new DownloadButtonDisplayHelper(this);
        mClickHelper = new CocChannelDownloadHelper(this);
    }

    @Override
    public void onClick(View v) {
        if (mInfo == null) {
            MyToast.showToast(getContext(), "还没获取到下载地址");
            return;
        }
        // The download info decides what a click does, using the click helper.
        mInfo.onClick(mClickHelper);
    }

    @Override
    public ScriptDownloadInfo getDownloadInfo() {
        return mInfo;
    }

    @Override
    public void setDownloadInfo(ScriptDownloadInfo info) {
        this.mInfo = info;
        mDisplayHelper.setDownloadInfo(info);
        mClickHelper.setDownloadInfo(info);
        // Stores the info, gives the same object to both helpers, then renders its current state
        // through the display helper.
        mInfo.display(mDisplayHelper);
    }

    @Override
    public boolean checkDownloadState(ScriptDownloadInfo info) {
        // True only when the current info and the given one share a non-null identification, which
        // is the download URL set in createScriptDownloadInfo.
        return mInfo != null && mInfo.getIdentification() != null && mInfo.getIdentification().equals(info.getIdentification());
    }

    @Override
    public void cancel() {

    }

    @Override
    public void pause() {

    }

    @Override
    public BaseDownloadStateFactory.State getState() {
        return mInfo.getState().getState();
    }

    /**
     * Maps the PackageInfo layout onto a download: sharedUserId is both URL and identification,
     * the file is saved under CocConstants.COC_FILE as versionName plus ".apk" (label "A" saves as
     * "A.apk"), and packageName becomes the script name that installs are matched against.
     */
    private ScriptDownloadInfo createScriptDownloadInfo(PackageInfo downInfo) {
        ScriptDownloadInfo scriptInfo = new ScriptDownloadInfo();
        String downloadUrl = downInfo.sharedUserId;
        scriptInfo.setIdentification(downloadUrl);
        scriptInfo.setUrl(downloadUrl);

        StringBuilder sb = new StringBuilder();
        sb.append(CocConstants.COC_FILE);
        scriptInfo.setSaveDir(sb.toString());

        // The builder is cleared so the save name does not carry the directory text.
        sb.delete(0, sb.length());
        sb.append(downInfo.versionName).append(".apk");
        scriptInfo.setSaveName(sb.toString());
        scriptInfo.setScriptName(downInfo.packageName);
        CocRootDownloadCallBackImpl cocChannelDownloadCallBack = new CocRootDownloadCallBackImpl();

        scriptInfo.setCallBack(cocChannelDownloadCallBack);
        return scriptInfo;
    }


    public void setInfo(PackageInfo info) {
        // Looking up an existing record by URL keeps the progress and state of a download already
        // in progress.
        ScriptDownloadInfo downloadInfo = (ScriptDownloadInfo) BaseDownloadOperate.getDownloadInfo(getContext(), info.sharedUserId);
        if (downloadInfo != null) {
            mInfo = downloadInfo;
        } else {
            mInfo = createScriptDownloadInfo(info);
        }
        setDownloadInfo(mInfo);
    }

    /**
     * 下载按钮的显示
     */
    private class DownloadButtonDisplayHelper extends ADownloadDisplayHelper<ScriptDownloadInfo> {

        public DownloadButtonDisplayHelper(IDownloadView<ScriptDownloadInfo> downloadView) {
            super(downloadView);
        }

        @Override
        public void setDownloadInfo(ScriptDownloadInfo info) {
            mInfo = info;
        }

        @Override
        public ScriptDownloadInfo getDownloadInfo() {
            return mInfo;
        }

        @Override
        public void onDownloadNewDisplay() {
            downloadNewDisplay();
        }

        @Override
        public void onDownloadNoneDisplay() {

        }

        @Override
        public void onDownloadWaitDisplay() {
            setText("等待");
        }

        @Override
        public void onDownloadConnectDisplay() {

        }

        @Override
        public void onDownloadingDisplay() {
            // Downloaded over total size as a float fraction, e.g. 512 of 2048 gives 0.25; without
            // the cast integer division would show 0 until the end.
            setText(StringUtil.getMemoryPercentString((float) mInfo.getdSize() / mInfo.getfSize()));
        }

        @Override
        public void onDownloadedDisplay() {
            setText("安装");
        }

        @Override
        public void onDownloadPausingDisplay() {

        }

        @Override
        public void onDownloadPausedDisplay() {
            setText("继续");
        }

        @Override
        public void onDownloadCancelingDisplay() {

        }

        @Override
        public void onDownloadFailedDisplay() {
            setText("继续");
        }
    }

    private class InstallBr extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // For data "package:com.x" this yields "com.x".
            String packageName = intent.getData().getSchemeSpecificPart();  //获取 package: 后面的包名
            // Broadcasts about any other package are ignored.
            if (mInfo != null && packageName != null && packageName.equals(mInfo.getScriptName())) //安装成功后
            {
                if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                    setText("启动");
                }
                if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {//卸载后
                    setText("下载");
                }
            }
        }
    }

    /**
     * An installed package shows start first; otherwise an already saved file shows install, else
     * download. The path is saveDir and saveName joined directly, so it matches only if saveDir
     * ends in a separator.
     */
    protected void downloadNewDisplay() {
        if (PackageUtil.isPackageInstalled(getContext(), mInfo.getScriptName())) {
            setText("启动");
            return;
        }
        if (FileUtils.isFileExits(mInfo.getSaveDir() + mInfo.getSaveName())) {
            setText("安装");
        } else {
            setText("下载");
        }
    }
}
