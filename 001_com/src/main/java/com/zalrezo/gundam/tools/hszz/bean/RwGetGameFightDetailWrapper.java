/*
 * Holds the two players, their two deck lists and an integer flag as public fields, and parcels
 * them in that fixed order. It repeats the player and deck layout of RwGameFightList without the
 * id and video, so both classes depend on the same RwPlayerEntity and RwDeck parcel formats.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 卡组对战详情的返回数据结构体
 */
public class RwGetGameFightDetailWrapper implements Parcelable {

    public RwPlayerEntity Player0;
    public RwPlayerEntity Player1;
    public List<RwDeck> Deck0;
    public List<RwDeck> Deck1;
    public int flag;

    public RwGetGameFightDetailWrapper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Player0, flags);
        dest.writeParcelable(this.Player1, flags);
        dest.writeTypedList(this.Deck0);
        dest.writeTypedList(this.Deck1);
        // The flag is written last, so the constructor must read it only after both deck lists
        // have been consumed.
        dest.writeInt(this.flag);
    }

    protected RwGetGameFightDetailWrapper(Parcel in) {
        this.Player0 = in.readParcelable(RwPlayerEntity.class.getClassLoader());
        this.Player1 = in.readParcelable(RwPlayerEntity.class.getClassLoader());
        this.Deck0 = in.createTypedArrayList(RwDeck.CREATOR);
        this.Deck1 = in.createTypedArrayList(RwDeck.CREATOR);
        this.flag = in.readInt();
    }

    public static final Parcelable.Creator<RwGetGameFightDetailWrapper> CREATOR = new Parcelable.Creator<RwGetGameFightDetailWrapper>() {
        @Override
        public RwGetGameFightDetailWrapper createFromParcel(Parcel source) {
            return new RwGetGameFightDetailWrapper(source);
        }

        @Override
        public RwGetGameFightDetailWrapper[] newArray(int size) {
            return new RwGetGameFightDetailWrapper[size];
        }
    };
}
