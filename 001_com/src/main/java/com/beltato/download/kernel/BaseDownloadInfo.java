package com.beltato.download.kernel;

import android.os.Parcel;
import android.os.Parcelable;

import com.beltato.download.BaseDownloadClickHelper;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.BaseDownloadWorker;
import com.beltato.download.abst.ADownloadDisplayHelper;

/**
 * 一个下载任务: 以 identification 区分, 下载地址、保存位置和进度
 */
public class BaseDownloadInfo implements Parcelable {

    private String identification;
    private String url;
    private String saveDir;
    private String saveName;
    private long dSize;
    private long fSize;
    private transient BaseDownloadStateFactory.DownloadState state;
    private transient BaseDownloadWorker.DownloadCallBack callBack;
    private transient Class<?> downloadWorkerClassName;

    public BaseDownloadInfo() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identification);
        dest.writeString(url);
        dest.writeString(saveDir);
        dest.writeString(saveName);
        dest.writeLong(dSize);
        dest.writeLong(fSize);
    }

    public void readFromParcel(Parcel in) {
        identification = in.readString();
        url = in.readString();
        saveDir = in.readString();
        saveName = in.readString();
        dSize = in.readLong();
        fSize = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public long getdSize() {
        return dSize;
    }

    public void setdSize(long dSize) {
        this.dSize = dSize;
    }

    public long getfSize() {
        return fSize;
    }

    public void setfSize(long fSize) {
        this.fSize = fSize;
    }

    /**
     * 任务状态, 未开始的任务为 DOWNLOAD_NEW
     */
    public BaseDownloadStateFactory.DownloadState getState() {
        return state != null ? state : BaseDownloadStateFactory.getDownloadNewState();
    }

    public void setState(BaseDownloadStateFactory.DownloadState state) {
        this.state = state;
    }

    public BaseDownloadWorker.DownloadCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(BaseDownloadWorker.DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    public Class<?> getDownloadWorkerClassName() {
        return downloadWorkerClassName;
    }

    public void setDownloadWorkerClassName(Class<?> downloadWorkerClassName) {
        this.downloadWorkerClassName = downloadWorkerClassName;
    }

    public void display(ADownloadDisplayHelper<?> helper) {
        getState().display(helper);
    }

    public void onClick(BaseDownloadClickHelper<?> helper) {
        getState().onClick(helper);
    }
}
