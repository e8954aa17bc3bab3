package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云挂机订单详情里的公告信息
 */
public class Notices implements Parcelable {
    /** 最后一条公告的时间 */
    public String LastTime;

    public Notices() {
    }

    protected Notices(Parcel in) {
        this.LastTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LastTime);
    }

    public static final Creator<Notices> CREATOR = new Creator<Notices>() {
        @Override
        public Notices createFromParcel(Parcel source) {
            return new Notices(source);
        }

        @Override
        public Notices[] newArray(int size) {
            return new Notices[size];
        }
    };
}
