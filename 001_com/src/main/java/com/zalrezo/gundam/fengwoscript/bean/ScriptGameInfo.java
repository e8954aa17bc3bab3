package com.zalrezo.gundam.fengwoscript.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 引擎端的游戏信息（经IEnginAidl传递）
 */
public class ScriptGameInfo implements Parcelable {
    public long GameID;
    public String ImgPath;
    public String TopicName;

    public ScriptGameInfo() {
    }

    protected ScriptGameInfo(Parcel in) {
        GameID = in.readLong();
        ImgPath = in.readString();
        TopicName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(GameID);
        dest.writeString(ImgPath);
        dest.writeString(TopicName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScriptGameInfo> CREATOR = new Creator<ScriptGameInfo>() {
        @Override
        public ScriptGameInfo createFromParcel(Parcel in) {
            return new ScriptGameInfo(in);
        }

        @Override
        public ScriptGameInfo[] newArray(int size) {
            return new ScriptGameInfo[size];
        }
    };
}
