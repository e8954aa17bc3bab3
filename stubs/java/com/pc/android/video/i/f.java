package com.pc.android.video.i;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
public class f extends android.view.View {
    private int position;

    public f(android.content.Context context, com.pc.android.video.bean.VideoData videoData) {
        super(context);
    }

    public void a() {
    }

    public void a(boolean landscape) {
    }

    public void b() {
    }

    public void b(int position) {
        this.position = position;
    }

    public void c() {
    }

    public void d() {
    }

    public int g() {
        return position;
    }

    /** Whether the play has ended: there is nothing to play. */
    public boolean h() {
        return true;
    }

    public void i() {
    }

    public void j() {
    }

    public void l() {
    }
}
