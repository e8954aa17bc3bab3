/** Stand-in for DKVideoPlayer: base of a controller view laid over a VideoView; told of the player's state changes. */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

public class BaseVideoController extends FrameLayout {

    protected VideoView mControlWrapper;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(VideoView videoView) {
        mControlWrapper = videoView;
    }

    /** One of VideoView.STATE_*. */
    protected void onPlayStateChanged(int playState) {
    }

    /** One of VideoView.PLAYER_*. */
    protected void onPlayerStateChanged(int playerState) {
    }

    public void dispatchPlayState(int playState) {
        onPlayStateChanged(playState);
    }

    public void dispatchPlayerState(int playerState) {
        onPlayerStateChanged(playerState);
    }
}
