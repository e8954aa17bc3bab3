package com.pc.android.core.e;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class a implements java.io.Serializable {
    private int id;
    private java.io.File file;

    public int a() {
        return id;
    }

    public java.io.File b() {
        return file;
    }
}
