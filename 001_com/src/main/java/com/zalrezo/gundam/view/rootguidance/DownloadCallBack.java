/*
 * Acts as a download worker callback that does something only when a download completes: it
 * installs the file at the reported path as an application, using the application instance. Every
 * other event is ignored. It is Parcelable so it can travel with a download task, but it holds no
 * state.
 */
package com.zalrezo.gundam.view.rootguidance;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.PackageUtil;
import com.beltato.download.BaseDownloadWorker;

public class DownloadCallBack implements BaseDownloadWorker.DownloadCallBack {

    @Override
    public void onDownloadCanceled(String downloadUrl) {

    }

    @Override
    public void onDownloadPaused(String downloadUrl) {

    }

    @Override
    public void onDownloadWorking(String downloadUrl, long allSize, long byteReaded, int percent) {

    }

    @Override
    public void onDownloadCompleted(String downloadUrl, String filePath, long fileSize) {
        // filePath comes from the worker, so whatever file the download produced is passed on to
        // be installed.
        PackageUtil.installApplicationNormal(BaseApplication.getInstance(), filePath);

    }

    @Override
    public void onDownloadStart(String downloadUrl, long allSize) {

    }

    @Override
    public void onDownloadWait(String downloadUrl) {

    }

    @Override
    public void onDownloadPausing(String downloadUrl) {

    }

    @Override
    public void onDownloadCanceling(String downloadUrl) {

    }

    @Override
    public void onDownloadFailed(String downloadUrl) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, and the Parcel constructor reads nothing. Unparceling therefore always
     * yields a fresh, equivalent callback.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public DownloadCallBack() {
    }

    public DownloadCallBack(Parcel in) {
    }

    /**
     * Required by Parcelable. Each entry builds a new callback from the parcel, which ignores the
     * parcel's contents.
     */
    public static final Parcelable.Creator<DownloadCallBack> CREATOR = new Parcelable.Creator<DownloadCallBack>() {
        @Override
        public DownloadCallBack createFromParcel(Parcel source) {
            DownloadCallBack model = new DownloadCallBack(source);
            return model;

        }

        @Override
        public DownloadCallBack[] newArray(int size) {
            return new DownloadCallBack[size];
        }
    };

}
