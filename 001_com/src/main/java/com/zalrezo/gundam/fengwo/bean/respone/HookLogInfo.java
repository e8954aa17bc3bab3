package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云挂机订单的一条挂机记录
 */
public class HookLogInfo implements Parcelable {
    /** 记录内容 */
    public String LogContent;

    public HookLogInfo() {
    }

    protected HookLogInfo(Parcel in) {
        LogContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LogContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HookLogInfo> CREATOR = new Creator<HookLogInfo>() {
        @Override
        public HookLogInfo createFromParcel(Parcel in) {
            return new HookLogInfo(in);
        }

        @Override
        public HookLogInfo[] newArray(int size) {
            return new HookLogInfo[size];
        }
    };
}
