/*
 * Bundles a text field, a list of RwGameFightList entries and a PageInfo, and copies them to and
 * from an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order (string, typed list, then serializable), because a Parcel carries no field names and
 * is read strictly in sequence.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

public class RwCategoryResopneInfo implements Parcelable {

    public String UseDesc;
    public List<RwGameFightList> VedioList;
    public PageInfo Pages;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UseDesc);
        dest.writeTypedList(this.VedioList);
        // PageInfo goes through Java serialization rather than Parcelable, so it has to be
        // Serializable for writeSerializable to accept it and for the cast on read to succeed.
        dest.writeSerializable(this.Pages);
    }

    public RwCategoryResopneInfo() {
    }

    protected RwCategoryResopneInfo(Parcel in) {
        this.UseDesc = in.readString();
        this.VedioList = in.createTypedArrayList(RwGameFightList.CREATOR);
        this.Pages = (PageInfo) in.readSerializable();
    }

    public static final Creator<RwCategoryResopneInfo> CREATOR = new Creator<RwCategoryResopneInfo>() {
        @Override
        public RwCategoryResopneInfo createFromParcel(Parcel source) {
            return new RwCategoryResopneInfo(source);
        }

        @Override
        public RwCategoryResopneInfo[] newArray(int size) {
            return new RwCategoryResopneInfo[size];
        }
    };
}
