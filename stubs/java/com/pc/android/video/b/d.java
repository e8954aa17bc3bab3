package com.pc.android.video.b;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class d {
    public d(android.content.Context context, String url, Object extra) {
    }

    /** Would report the view of this video: no ad service. */
    public void e() {
    }
}
