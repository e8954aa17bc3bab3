package com.pc.android.video.api;

/**
 * Stand-in for a class of the video-ad SDK's API (not in the tree): the ad service is not here, so no ad is
 * served and each request ends on the no-video path through these callbacks.
 */
public interface VideoPlayListener {
    void onVideoPlayFail(String msg);
}
