package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云调量设备信息: 拉流地址, 推流地址, 设备(websocket)地址
 */
public class ABXDeviceInfo implements Parcelable {
    public String PullStreamUrl;
    public String PushStreamUrl;
    public String DeviceHost;

    public ABXDeviceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PullStreamUrl);
        dest.writeString(this.PushStreamUrl);
        dest.writeString(this.DeviceHost);
    }

    protected ABXDeviceInfo(Parcel in) {
        this.PullStreamUrl = in.readString();
        this.PushStreamUrl = in.readString();
        this.DeviceHost = in.readString();
    }

    public static final Parcelable.Creator<ABXDeviceInfo> CREATOR = new Parcelable.Creator<ABXDeviceInfo>() {
        @Override
        public ABXDeviceInfo createFromParcel(Parcel source) {
            return new ABXDeviceInfo(source);
        }

        @Override
        public ABXDeviceInfo[] newArray(int size) {
            return new ABXDeviceInfo[size];
        }
    };
}
