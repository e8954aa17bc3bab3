package com.zalrezo.gundam.tools.downloads.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * 应用内 APK 下载任务(如下载微信), appName 为应用名
 */
public class ApkDownloadInfo extends BaseDownloadInfo {

    public String appName;

    public ApkDownloadInfo() {
    }

    protected ApkDownloadInfo(Parcel in) {
        readFromParcel(in);
        appName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appName);
    }

    public static final Parcelable.Creator<ApkDownloadInfo> CREATOR = new Parcelable.Creator<ApkDownloadInfo>() {
        @Override
        public ApkDownloadInfo createFromParcel(Parcel source) {
            return new ApkDownloadInfo(source);
        }

        @Override
        public ApkDownloadInfo[] newArray(int size) {
            return new ApkDownloadInfo[size];
        }
    };
}
