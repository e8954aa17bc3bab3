package com.pc.android.video.bean;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class VideoData implements android.os.Parcelable {
    private String url;

    public String a() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(android.os.Parcel source) {
            VideoData data = new VideoData();
            data.url = source.readString();
            return data;
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };
}
