package com.pc.android.core.j;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class a {
    /** True when the SDK refuses a request: it is never refused here, the request itself finds no video. */
    public static boolean a() {
        return false;
    }
}
