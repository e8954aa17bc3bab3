package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云挂机订单的游戏帐号
 */
public class UserGameInfoBean implements Parcelable {

    public String LoginName;
    public String ChannelName;
    public String LoginTypeName;
    public String PackageName;

    public UserGameInfoBean() {
    }

    protected UserGameInfoBean(Parcel in) {
        LoginName = in.readString();
        ChannelName = in.readString();
        LoginTypeName = in.readString();
        PackageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LoginName);
        dest.writeString(ChannelName);
        dest.writeString(LoginTypeName);
        dest.writeString(PackageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserGameInfoBean> CREATOR = new Creator<UserGameInfoBean>() {
        @Override
        public UserGameInfoBean createFromParcel(Parcel in) {
            return new UserGameInfoBean(in);
        }

        @Override
        public UserGameInfoBean[] newArray(int size) {
            return new UserGameInfoBean[size];
        }
    };
}
