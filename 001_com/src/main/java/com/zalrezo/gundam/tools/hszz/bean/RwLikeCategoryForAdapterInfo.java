/*
 * Pairs two RwLikeCategoryResponeInfo objects as a left and a right item, and parcels them as two
 * nested Parcelables, left first.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RwLikeCategoryForAdapterInfo implements Parcelable {

    public RwLikeCategoryResponeInfo infoLeft;
    public RwLikeCategoryResponeInfo infoRight;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either side may be null; writeParcelable stores a null marker and readParcelable returns
        // null for it, so a pair with only a left item survives the round trip.
        dest.writeParcelable(this.infoLeft, flags);
        dest.writeParcelable(this.infoRight, flags);
    }

    public RwLikeCategoryForAdapterInfo() {
    }

    protected RwLikeCategoryForAdapterInfo(Parcel in) {
        // The reads must follow the write order, left then right, or the two items come back
        // swapped.
        this.infoLeft = in.readParcelable(RwLikeCategoryResponeInfo.class.getClassLoader());
        this.infoRight = in.readParcelable(RwLikeCategoryResponeInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RwLikeCategoryForAdapterInfo> CREATOR = new Parcelable.Creator<RwLikeCategoryForAdapterInfo>() {
        @Override
        public RwLikeCategoryForAdapterInfo createFromParcel(Parcel source) {
            return new RwLikeCategoryForAdapterInfo(source);
        }

        @Override
        public RwLikeCategoryForAdapterInfo[] newArray(int size) {
            return new RwLikeCategoryForAdapterInfo[size];
        }
    };
}
