/*
 * A download callback that keeps a notification in step with a download and starts a normal
 * application install once the file is complete. Start, wait, progress, pause and completion each
 * reload the stored record for the identification and show it. Pausing, cancelling, cancel and
 * failure are ignored. The single packageName field is the state that is written to and read from
 * a Parcel.
 */
package com.zalrezo.gundam.vip.model.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.vip.manager.VipNotificationManager;
import com.zalrezo.util.PackageUtil;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.BaseDownloadWorker;

public class VipWXDownloadCallBack implements BaseDownloadWorker.DownloadCallBack {

    /**
     * Survives parcelling, but none of the callback methods here use it.
     */
    public String packageName;

    @Override
    public void onDownloadStart(String identification, long total) {
        // Reloads the record by identification each time, so the notification reflects the stored
        // state rather than the arguments passed in.
        VipNotificationManager.getInstance().showNotification(BaseApplication.getInstance(), createDownloadInfo(identification));
    }

    @Override
    public void onDownloadWait(String identification) {
        VipNotificationManager.getInstance().showNotification(BaseApplication.getInstance(), createDownloadInfo(identification));
    }

    @Override
    public void onDownloadWorking(String identification, long total, long current, int percent) {
        VipNotificationManager.getInstance().showNotification(BaseApplication.getInstance(), createDownloadInfo(identification));
    }

    @Override
    public void onDownloadPausing(String identification) {

    }

    @Override
    public void onDownloadPaused(String identification) {
        VipNotificationManager.getInstance().showNotification(BaseApplication.getInstance(), createDownloadInfo(identification));
    }

    @Override
    public void onDownloadCanceling(String identification) {

    }

    @Override
    public void onDownloadCanceled(String identification) {

    }

    @Override
    public void onDownloadCompleted(String identification, String orderfullpath, long currenttime) {
        // Installs through the application context on the completed file, then refreshes the
        // notification with the final record.
        PackageUtil.installApplicationNormal(BaseApplication.getInstance(), orderfullpath);
        VipNotificationManager.getInstance().showNotification(BaseApplication.getInstance(), createDownloadInfo(identification));
    }

    @Override
    public void onDownloadFailed(String identification) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, which reads exactly one string back.
        dest.writeString(this.packageName);
    }

    public VipWXDownloadCallBack() {
    }

    protected VipWXDownloadCallBack(Parcel in) {
        this.packageName = in.readString();
    }

    /**
     * Android uses this to recreate the callback after it crosses a Parcel, restoring packageName.
     */
    public static final Parcelable.Creator<VipWXDownloadCallBack> CREATOR = new Parcelable.Creator<VipWXDownloadCallBack>() {
        @Override
        public VipWXDownloadCallBack createFromParcel(Parcel source) {
            return new VipWXDownloadCallBack(source);
        }

        @Override
        public VipWXDownloadCallBack[] newArray(int size) {
            return new VipWXDownloadCallBack[size];
        }
    };

    private ScriptDownloadInfo createDownloadInfo(String identification) {
        // Casts the stored record, which must be a ScriptDownloadInfo; a null result from the
        // lookup passes through as null.
        ScriptDownloadInfo downloadInfo = (ScriptDownloadInfo) BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(), identification);
        return downloadInfo;
    }
}
