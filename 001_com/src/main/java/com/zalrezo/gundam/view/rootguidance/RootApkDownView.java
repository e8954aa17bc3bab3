/*
 * Shows one downloadable APK as a clickable row with a status label and a progress bar, driven by
 * the beltato download framework. setInfo looks up or builds a ScriptDownloadInfo and passes it to
 * setDownloadInfo, which shares it with two helpers and calls display with DownloadShowHelper.
 * Each DownloadShowHelper callback sets the label and stores the state's int in shared preferences
 * under the download URL, so a later setInfo with no live record can restore the label. Clicks go
 * to the record's onClick with DownloadClickHelper. A package broadcast receiver, registered only
 * while attached, changes the label once the matching package is installed.
 */
package com.zalrezo.gundam.view.rootguidance;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.manager.EventManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.RootGuistanceResultInfo;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.UpdateProgress;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.PackageUtil;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.beltato.core.utils.jsons.JsonUtil;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.abst.ADownloadDisplayHelper;
import com.beltato.download.intf.IDownloadView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RootApkDownView extends LinearLayout implements IDownloadView<ScriptDownloadInfo>, View.OnClickListener
{
    /**
     * Handles package added and removed broadcasts, but only for the package named by the current
     * record's save name without its .apk suffix; broadcasts that arrive before any record is set
     * are ignored.
     */
    BroadcastReceiver mInstallReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Any exception is printed and swallowed, so a malformed broadcast cannot crash the
            // view; a null data string or one without a colon is such a case.
            try
            {
                // 接受的是安装的包名
                String packageName = intent.getDataString().split(":")[1];
                String action = intent.getAction();
                if (null != rootApkInfo)
                {
                    // Example: a save name of com.foo.apk gives com.foo, so only broadcasts for
                    // com.foo get past this check.
                    if (!packageName.equals(getPackName(rootApkInfo.getSaveName())))
                    {
                        return;
                    }
                }
                else
                {
                    return;
                }

                if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED))
                {
                    // 删除包
                }
                // 如果是替换 接收到的是安装和卸载的广播 根据这个来过滤
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED))
                {
                    // 安装成功，移除安装包
                    Util.DeleteFolder(Constants.APK_FILE + "/"+ rootApkInfo.getSaveName());

                    // Only ACTION_PACKAGE_ADDED changes the display, so uninstalling the package
                    // leaves the open label in place.
                    showUnDownload("打开");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Current download record; the show helper reads and writes this same field. It is null until
     * setInfo runs, and onClick and getState dereference it, so setInfo must come first.
     */
    private ScriptDownloadInfo rootApkInfo;
    private TextView updateTx;
    private UpdateProgress progressBar;

    DownloadClickHelper downloadClickHelper = new DownloadClickHelper(this);
    DownloadShowHelper downloadShowHelper = new DownloadShowHelper(this);

    /**
     * Maps a framework state int to a fallback label, used by setInfo and onDownloadNewDisplay for
     * cached states; an int not in the map yields null.
     */
    private static Map<Integer, String> statusMap = new HashMap<Integer, String>();

    static
    {
        // New and unknown map to the download label, downloaded to install, failed to retry, and
        // every other state listed here to continue.
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_UNKNOWN.getIntValue(), "下载");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_NEW.getIntValue(), "下载");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_WAIT.getIntValue(), "继续");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOADING.getIntValue(), "继续");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOADED.getIntValue(), "安装");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_PAUSED.getIntValue(), "继续");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_FAILED.getIntValue(), "重试");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_CANCELING.getIntValue(), "继续");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_PAUSEING.getIntValue(), "继续");
        statusMap.put(BaseDownloadStateFactory.State.DOWNLOAD_CONNECTING.getIntValue(), "继续");
    }

    public RootApkDownView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public RootApkDownView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public RootApkDownView(Context context)
    {
        super(context);
        init();
    }

    /**
     * All three constructors end here, so each instance inflates the layout and binds its label
     * and bar.
     */
    private void init()
    {
        // Passing this as the root attaches the inflated children to this view, so the lookups in
        // initView find them.
        LayoutInflater.from(getContext()).inflate(R.layout.topic_game_upload_view, this);

        initView();
    }

    private void initView()
    {
        updateTx = (TextView)findViewById(R.id.update_tx);
        progressBar = (UpdateProgress)findViewById(R.id.update_pro);
        progressBar.setProgress(0);
        // The whole row is the click target; its children get no listeners of their own.
        this.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        // Download updates are received only between attach and detach; onDetachedFromWindow
        // unregisters both receivers before calling super.
        downloadShowHelper.registerDownloadReceiver();
        super.onAttachedToWindow();
        // 监听应用安装、卸载的广播
        IntentFilter tIntentFilter = new IntentFilter();
        // Package broadcasts carry a package: data URI, so a filter without this scheme would
        // match none of them.
        tIntentFilter.addDataScheme("package");
        tIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        tIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mInstallReceiver.registerReceiver(getContext(), tIntentFilter);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        mInstallReceiver.unregisterReceiver();
        downloadShowHelper.unregisterDownloadReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v)
    {
        // The record's onClick receives the click helper; rootApkInfo must already be set by
        // setInfo.
        rootApkInfo.onClick(downloadClickHelper);
    }

    /**
     * When the framework already holds a record for the URL, the label comes from its live state
     * and the progress from its sizes; otherwise the freshly built record is kept and the label
     * comes from the state stored under the URL, defaulting to download. setDownloadInfo then
     * calls display, whose callback may replace the label set here.
     */
    public void setInfo(RootGuistanceResultInfo value)
    {
        ScriptDownloadInfo newInfo = (ScriptDownloadInfo)BaseDownloadOperate.getDownloadInfo(getContext(), value.getDownLoadPath());
        String text = "下载";
        float progress = 0.00f;
        // The record is built even when the lookup replaces it, and building it also creates the
        // save directory.
        rootApkInfo = createRootDownloadInfo(value);
        if (newInfo != null)
        {
            rootApkInfo = newInfo;
            text = statusMap.get(newInfo.getState().getState().getIntValue());
            progress = getDownloadProgress(rootApkInfo.getdSize(),rootApkInfo.getfSize());
        }else
        {
            // 有缓存的下载状态
            int downStatus = SharepreferenceUtils.getSharedPreferencesToInt(rootApkInfo.getUrl(), -365);
            // -365 is the default returned when the key is absent, so any other value is a stored
            // state int.
            if (downStatus != -365)
            {
                text = statusMap.get(downStatus);
            }
        }

        updateTx.setText(text);
        progressBar.setProgress((int)progress);

        setDownloadInfo(rootApkInfo);
    }

    /**
     * Uses the download path as both identification and URL and saves to Constants.APK_FILE as
     * <packageName>.apk. The app ID goes into the script name, which appStoreDownStatistics later
     * parses back to a long.
     */
    private ScriptDownloadInfo createRootDownloadInfo(RootGuistanceResultInfo value)
    {
        createFile();

        ScriptDownloadInfo info = new ScriptDownloadInfo();
        info.setScriptName(value.getAppID()+ "");
        info.setIdentification(value.getDownLoadPath());
        info.setUrl(value.getDownLoadPath());
        info.setSaveDir(Constants.APK_FILE);
        info.setSaveName(value.getPackageName() + ".apk");
        info.setCallBack(new DownloadCallBack());

        return info;
    }

    private File createFile()
    {
        File apkFile = new File(Constants.APK_FILE);
        // Creates the directory and any missing parents only when it does not exist yet.
        if (!apkFile.exists())
        {
            apkFile.mkdirs();
        }
        return apkFile;
    }

    @Override
    public ScriptDownloadInfo getDownloadInfo()
    {
        return rootApkInfo;
    }

    @Override
    public void setDownloadInfo(ScriptDownloadInfo value)
    {
        // Both helpers get the record before display is called with the show helper, so whatever
        // display triggers sees the new record.
        rootApkInfo = value;
        downloadShowHelper.setDownloadInfo(rootApkInfo);
        downloadClickHelper.setDownloadInfo(rootApkInfo);
        rootApkInfo.display(downloadShowHelper);
    }

    @Override
    public boolean checkDownloadState(ScriptDownloadInfo scriptDownloadInfo)
    {
        try
        {
            // 判断是不是同一个模块
            return rootApkInfo != null ? rootApkInfo.getIdentification().equals(scriptDownloadInfo.getIdentification()) : false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Its get and set use the outer view's rootApkInfo instead of a field of their own, so the
     * view and this helper share one record.
     */
    public class DownloadShowHelper extends ADownloadDisplayHelper<ScriptDownloadInfo>
    {
        public DownloadShowHelper(IDownloadView<ScriptDownloadInfo> downloadView)
        {
            super(downloadView);
        }

        @Override
        public void setDownloadInfo(ScriptDownloadInfo downloadInfo)
        {
            rootApkInfo = downloadInfo;
        }

        @Override
        public ScriptDownloadInfo getDownloadInfo()
        {
            return rootApkInfo;
        }

        @Override
        public void onDownloadNewDisplay()
        {
            // The label for a record treated as new is chosen in order: open if the package is
            // installed, install if the APK file is in the save directory, then the cached state's
            // label, then download. Only the last two cases store the new state, so a later new
            // display shows the download label unless another state is stored in between.
            int downStatus = SharepreferenceUtils.getSharedPreferencesToInt(rootApkInfo.getUrl(), -365);
            if (PackageUtil.isPackageInstalled(BaseApplication.getInstance(), getPackName(rootApkInfo.getSaveName())))
            {
                showUnDownload("打开");
            }
            else
            {
                if (FileUtils.isFileExits(rootApkInfo.getSaveDir(), rootApkInfo.getSaveName()))
                {
                    showUnDownload("安装");
                }
                else if (downStatus != -365)
                {
                    // 找得到状态记录使用缓存数据
                    showUnDownload(statusMap.get(downStatus));
                    setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_NEW.getIntValue());
                }
                else
                {
                    showUnDownload("下载");
                    setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_NEW.getIntValue());
                }
            }
        }

        @Override
        public void onDownloadWaitDisplay()
        {
            // Each callback from here on shows a fixed label with the bar at 0 and stores its
            // state under the URL. Only downloading shows progress.
            showUnDownload("等待中");
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_WAIT.getIntValue());
        }

        @Override
        public void onDownloadingDisplay()
        {
            showDownload();
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOADING.getIntValue());
        }

        @Override
        public void onDownloadedDisplay()
        {
            showUnDownload("安装");
            // Reports one download event (DataType 1) unless the stored state is already downloaded.
            if (SharepreferenceUtils.getSharedPreferencesToInt(rootApkInfo.getUrl(), -365) != BaseDownloadStateFactory.State.DOWNLOADED.getIntValue())
            {
                appStoreDownStatistics(rootApkInfo, RootApkDownView.this.getContext(), 1);
            }
            // Storing downloaded after the check means a second downloaded callback for the same
            // URL sends no further event.
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOADED.getIntValue());
        }

        @Override
        public void onDownloadPausingDisplay()
        {
            showUnDownload("暂停中");
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_PAUSEING.getIntValue());
        }

        @Override
        public void onDownloadPausedDisplay()
        {
            showUnDownload("继续");
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_PAUSED.getIntValue());
        }

        @Override
        public void onDownloadCancelingDisplay()
        {
            showUnDownload("取消中");
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_CANCELING.getIntValue());
        }

        @Override
        public void onDownloadFailedDisplay()
        {
            showUnDownload("重试");
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_FAILED.getIntValue());
        }

        @Override
        public void onDownloadNoneDisplay()
        {
            // Stores the unknown state without touching the label or the bar.
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_UNKNOWN.getIntValue());
        }

        @Override
        public void onDownloadConnectDisplay()
        {
            showUnDownload("连接中");
            setSQLiteApkInfo(BaseDownloadStateFactory.State.DOWNLOAD_CONNECTING.getIntValue());
        }

    }

    @Override
    public void cancel()
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public BaseDownloadStateFactory.State getState()
    {
        // Requires setInfo to have run, since rootApkInfo is null before that.
        return rootApkInfo.getState().getState();
    }

    /**
     * Used for every state except downloading; it zeroes the bar, so a paused download shows no
     * partial progress.
     */
    protected void showUnDownload(String displayText)
    {
        updateTx.setText(displayText);
        progressBar.setProgress(0);
    }

    protected void showDownload()
    {
        updateTx.setText("下载中");
        float progress = getDownloadProgress(rootApkInfo.getdSize(),rootApkInfo.getfSize());
        // Turns the fraction into a percentage: 512 of 2048 bytes gives 0.25, which sets the bar
        // to 25.
        progressBar.setProgress((int)(progress * 100));
    }



    /**
     * 获取下载进度
     */
    public float getDownloadProgress(long dSize, long fSize)
    {
        // Returns downloaded over total as a fraction, and 0 when the total is 0 so there is no
        // division by zero; 300 of 1200 gives 0.25.
        return fSize == 0L ? 0f : (float)(dSize * 1.0 / fSize * 1.0);
    }

    private void setSQLiteApkInfo(int value)
    {
        // The state int is kept in shared preferences under the download URL, so it outlives this
        // view and is read back by setInfo and onDownloadNewDisplay.
        SharepreferenceUtils.setSharePreferencesToInt(rootApkInfo.getUrl(), value);
    }

    static String getPackName(String saveName)
    {
        // Strips a trailing .apk, and a null name gives an empty string so the equals and
        // installed checks don't throw; com.foo.apk and com.foo both give com.foo.
        return saveName != null ? (saveName.endsWith(".apk") ? saveName.substring(0, saveName.length() - 4) : saveName) : "";
    }

    /**
     * 应用商店下载统计
     */
    private void appStoreDownStatistics(ScriptDownloadInfo mInfo, Context context, int downType)
    {
        // Sends one POST: the URL is the endpoint plus the base request's parameters, and the Data
        // field holds JSON with AppID, UserID, DataType and UniqueCode, the stored visitor key or
        // 0. A non-numeric script name or a null result from getmInfo throws, is caught, and the
        // event is dropped.
        try
        {
            EventManager event = new EventManager(context);
            String url = "http://data.example/api/AppDown?";
            BaseRequestInfoData base = new BaseRequestInfoData();
            url += base.toPrames();
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("AppID", Long.parseLong(mInfo.getScriptName().trim()));
            data.put("UserID", LoginManager.getInstance().getmInfo().getUserID());
            data.put("DataType", downType);
            data.put("UniqueCode",
                    SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().VISITOR_ONLY_KEY, "0"));
            Map<String, String> mapData = new HashMap<String, String>();
            String jsonData = JsonUtil.objectToString(data);
            mapData.put("Data", jsonData);
            event.requestEventPost(url, context, mapData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
