package com.pc.android.video.d;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class e {
    /** Loads a pop-up video: none; the listener PingcooVideo keeps hears that no video plays. */
    public static void a(android.content.Context context, int playType, android.app.Dialog loadDialog) {
        com.pc.android.video.api.VideoPlayListener listener = com.pc.android.video.api.PingcooVideo.getInstance().getVideoPlayListener();
        if (listener != null) {
            listener.onVideoPlayFail("no video");
        }
    }
}
