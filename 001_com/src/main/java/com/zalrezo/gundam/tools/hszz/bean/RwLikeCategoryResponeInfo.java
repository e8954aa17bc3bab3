package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One deck similar to a category (GetLikeCategory): its name and the ids of its cards.
 */
public class RwLikeCategoryResponeInfo implements Parcelable {
    private String Name;
    private List<Integer> DeckIDList;

    public String getName() {
        return Name;
    }

    public List<Integer> getDeckIDList() {
        return DeckIDList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeList(this.DeckIDList);
    }

    public RwLikeCategoryResponeInfo() {
    }

    protected RwLikeCategoryResponeInfo(Parcel in) {
        this.Name = in.readString();
        this.DeckIDList = new ArrayList<Integer>();
        in.readList(this.DeckIDList, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<RwLikeCategoryResponeInfo> CREATOR = new Parcelable.Creator<RwLikeCategoryResponeInfo>() {
        @Override
        public RwLikeCategoryResponeInfo createFromParcel(Parcel source) {
            return new RwLikeCategoryResponeInfo(source);
        }

        @Override
        public RwLikeCategoryResponeInfo[] newArray(int size) {
            return new RwLikeCategoryResponeInfo[size];
        }
    };
}
