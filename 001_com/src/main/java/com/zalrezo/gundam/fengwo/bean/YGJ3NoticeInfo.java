/*
 * Holds one notice as three strings (title, content and creation time) and makes it an Android
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position and not by name.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class YGJ3NoticeInfo implements Parcelable {
    public String BulletinTitle;
    public String BulletinContent;
    public String CreateTime;


    public YGJ3NoticeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BulletinTitle);
        dest.writeString(this.BulletinContent);
        dest.writeString(this.CreateTime);
    }

    /**
     * Reads title, content and time in exactly the order writeToParcel wrote them. Reordering
     * either side would shift each value into the wrong field.
     */
    protected YGJ3NoticeInfo(Parcel in) {
        this.BulletinTitle = in.readString();
        this.BulletinContent = in.readString();
        this.CreateTime = in.readString();
    }

    public static final Parcelable.Creator<YGJ3NoticeInfo> CREATOR = new Parcelable.Creator<YGJ3NoticeInfo>() {
        @Override
        public YGJ3NoticeInfo createFromParcel(Parcel source) {
            return new YGJ3NoticeInfo(source);
        }

        @Override
        public YGJ3NoticeInfo[] newArray(int size) {
            return new YGJ3NoticeInfo[size];
        }
    };
}
