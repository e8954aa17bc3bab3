package com.pc.android.core.j;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class i {
    /** The notification icon for ad notices: none (0), so no ad notice is shown. */
    public static int a(android.content.Context context) {
        return 0;
    }
}
