/*
 * Wraps a list of RwGameFightList entries and a PageInfo behind getters and setters, and parcels
 * both, list first. It carries the same list and paging pair as RwCategoryResopneInfo, without the
 * text field.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

public class RwResultForPageLWrapper implements Parcelable {

    private List<RwGameFightList> rdata;

    private PageInfo Pages;

    public List<RwGameFightList> getRdata() {
        return rdata;
    }

    public void setRdata(List<RwGameFightList> rdata) {
        this.rdata = rdata;
    }

    public PageInfo getPages() {
        return Pages;
    }

    public void setPages(PageInfo Pages) {
        this.Pages = Pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written with a length of -1, and createTypedArrayList turns that back
        // into null rather than into an empty list.
        dest.writeTypedList(this.rdata);
        dest.writeSerializable(this.Pages);
    }

    public RwResultForPageLWrapper() {
    }

    protected RwResultForPageLWrapper(Parcel in) {
        this.rdata = in.createTypedArrayList(RwGameFightList.CREATOR);
        // readSerializable returns a plain Serializable, so the cast assumes the stream held a
        // PageInfo or null.
        this.Pages = (PageInfo) in.readSerializable();
    }

    public static final Creator<RwResultForPageLWrapper> CREATOR = new Creator<RwResultForPageLWrapper>() {
        @Override
        public RwResultForPageLWrapper createFromParcel(Parcel source) {
            return new RwResultForPageLWrapper(source);
        }

        @Override
        public RwResultForPageLWrapper[] newArray(int size) {
            return new RwResultForPageLWrapper[size];
        }
    };
}
