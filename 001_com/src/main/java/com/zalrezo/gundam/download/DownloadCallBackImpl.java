package com.zalrezo.gundam.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.beltato.download.kernel.DownloadWorkerSupervisor;
import com.zalrezo.gundam.view.rootguidance.DownloadCallBack;

/**
 * 脚本下载的回调: 下载完成后运行该脚本
 */
public class DownloadCallBackImpl extends DownloadCallBack {

    @Override
    public void onDownloadCompleted(String downloadUrl, String filePath, long fileSize) {
        ScriptDownloadInfo info = (ScriptDownloadInfo) DownloadWorkerSupervisor.getDownloadInfo(downloadUrl);
        if (info != null) {
            DownloadClickHelper.runScript(BaseApplication.getInstance(), info);
        }
    }

    public static final Parcelable.Creator<DownloadCallBackImpl> CREATOR = new Parcelable.Creator<DownloadCallBackImpl>() {
        @Override
        public DownloadCallBackImpl createFromParcel(Parcel source) {
            return new DownloadCallBackImpl();
        }

        @Override
        public DownloadCallBackImpl[] newArray(int size) {
            return new DownloadCallBackImpl[size];
        }
    };
}
