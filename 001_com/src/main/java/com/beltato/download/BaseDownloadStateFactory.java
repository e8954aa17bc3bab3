package com.beltato.download;

import com.beltato.download.abst.ADownloadDisplayHelper;

/**
 * 下载状态: 每个状态决定界面怎样显示 (display) 和点击后做什么 (onClick)
 */
public class BaseDownloadStateFactory {

    public enum State {
        DOWNLOAD_UNKNOWN(0), DOWNLOAD_NEW(1), DOWNLOAD_WAIT(2), DOWNLOAD_CONNECTING(3), DOWNLOADING(4),
        DOWNLOAD_PAUSEING(5), DOWNLOAD_PAUSED(6), DOWNLOAD_CANCELING(7), DOWNLOADED(8), DOWNLOAD_FAILED(9);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getIntValue() {
            return value;
        }
    }

    public static class DownloadState {
        private final State state;

        DownloadState(State state) {
            this.state = state;
        }

        public State getState() {
            return state;
        }

        public void display(ADownloadDisplayHelper<?> helper) {
            switch (state) {
                case DOWNLOAD_NEW: helper.onDownloadNewDisplay(); break;
                case DOWNLOAD_WAIT: helper.onDownloadWaitDisplay(); break;
                case DOWNLOAD_CONNECTING: helper.onDownloadConnectDisplay(); break;
                case DOWNLOADING: helper.onDownloadingDisplay(); break;
                case DOWNLOAD_PAUSEING: helper.onDownloadPausingDisplay(); break;
                case DOWNLOAD_PAUSED: helper.onDownloadPausedDisplay(); break;
                case DOWNLOAD_CANCELING: helper.onDownloadCancelingDisplay(); break;
                case DOWNLOADED: helper.onDownloadedDisplay(); break;
                case DOWNLOAD_FAILED: helper.onDownloadFailedDisplay(); break;
                default: helper.onDownloadNoneDisplay(); break;
            }
        }

        public void onClick(BaseDownloadClickHelper<?> helper) {
            switch (state) {
                case DOWNLOAD_NEW: helper.onDownloadNewClick(); break;
                case DOWNLOAD_WAIT: helper.onDownloadWaitClick(); break;
                case DOWNLOAD_CONNECTING: helper.onDownloadConnectingClick(); break;
                case DOWNLOADING: helper.onDownloadingClick(); break;
                case DOWNLOAD_PAUSEING: helper.onDownloadPausingClick(); break;
                case DOWNLOAD_PAUSED: helper.onDownloadPausedClick(); break;
                case DOWNLOAD_CANCELING: helper.onDownloadCancelingClick(); break;
                case DOWNLOADED: helper.onDownloadedClick(); break;
                case DOWNLOAD_FAILED: helper.onDownloadFailedClick(); break;
                default: helper.onDownloadNoneClick(); break;
            }
        }
    }

    private static final DownloadState[] STATES = new DownloadState[State.values().length];

    static {
        for (State s : State.values()) {
            STATES[s.ordinal()] = new DownloadState(s);
        }
    }

    public static DownloadState getState(State state) {
        return STATES[state.ordinal()];
    }

    public static DownloadState getDownloadNewState() {
        return getState(State.DOWNLOAD_NEW);
    }

    public static DownloadState getDownloadWaitState() {
        return getState(State.DOWNLOAD_WAIT);
    }

    public static DownloadState getDownloadConnectingState() {
        return getState(State.DOWNLOAD_CONNECTING);
    }

    public static DownloadState getDownloadingState() {
        return getState(State.DOWNLOADING);
    }

    public static DownloadState getDownloadPausingState() {
        return getState(State.DOWNLOAD_PAUSEING);
    }

    public static DownloadState getDownloadPausedState() {
        return getState(State.DOWNLOAD_PAUSED);
    }

    public static DownloadState getDownloadCancelingState() {
        return getState(State.DOWNLOAD_CANCELING);
    }

    public static DownloadState getDownloadedState() {
        return getState(State.DOWNLOADED);
    }

    public static DownloadState getDownloadFailedState() {
        return getState(State.DOWNLOAD_FAILED);
    }
}
