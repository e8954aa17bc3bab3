/*
 * Extends RwDeck with three extra int counts and parcels them after the parent's data.
 * writeToParcel and the Parcel constructor both delegate to RwDeck first, then handle the three
 * ints in the same order.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 继承上面的Deck,增加UseNum,UseAllNum,UseRatio
 */
public class RwDeckEx extends RwDeck implements Parcelable {
    /**
     * These public fields are distinct from RwDeck's private fields of the same names; the
     * inherited getters and setters read and write the parent's copies, not these.
     */
    public int UseNum;
    public int UseAllNum;
    public int UseRatio;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.UseNum);
        dest.writeInt(this.UseAllNum);
        dest.writeInt(this.UseRatio);
    }

    public RwDeckEx() {
    }

    protected RwDeckEx(Parcel in) {
        super(in);
        this.UseNum = in.readInt();
        this.UseAllNum = in.readInt();
        this.UseRatio = in.readInt();
    }

    public static final Parcelable.Creator<RwDeckEx> CREATOR = new Parcelable.Creator<RwDeckEx>() {
        @Override
        public RwDeckEx createFromParcel(Parcel source) {
            return new RwDeckEx(source);
        }

        @Override
        public RwDeckEx[] newArray(int size) {
            return new RwDeckEx[size];
        }
    };
}
