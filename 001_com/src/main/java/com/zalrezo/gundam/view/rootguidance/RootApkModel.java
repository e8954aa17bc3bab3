/*
 * Extends the framework's BaseDownloadInfo with a package name that is written to and read from a
 * Parcel after the base fields.
 */
package com.zalrezo.gundam.view.rootguidance;

import android.os.Parcel;
import android.os.Parcelable;

import com.beltato.download.kernel.BaseDownloadInfo;

public class RootApkModel extends BaseDownloadInfo
{
    private String packName;

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // The package name comes after the base fields here and in readFromParcel; both orders
        // must match or unparceling reads the wrong values.
        dest.writeString(this.packName);
    }

    @Override
    public void readFromParcel(Parcel parcel)
    {
        super.readFromParcel(parcel);
        this.setPackName(parcel.readString());

    }

    public RootApkModel()
    {
    }

    public RootApkModel(Parcel parcel)
    {
        // CREATOR uses this constructor, so all fields are restored from the parcel in
        // readFromParcel's order.
        readFromParcel(parcel);
    }

    public static final Parcelable.Creator<RootApkModel> CREATOR = new Parcelable.Creator<RootApkModel>()
    {
        @Override
        public RootApkModel createFromParcel(Parcel source)
        {
            RootApkModel model = new RootApkModel(source);
            return model;
        }

        @Override
        public RootApkModel[] newArray(int size)
        {
            return new RootApkModel[size];
        }
    };

    /**
     * @return the packName
     */
    public String getPackName()
    {
        return packName;
    }

    /**
     * @param packName the packName to set
     */
    public void setPackName(String packName)
    {
        this.packName = packName;
    }
}
