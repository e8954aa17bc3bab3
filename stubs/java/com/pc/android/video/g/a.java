package com.pc.android.video.g;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class a {
    private final com.pc.android.video.api.VideoIsAvailableCallback callback;

    private a(com.pc.android.video.api.VideoIsAvailableCallback callback) {
        this.callback = callback;
    }

    public static a a(android.content.Context context, com.pc.android.video.api.VideoIsAvailableCallback callback) {
        return new a(callback);
    }

    /** Reports plays to the ad service: not here. */
    public static a a(android.content.Context context, java.util.List<com.pc.android.video.bean.b> played) {
        return new a(null);
    }

    /** Asks whether a video is available: none is. */
    public void e() {
        if (callback != null) {
            callback.isAvailable(false);
        }
    }
}
