package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代金券游戏: 名称、价格、下载数、大小、介绍、图标、星级、下载地址、包名、截图和截图方向(0 横屏)
 */
public class VoucherListInfo implements Parcelable {
    public long GameId;
    public String APPName;
    public String Price;
    public String DownNum;
    public String FileSize;
    public String GameDesc;
    public String IconUrl;
    public int StarLevel;
    public String DownUrl;
    public String PackageName;
    public String[] Pictures;
    public int Direction;

    public VoucherListInfo() {
    }

    protected VoucherListInfo(Parcel in) {
        GameId = in.readLong();
        APPName = in.readString();
        Price = in.readString();
        DownNum = in.readString();
        FileSize = in.readString();
        GameDesc = in.readString();
        IconUrl = in.readString();
        StarLevel = in.readInt();
        DownUrl = in.readString();
        PackageName = in.readString();
        Pictures = in.createStringArray();
        Direction = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(GameId);
        dest.writeString(APPName);
        dest.writeString(Price);
        dest.writeString(DownNum);
        dest.writeString(FileSize);
        dest.writeString(GameDesc);
        dest.writeString(IconUrl);
        dest.writeInt(StarLevel);
        dest.writeString(DownUrl);
        dest.writeString(PackageName);
        dest.writeStringArray(Pictures);
        dest.writeInt(Direction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoucherListInfo> CREATOR = new Creator<VoucherListInfo>() {
        @Override
        public VoucherListInfo createFromParcel(Parcel in) {
            return new VoucherListInfo(in);
        }

        @Override
        public VoucherListInfo[] newArray(int size) {
            return new VoucherListInfo[size];
        }
    };
}
