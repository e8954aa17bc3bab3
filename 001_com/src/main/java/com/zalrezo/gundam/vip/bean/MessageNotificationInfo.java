/*
 * Holds one message-box notification so it can be handed between Android components as a
 * Parcelable. writeToParcel writes the seven fields in a fixed order and the Parcel constructor
 * reads them back in that same order. CREATOR is the hook Android uses to rebuild instances, for
 * example when the object travels as an Intent extra.
 */
package com.zalrezo.gundam.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageNotificationInfo implements Parcelable {

    public String Title;
    public String Content;
    public String AddTime;
    public int MsgType;
    public long UserId;
    public int NoticeType;
    public MessageNotificationInfo() {
    }
    /**
     * Not read from the server JSON directly; the notification model fills it by parsing the JSON
     * held in Content.
     */
    public CheckContentInfo checkContentInfo;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.Content);
        dest.writeString(this.AddTime);
        dest.writeInt(this.MsgType);
        dest.writeLong(this.UserId);
        dest.writeInt(this.NoticeType);
        // The read order in the Parcel constructor must match this write order exactly, or every
        // field after a mismatch is read as the wrong type.
        dest.writeParcelable(this.checkContentInfo, flags);
    }

    protected MessageNotificationInfo(Parcel in) {
        this.Title = in.readString();
        this.Content = in.readString();
        this.AddTime = in.readString();
        this.MsgType = in.readInt();
        this.UserId = in.readLong();
        this.NoticeType = in.readInt();
        // The CheckContentInfo class loader is passed so the nested Parcelable can be found when
        // unparcelling.
        this.checkContentInfo = in.readParcelable(CheckContentInfo.class.getClassLoader());
    }

    public static final Creator<MessageNotificationInfo> CREATOR = new Creator<MessageNotificationInfo>() {
        @Override
        public MessageNotificationInfo createFromParcel(Parcel source) {
            return new MessageNotificationInfo(source);
        }

        @Override
        public MessageNotificationInfo[] newArray(int size) {
            return new MessageNotificationInfo[size];
        }
    };
}
