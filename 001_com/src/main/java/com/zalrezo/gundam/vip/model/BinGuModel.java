package com.zalrezo.gundam.vip.model;

/**
 * Stand-in for the BinGu video-ad SDK wrapper (the SDK is not here): no video ad is available, so play()
 * refuses and the ad rotation moves on to the presenter's own ads.
 */
public class BinGuModel {

    public interface CallBack {
        void onVideoLaoding();

        void onVideoLaodingColse();

        void onVideoPlaying();

        void onVideoShowSuccess();

        void onVideoShowFail();

        void onVideoRequestFail();
    }

    public void initBingu() {
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean play(CallBack callBack) {
        return false;
    }

    public void onDestory() {
    }
}
