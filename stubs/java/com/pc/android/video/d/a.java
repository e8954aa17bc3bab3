package com.pc.android.video.d;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class a {
    public static void a() {
    }

    /** Loads the video to play: the ad service is not here, so the play fails with no video. */
    public static void a(android.content.Context context, int videoId, int playType, com.pc.android.video.api.VideoPlayListener listener) {
        if (listener != null) {
            listener.onVideoPlayFail("no video");
        }
    }

    public static void a(android.content.Context context, int videoId, com.pc.android.video.api.RequestVideoInfoListener listener) {
        listener.onRequestVideoInfoFail("no video");
    }
}
