/*
 * Carries an id, a level and usage counts with a ratio, exposed through plain getters and setters,
 * and copies them to and from an Android Parcel. The parcel layout is a long, three ints, then a
 * float. RwDeckEx appends its own values after this layout, so changing the order or count here
 * shifts what the subclass reads.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RwDeck implements Parcelable {

    private long Id;
    private int Level;
    private int UseNum;
    private int UseAllNum;
    private float UseRatio;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public int getUseNum() {
        return UseNum;
    }

    public void setUseNum(int UseNum) {
        this.UseNum = UseNum;
    }

    public int getUseAllNum() {
        return UseAllNum;
    }

    public void setUseAllNum(int UseAllNum) {
        this.UseAllNum = UseAllNum;
    }

    public float getUseRatio() {
        return UseRatio;
    }

    public void setUseRatio(float UseRatio) {
        this.UseRatio = UseRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.Id);
        dest.writeInt(this.Level);
        dest.writeInt(this.UseNum);
        dest.writeInt(this.UseAllNum);
        dest.writeFloat(this.UseRatio);
    }

    public RwDeck() {
    }

    /**
     * Protected so RwDeckEx can call it first and then read its own trailing values from where
     * this constructor stops.
     */
    protected RwDeck(Parcel in) {
        this.Id = in.readLong();
        this.Level = in.readInt();
        this.UseNum = in.readInt();
        this.UseAllNum = in.readInt();
        this.UseRatio = in.readFloat();
    }

    public static final Parcelable.Creator<RwDeck> CREATOR = new Parcelable.Creator<RwDeck>() {
        @Override
        public RwDeck createFromParcel(Parcel source) {
            return new RwDeck(source);
        }

        @Override
        public RwDeck[] newArray(int size) {
            return new RwDeck[size];
        }
    };
}
