package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 预加载配置(ToolPreparaAllInfo)中的游戏黑名单项
 */
public class DetectGamesInfo implements Parcelable, Serializable
{
    private static final long serialVersionUID = 1L;

    public DetectGamesInfo()
    {
    }

    protected DetectGamesInfo(Parcel in)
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

    public static final Creator<DetectGamesInfo> CREATOR = new Creator<DetectGamesInfo>()
    {
        @Override
        public DetectGamesInfo createFromParcel(Parcel source)
        {
            return new DetectGamesInfo(source);
        }

        @Override
        public DetectGamesInfo[] newArray(int size)
        {
            return new DetectGamesInfo[size];
        }
    };
}
