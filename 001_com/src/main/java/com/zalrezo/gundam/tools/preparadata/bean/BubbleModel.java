package com.zalrezo.gundam.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 预加载配置(ToolPreparaAllInfo)中的气泡提示
 */
public class BubbleModel implements Parcelable, Serializable
{
    private static final long serialVersionUID = 1L;

    public BubbleModel()
    {
    }

    protected BubbleModel(Parcel in)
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

    public static final Creator<BubbleModel> CREATOR = new Creator<BubbleModel>()
    {
        @Override
        public BubbleModel createFromParcel(Parcel source)
        {
            return new BubbleModel(source);
        }

        @Override
        public BubbleModel[] newArray(int size)
        {
            return new BubbleModel[size];
        }
    };
}
