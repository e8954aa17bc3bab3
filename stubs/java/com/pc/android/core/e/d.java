package com.pc.android.core.e;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class d {
    private static final d INSTANCE = new d();

    public static d a(android.content.Context context) {
        return INSTANCE;
    }

    /** Stops the ad downloads: none runs. */
    public void a() {
    }
}
