package com.zalrezo.gundam.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 预加载配置(ToolPreparaAllInfo)中的 root 黑名单项
 */
public class RootBlackInfo implements Parcelable, Serializable
{
    private static final long serialVersionUID = 1L;

    public RootBlackInfo()
    {
    }

    protected RootBlackInfo(Parcel in)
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
    }

    public static final Creator<RootBlackInfo> CREATOR = new Creator<RootBlackInfo>()
    {
        @Override
        public RootBlackInfo createFromParcel(Parcel source)
        {
            return new RootBlackInfo(source);
        }

        @Override
        public RootBlackInfo[] newArray(int size)
        {
            return new RootBlackInfo[size];
        }
    };
}
