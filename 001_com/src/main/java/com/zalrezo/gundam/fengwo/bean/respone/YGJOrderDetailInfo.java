/*
 * Bundles an order, its script and its notices into one Parcelable. The order and the notices go
 * through the Parcel as nested Parcelables, while the script info uses Java serialization. The
 * reading constructor must therefore cast the script back, and it must read the three values in
 * the same order they were written.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

public class YGJOrderDetailInfo implements Parcelable {
    public YGJOrderInfo OrderInfo;
    public SZScriptInfo ScriptInfo;
    public Notices notices;


    public YGJOrderDetailInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.OrderInfo, flags);
        // At run time, writeSerializable needs the SZScriptInfo object to be Serializable. A null
        // is written and read back as null.
        dest.writeSerializable(this.ScriptInfo);
        dest.writeParcelable(this.notices, flags);
    }

    protected YGJOrderDetailInfo(Parcel in) {
        // Each nested Parcelable is read with its own class's loader, so the framework can find
        // that class's CREATOR.
        this.OrderInfo = in.readParcelable(YGJOrderInfo.class.getClassLoader());
        this.ScriptInfo = (SZScriptInfo) in.readSerializable();
        this.notices = in.readParcelable(Notices.class.getClassLoader());
    }

    public static final Parcelable.Creator<YGJOrderDetailInfo> CREATOR = new Parcelable.Creator<YGJOrderDetailInfo>() {
        @Override
        public YGJOrderDetailInfo createFromParcel(Parcel source) {
            return new YGJOrderDetailInfo(source);
        }

        @Override
        public YGJOrderDetailInfo[] newArray(int size) {
            return new YGJOrderDetailInfo[size];
        }
    };
}
