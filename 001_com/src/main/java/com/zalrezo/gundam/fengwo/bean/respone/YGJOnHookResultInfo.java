/*
 * Carries one log entry as two strings, its content and its data, and makes it an Android
 * Parcelable so it can travel in an Intent or Bundle.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class YGJOnHookResultInfo implements Parcelable {
    public String LogContent;
    public String LogData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LogContent);
        dest.writeString(this.LogData);
    }

    public YGJOnHookResultInfo() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them. A Parcel keeps no names, so
     * swapping either side would swap the fields.
     */
    protected YGJOnHookResultInfo(Parcel in) {
        this.LogContent = in.readString();
        this.LogData = in.readString();
    }

    /**
     * Android looks up CREATOR by name to rebuild instances, and newArray lets typed arrays of
     * this class be unparcelled.
     */
    public static final Parcelable.Creator<YGJOnHookResultInfo> CREATOR = new Parcelable.Creator<YGJOnHookResultInfo>() {
        @Override
        public YGJOnHookResultInfo createFromParcel(Parcel source) {
            return new YGJOnHookResultInfo(source);
        }

        @Override
        public YGJOnHookResultInfo[] newArray(int size) {
            return new YGJOnHookResultInfo[size];
        }
    };
}
