/*
 * Plain data holder for one video's id, name, thumbnail address, duration and description, which
 * can be passed between Android components through a Parcel.
 */
package com.pc.android.video.api;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {

	/**
	 * 视频ID
	 */
	private int videoId;
	/**
	 * 视频名称
	 */
	private String videoName;
	/**
	 * 视频缩图地址
	 */
	private String videoThumbUrl;
	/**
	 * 视频时长
	 */
	private int videoDuration;
	/**
	 * 视频描述
	 */
	private String videoDescription;
	
	public VideoInfo() {
		
	}
	
	/**
	 * Stores the arguments as given, with no null checks, so the String fields may be null; the
	 * empty constructor leaves them all null and the ints at zero.
	 */
	public VideoInfo(int videoId, String videoName, String videoThumbUrl, int videoDuration, String videoDescription) {
		this.videoId = videoId;
		this.videoName = videoName;
		this.videoThumbUrl = videoThumbUrl;
		this.videoDuration = videoDuration;
		this.videoDescription = videoDescription;
	}
	
	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * 获取视频描述
	 * @return
	 */
	public String getVideoDescription() {
		return videoDescription;
	}

	/**
	 * 获取视频时长
	 * @return
	 */
	public int getVideoDuration() {
		return videoDuration;
	}

	/**
	 * 获取视频ID
	 * @return
	 */
	public int getVideoId() {
		return videoId;
	}

	/**
	 * 获取视频名称
	 * @return
	 */
	public String getVideoName() {
		return videoName;
	}

	/**
	 * 获取视频缩图
	 * @return
	 */
	public String getVideoThumbUrl() {
		return videoThumbUrl;
	}

	/**
	 * 设置视频描述
	 * @param videoDescription
	 */
	public void setVideoDescription(String videoDescription) {
		this.videoDescription = videoDescription;
	}

	/**
	 * 设置视频时长
	 * @param videoDuration
	 */
	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}

	/**
	 * 设置视频ID
	 * @param videoId
	 */
	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	/**
	 * 设置视频名称
	 * @param videoName
	 */
	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	/**
	 * 设置视频缩图
	 * @param videoThumbUrl
	 */
	public void setVideoThumbUrl(String videoThumbUrl) {
		this.videoThumbUrl = videoThumbUrl;
	}

	/**
	 * Parcelable requires this public static field named CREATOR; the framework uses it to rebuild
	 * instances from a Parcel.
	 */
	public static final Creator<VideoInfo> CREATOR = new a();

	/**
	 * Writes the two ints and three strings in a fixed order; whatever reads the parcel back must
	 * consume them in exactly this order, or the fields shift into one another.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(videoId);
		parcel.writeString(videoName);
		parcel.writeString(videoThumbUrl);
		parcel.writeInt(videoDuration);
		parcel.writeString(videoDescription);
	}
}
