package com.zalrezo.gundam.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;
import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * 脚本/APK 的下载任务: 名称 (脚本名或应用 ID) 和运行统计信息
 */
public class ScriptDownloadInfo extends BaseDownloadInfo {

    private String scriptName;
    private ScriptRunTJRequestInfo info;

    public ScriptDownloadInfo() {
    }

    protected ScriptDownloadInfo(Parcel in) {
        readFromParcel(in);
        scriptName = in.readString();
        info = (ScriptRunTJRequestInfo) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(scriptName);
        dest.writeSerializable(info);
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public ScriptRunTJRequestInfo getInfo() {
        return info;
    }

    public void setInfo(ScriptRunTJRequestInfo info) {
        this.info = info;
    }

    public static final Parcelable.Creator<ScriptDownloadInfo> CREATOR = new Parcelable.Creator<ScriptDownloadInfo>() {
        @Override
        public ScriptDownloadInfo createFromParcel(Parcel source) {
            return new ScriptDownloadInfo(source);
        }

        @Override
        public ScriptDownloadInfo[] newArray(int size) {
            return new ScriptDownloadInfo[size];
        }
    };
}
