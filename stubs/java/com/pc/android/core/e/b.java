package com.pc.android.core.e;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** Whether an ad download may start: none is served. */
    public boolean a(a info) {
        return false;
    }

    public void a(a info, android.os.Handler.Callback callback) {
    }
}
