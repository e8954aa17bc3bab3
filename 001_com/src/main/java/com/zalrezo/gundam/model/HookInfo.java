package com.zalrezo.gundam.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云挂机推送消息里的订单信息
 */
public class HookInfo implements Parcelable {

    public String userID;
    public String orderId;
    public String orderType;

    public HookInfo() {
    }

    protected HookInfo(Parcel in) {
        userID = in.readString();
        orderId = in.readString();
        orderType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(orderId);
        dest.writeString(orderType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HookInfo> CREATOR = new Creator<HookInfo>() {
        @Override
        public HookInfo createFromParcel(Parcel in) {
            return new HookInfo(in);
        }

        @Override
        public HookInfo[] newArray(int size) {
            return new HookInfo[size];
        }
    };
}
