package com.pc.android.video.e;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class c {
    private static final c INSTANCE = new c();
    private final java.util.List<com.pc.android.video.bean.b> played = new java.util.ArrayList<>();

    public static c a(android.content.Context context) {
        return INSTANCE;
    }

    /** Listens for the results of a play under this action: no play happens here. */
    public void a(String action) {
    }

    /** Plays whose reports are still to be sent. */
    public java.util.List<com.pc.android.video.bean.b> a() {
        return played;
    }
}
