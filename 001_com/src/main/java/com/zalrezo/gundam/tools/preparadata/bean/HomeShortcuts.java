/*
 * Carries a record of four strings and one int between Android components. writeToParcel flattens
 * the fields into a Parcel, and CREATOR rebuilds an object from it through the protected Parcel
 * constructor. Because the class is also Serializable, the same public fields can be written by
 * Java serialization.
 */
package com.zalrezo.gundam.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HomeShortcuts implements Serializable,Parcelable
{
    public String Name;
    public String Data;
    public int TargetType;
    public String Icon;
    public String Icon1;
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.Name);
        dest.writeString(this.Data);
        dest.writeInt(this.TargetType);
        dest.writeString(this.Icon);
        dest.writeString(this.Icon1);
    }

    public HomeShortcuts()
    {
    }

    protected HomeShortcuts(Parcel in)
    {
        // Reads the fields back in exactly the order writeToParcel wrote them: Name, Data,
        // TargetType, Icon, Icon1. A change on one side must be mirrored on the other.
        this.Name = in.readString();
        this.Data = in.readString();
        this.TargetType = in.readInt();
        this.Icon = in.readString();
        this.Icon1 = in.readString();
    }

    public static final Parcelable.Creator<HomeShortcuts> CREATOR = new Parcelable.Creator<HomeShortcuts>()
    {
        @Override
        public HomeShortcuts createFromParcel(Parcel source)
        {
            return new HomeShortcuts(source);
        }

        @Override
        public HomeShortcuts[] newArray(int size)
        {
            return new HomeShortcuts[size];
        }
    };
}
