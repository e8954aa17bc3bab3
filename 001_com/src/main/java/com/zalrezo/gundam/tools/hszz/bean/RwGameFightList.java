/*
 * Describes one match entry: an id, a video entry, two players and a deck list for each, kept in
 * paired fields suffixed 0 and 1. It is the element type of the lists in RwCategoryResopneInfo and
 * RwResultForPageLWrapper, and it parcels itself by nesting RwVideoEntity, RwPlayerEntity and
 * RwDeck. The write and read methods walk the fields in one fixed order: id, video, player 0,
 * player 1, deck 0, deck 1.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RwGameFightList implements Parcelable {

    private long GameFightID;
    private RwVideoEntity Video;
    private RwPlayerEntity Player0;
    private RwPlayerEntity Player1;
    private List<RwDeck> Deck0;
    private List<RwDeck> Deck1;

    public RwVideoEntity getVideo() {
        return Video;
    }

    public void setVideo(RwVideoEntity Video) {
        this.Video = Video;
    }

    public RwPlayerEntity getPlayer0() {
        return Player0;
    }

    public void setPlayer0(RwPlayerEntity Player0) {
        this.Player0 = Player0;
    }

    public RwPlayerEntity getPlayer1() {
        return Player1;
    }

    public void setPlayer1(RwPlayerEntity Player1) {
        this.Player1 = Player1;
    }

    public List<RwDeck> getDeck0() {
        return Deck0;
    }

    public void setDeck0(List<RwDeck> Deck0) {
        this.Deck0 = Deck0;
    }

    public List<RwDeck> getDeck1() {
        return Deck1;
    }

    public void setDeck1(List<RwDeck> Deck1) {
        this.Deck1 = Deck1;
    }

    public long getGameFightID() {
        return GameFightID;
    }

    public void setGameFightID(long gameFightID) {
        GameFightID = gameFightID;
    }

    public RwGameFightList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.GameFightID);
        // writeParcelable records the class name before the data, so a null video or player is
        // stored as null and read back as null.
        dest.writeParcelable(this.Video, flags);
        dest.writeParcelable(this.Player0, flags);
        dest.writeParcelable(this.Player1, flags);
        dest.writeTypedList(this.Deck0);
        dest.writeTypedList(this.Deck1);
    }

    protected RwGameFightList(Parcel in) {
        this.GameFightID = in.readLong();
        // The class loader lets readParcelable find the concrete class named in the parcel when it
        // rebuilds the nested object.
        this.Video = in.readParcelable(RwVideoEntity.class.getClassLoader());
        this.Player0 = in.readParcelable(RwPlayerEntity.class.getClassLoader());
        this.Player1 = in.readParcelable(RwPlayerEntity.class.getClassLoader());
        // Each deck element is rebuilt as a plain RwDeck through its CREATOR, and a list written
        // as null comes back as null.
        this.Deck0 = in.createTypedArrayList(RwDeck.CREATOR);
        this.Deck1 = in.createTypedArrayList(RwDeck.CREATOR);
    }

    public static final Parcelable.Creator<RwGameFightList> CREATOR = new Parcelable.Creator<RwGameFightList>() {
        @Override
        public RwGameFightList createFromParcel(Parcel source) {
            return new RwGameFightList(source);
        }

        @Override
        public RwGameFightList[] newArray(int size) {
            return new RwGameFightList[size];
        }
    };
}
