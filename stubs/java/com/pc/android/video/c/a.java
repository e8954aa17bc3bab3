package com.pc.android.video.c;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class a {
    /** The broadcast action of the current play. */
    public static String e;
    /** Whether the video plays in landscape. */
    public static boolean d;

    public static void c() {
        e = null;
    }
}
