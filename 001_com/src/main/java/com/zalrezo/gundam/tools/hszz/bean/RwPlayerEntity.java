/*
 * Holds a name, an alliance string and three integer scores with getters and setters, and parcels
 * them as two strings followed by three ints. RwGameFightList and RwGetGameFightDetailWrapper each
 * embed two of these through writeParcelable. The layout therefore has to match between
 * writeToParcel and the Parcel constructor, or everything read after the first mismatch in those
 * parents comes out wrong.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RwPlayerEntity implements Parcelable {

    private String Name;
    private String Alliance;
    private int Highscore;
    private int Stars;
    private int Trophy;

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setAlliance(String Alliance) {
        this.Alliance = Alliance;
    }

    public void setHighscore(int Highscore) {
        this.Highscore = Highscore;
    }

    public void setStars(int Stars) {
        this.Stars = Stars;
    }

    public String getName() {
        return Name;
    }

    public String getAlliance() {
        return Alliance;
    }

    public int getHighscore() {
        return Highscore;
    }

    public int getStars() {
        return Stars;
    }

    public int getTrophy() {
        return Trophy;
    }

    public void setTrophy(int trophy) {
        Trophy = trophy;
    }




    public RwPlayerEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString stores a null marker and readString returns null
        // for it.
        dest.writeString(this.Name);
        dest.writeString(this.Alliance);
        dest.writeInt(this.Highscore);
        dest.writeInt(this.Stars);
        dest.writeInt(this.Trophy);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them: Name, Alliance, Highscore,
     * Stars, Trophy.
     */
    protected RwPlayerEntity(Parcel in) {
        this.Name = in.readString();
        this.Alliance = in.readString();
        this.Highscore = in.readInt();
        this.Stars = in.readInt();
        this.Trophy = in.readInt();
    }

    public static final Parcelable.Creator<RwPlayerEntity> CREATOR = new Parcelable.Creator<RwPlayerEntity>() {
        @Override
        public RwPlayerEntity createFromParcel(Parcel source) {
            return new RwPlayerEntity(source);
        }

        @Override
        public RwPlayerEntity[] newArray(int size) {
            return new RwPlayerEntity[size];
        }
    };
}
