package com.zalrezo.gundam.model;

/**
 * 通知的提醒方式
 */
public class UmmPushResultInfo {

    private boolean playLights;
    private boolean playVibrate;
    private boolean playSound;

    public boolean isPlayLights() {
        return playLights;
    }

    public void setPlayLights(boolean playLights) {
        this.playLights = playLights;
    }

    public boolean isPlayVibrate() {
        return playVibrate;
    }

    public void setPlayVibrate(boolean playVibrate) {
        this.playVibrate = playVibrate;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }
}
