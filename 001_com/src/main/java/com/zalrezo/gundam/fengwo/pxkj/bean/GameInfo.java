package com.zalrezo.gundam.fengwo.pxkj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏信息
 */
public class GameInfo implements Parcelable, Cloneable {
    public long GameId;
    public String GameName;
    public String MatchKey;
    public String Package;
    public String letter;
    public String localGameName;
    public String localGamePackage;

    public GameInfo() {
    }

    protected GameInfo(Parcel in) {
        GameId = in.readLong();
        GameName = in.readString();
        MatchKey = in.readString();
        Package = in.readString();
        letter = in.readString();
        localGameName = in.readString();
        localGamePackage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(GameId);
        dest.writeString(GameName);
        dest.writeString(MatchKey);
        dest.writeString(Package);
        dest.writeString(letter);
        dest.writeString(localGameName);
        dest.writeString(localGamePackage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel in) {
            return new GameInfo(in);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };
}
