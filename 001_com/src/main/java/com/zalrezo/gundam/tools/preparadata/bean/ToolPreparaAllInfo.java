/*
 * Bundles two lists of records, a list of HomeShortcuts, three strings and a nested BubbleModel
 * into one object, so the whole set can be passed between Android components in a single
 * Parcelable or Serializable value. writeToParcel and the Parcel constructor form a pair. Lists go
 * through their element types' CREATORs, strings are written directly, and BubbleModel is written
 * as a Parcelable together with its class name.
 */
package com.zalrezo.gundam.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.fengwo.bean.DetectGamesInfo;

import java.io.Serializable;
import java.util.List;

public class ToolPreparaAllInfo implements Parcelable, Serializable
{
    public java.util.List<RootBlackInfo> RootBlackList;

    public java.util.List<DetectGamesInfo> GameBlackList;

    public String OnlineConfig;
    public String NewGameTip;
    public String QuestionURL;

    public List<HomeShortcuts> HomeShortcuts_2;

    public BubbleModel BubbleModel;



    public ToolPreparaAllInfo()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeTypedList also accepts a null list and marks it so that createTypedArrayList on the
        // reading side returns null rather than an empty list.
        dest.writeTypedList(this.RootBlackList);
        dest.writeTypedList(this.GameBlackList);
        dest.writeString(this.OnlineConfig);
        dest.writeString(this.NewGameTip);
        // HomeShortcuts_2 is written before QuestionURL, which is not the declaration order. The
        // constructor reads in this same order, so both sides must change together or every later
        // field is read from the wrong position.
        dest.writeTypedList(this.HomeShortcuts_2);
        dest.writeString(this.QuestionURL);
        dest.writeParcelable(this.BubbleModel, flags);
    }

    protected ToolPreparaAllInfo(Parcel in)
    {
        this.RootBlackList = in.createTypedArrayList(RootBlackInfo.CREATOR);
        this.GameBlackList = in.createTypedArrayList(DetectGamesInfo.CREATOR);
        this.OnlineConfig = in.readString();
        this.NewGameTip = in.readString();
        this.HomeShortcuts_2 = in.createTypedArrayList(HomeShortcuts.CREATOR);
        this.QuestionURL = in.readString();
        // Passes BubbleModel's class loader so the class named in the parcel can be resolved while
        // unparcelling. A BubbleModel written as null comes back as null.
        this.BubbleModel = in.readParcelable(com.zalrezo.gundam.tools.preparadata.bean.BubbleModel.class.getClassLoader());
    }

    public static final Creator<ToolPreparaAllInfo> CREATOR = new Creator<ToolPreparaAllInfo>()
    {
        @Override
        public ToolPreparaAllInfo createFromParcel(Parcel source)
        {
            return new ToolPreparaAllInfo(source);
        }

        @Override
        public ToolPreparaAllInfo[] newArray(int size)
        {
            return new ToolPreparaAllInfo[size];
        }
    };
}
