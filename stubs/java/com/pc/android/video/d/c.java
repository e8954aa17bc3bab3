package com.pc.android.video.d;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class c {
    /** Whether the video has played to its end (back then leaves the page). */
    public boolean f_2 = true;

    public c(android.app.Activity activity, int logRule, com.pc.android.video.i.f playerView, java.util.ArrayList<com.pc.android.video.bean.VideoData> videoDatas) {
    }

    public void a() {
    }
}
