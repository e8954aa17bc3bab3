package com.pc.android.core.g;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class a {
    private final android.content.Context context;

    private a(android.content.Context context) {
        this.context = context;
    }

    public static a a(android.content.Context context) {
        return new a(context);
    }

    /** Would report the install to the ad service: no service, nothing sent. */
    public void e() {
    }
}
