package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 破解游戏: 名称、简介、标签(逗号分隔)、截图、截图方向(0 横屏)、下载地址、包名、图标和背景图
 */
public class CrackGameInfo implements Parcelable {
    public long Id;
    public String APPName;
    public String Brief;
    public String Tags;
    public String[] Pictures;
    public int Direction;
    public String DownUrl;
    public String PackageName;
    public String IconUrl;
    public String BgUrl;

    public CrackGameInfo() {
    }

    protected CrackGameInfo(Parcel in) {
        Id = in.readLong();
        APPName = in.readString();
        Brief = in.readString();
        Tags = in.readString();
        Pictures = in.createStringArray();
        Direction = in.readInt();
        DownUrl = in.readString();
        PackageName = in.readString();
        IconUrl = in.readString();
        BgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeString(APPName);
        dest.writeString(Brief);
        dest.writeString(Tags);
        dest.writeStringArray(Pictures);
        dest.writeInt(Direction);
        dest.writeString(DownUrl);
        dest.writeString(PackageName);
        dest.writeString(IconUrl);
        dest.writeString(BgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CrackGameInfo> CREATOR = new Creator<CrackGameInfo>() {
        @Override
        public CrackGameInfo createFromParcel(Parcel in) {
            return new CrackGameInfo(in);
        }

        @Override
        public CrackGameInfo[] newArray(int size) {
            return new CrackGameInfo[size];
        }
    };
}
