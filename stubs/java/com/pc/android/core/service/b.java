package com.pc.android.core.service;

/**
 * Stand-in for an internal class of the video-ad SDK (its obfuscated name kept): the ad service is not here,
 * so no ad is served and every request ends on the code's no-video path.
 */
class b implements android.os.Handler.Callback {
    b(PingCooService service) {
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        return false;
    }
}
