package com.pc.android.core.j;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class l {
    /** A fresh broadcast action name for one play's results. */
    public static String a() {
        return "pingcoo.video." + java.util.UUID.randomUUID();
    }
}
