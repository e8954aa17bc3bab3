package com.pc.android.video.api;

/**
 * Stand-in for a class of the video-ad SDK's API (not in the tree): the ad service is not here, so no ad is
 * served and each request ends on the no-video path through these callbacks.
 */
class a implements android.os.Parcelable.Creator<VideoInfo> {
    /** Reads the fields in the order VideoInfo.writeToParcel writes them. */
    @Override
    public VideoInfo createFromParcel(android.os.Parcel in) {
        return new VideoInfo(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString());
    }

    @Override
    public VideoInfo[] newArray(int size) {
        return new VideoInfo[size];
    }
}
