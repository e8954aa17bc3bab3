/*
 * Handles taps on a download button for an application file, choosing an action from the
 * download's current state. A tap on a finished, new or failed download goes through down(), which
 * launches the installed package, installs the saved file, or queues a new download. A
 * new-download tap also posts a statistics event. Every other state falls back to the base class
 * behavior. After each tap, the info's state is stored as an int in shared preferences under the
 * download URL.
 */
package com.zalrezo.gundam.view.rootguidance;

import android.content.Context;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.EventManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.util.PackageUtil;
import com.beltato.core.utils.jsons.JsonUtil;
import com.beltato.download.BaseDownloadClickHelper;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.intf.IDownloadView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadClickHelper extends BaseDownloadClickHelper<ScriptDownloadInfo> {

    public DownloadClickHelper(IDownloadView<ScriptDownloadInfo> downloadView) {
        super(downloadView);
    }

    /**
     * A finished download goes through down() rather than the base handler. That way an already
     * installed package is launched, and a deleted file is downloaded again.
     */
    @Override
    public void onDownloadedClick() {
        down();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadNewClick() {
        down();
        appStoreDownStatistics(mDownloadInfo, mContext, 2);
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadConnectingClick() {
        super.onDownloadConnectingClick();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadWaitClick() {
        super.onDownloadWaitClick();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadingClick() {
        super.onDownloadingClick();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadPausingClick() {
        super.onDownloadPausingClick();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadPausedClick() {
        super.onDownloadPausedClick();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadCancelingClick() {
        super.onDownloadCancelingClick();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadFailedClick() {
        down();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadNoneClick() {
        super.onDownloadNoneClick();
        setSQLiteApkInfo();
    }

    private void down() {
        try {
            // The path is built by plain concatenation, so getSaveDir must already end with a
            // separator.
            File file = new File(mDownloadInfo.getSaveDir() + mDownloadInfo.getSaveName());

            // Launching is tried first, then installing an existing file, and downloading only
            // when neither applies. The package name is derived from the save name by
            // RootApkDownView.getPackName. Any exception is printed and the tap does nothing
            // further.
            if (PackageUtil.isPackageInstalled(BaseApplication.getInstance(), RootApkDownView.getPackName(mDownloadInfo.getSaveName()))) {
                PackageUtil.lanuchApk(mContext, RootApkDownView.getPackName(mDownloadInfo.getSaveName()));
            } else if (file.exists()) {
                PackageUtil.installApplicationNormal(mContext, file);
            } else {
                BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSQLiteApkInfo() {
        CLog.d("DOWNLOAD_HELPER", "--mDownloadInfo.getUrl()=" + mDownloadInfo.getUrl()
                + "---mDownloadInfo.getState().getState().getIntValue()=" + mDownloadInfo.getState().getState().getIntValue());
        // The state value read here is the one the info holds right after the tap's action. The
        // URL is the preference key, so each URL keeps only its latest value.
        SharepreferenceUtils.setSharePreferencesToInt(mDownloadInfo.getUrl(), mDownloadInfo.getState().getState().getIntValue());
    }

    @Override
    public ScriptDownloadInfo getDownloadInfo() {
        return super.getDownloadInfo();
    }

    @Override
    public void setDownloadInfo(ScriptDownloadInfo downloadInfo) {
        super.setDownloadInfo(downloadInfo);
    }

    private void appStoreDownStatistics(ScriptDownloadInfo downloadInfo, Context context, int dataType) {
        try {
            EventManager event = new EventManager(context);
            String url = "http://data.stats.example/api/AppDown?";
            BaseRequestInfoData base = new BaseRequestInfoData();
            url = url + base.toPrames();
            String appIdText = downloadInfo.getScriptName();
            // The script name is used as the numeric app ID. For example, " 42 " trims and parses
            // to 42, and null leaves it at 0. Non-numeric text throws, and the catch block then
            // skips the whole request.
            long apkID = 0;
            if (appIdText != null) {
                apkID = Long.parseLong(appIdText.trim());
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("AppID", apkID);
            map.put("UserID", LoginManager.getInstance().getmInfo().getUserID());
            map.put("DataType", dataType);
            // The visitor key defaults to "0" when no value is stored.
            map.put("UniqueCode",
                    SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().VISITOR_ONLY_KEY, "0"));

            Map<String, String> mapData = new HashMap<String, String>();
            // All fields are serialized to a single JSON string and sent as the "Data" form value,
            // with the common request parameters appended to the URL query.
            String jsonData = JsonUtil.objectToString(map);
            mapData.put("Data", jsonData);
            event.requestEventPost(url, context, mapData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
