/*
 * Holds a numeric Id, the strings Vid and Tag, a publish time kept as two separate strings, and a
 * LookNum count, and parcels all six fields. writeToParcel and the Parcel constructor share one
 * fixed order in which PublishTimeStr comes last, after LookNum, not beside PublishTime.
 * RwGameFightList nests it through writeParcelable.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RwVideoEntity implements Parcelable {
    private long Id;
    private String Vid;
    private String Tag;
    /**
     * PublishTime and PublishTimeStr are independent fields; nothing here derives one from the
     * other, so each has to be set on its own.
     */
    private String PublishTime;
    private int LookNum;
    private String PublishTimeStr;

    public String getPublishTimeStr() {
        return PublishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        PublishTimeStr = publishTimeStr;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String Vid) {
        this.Vid = Vid;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public int getLookNum() {
        return LookNum;
    }

    public void setLookNum(int LookNum) {
        this.LookNum = LookNum;
    }

    public RwVideoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.Id);
        dest.writeString(this.Vid);
        dest.writeString(this.Tag);
        dest.writeString(this.PublishTime);
        dest.writeInt(this.LookNum);

        // PublishTimeStr is parcelled at the end, so any new field added to the layout has to sit
        // in the same position relative to it in both methods.
        dest.writeString(this.PublishTimeStr);
    }

    protected RwVideoEntity(Parcel in) {
        this.Id = in.readLong();
        this.Vid = in.readString();
        this.Tag = in.readString();
        this.PublishTime = in.readString();
        this.LookNum = in.readInt();

        this.PublishTimeStr = in.readString();
    }

    public static final Creator<RwVideoEntity> CREATOR = new Creator<RwVideoEntity>() {
        @Override
        public RwVideoEntity createFromParcel(Parcel source) {
            return new RwVideoEntity(source);
        }

        @Override
        public RwVideoEntity[] newArray(int size) {
            return new RwVideoEntity[size];
        }
    };
}
