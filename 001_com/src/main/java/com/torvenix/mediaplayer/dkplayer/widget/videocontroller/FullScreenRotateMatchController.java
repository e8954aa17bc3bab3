package com.torvenix.mediaplayer.dkplayer.widget.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 详情页视频控制器：封面图、标题，全屏时按视频方向（竖屏/横屏）旋转
 */
public class FullScreenRotateMatchController extends BaseVideoController {
    /** 封面 */
    public final ImageView thumb;
    /** 是否静音播放 */
    public boolean silence = true;
    private final TextView title;
    private boolean portrait;

    public FullScreenRotateMatchController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        addView(title, lp);
    }

    /**
     * @param isLive 直播不显示标题
     */
    public void addDefaultControlComponent(String titleText, boolean isLive) {
        title.setText(isLive ? "" : titleText);
    }

    /**
     * 竖屏视频全屏时保持竖屏
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean getSilence() {
        return silence;
    }

    @Override
    public void dispatchPlayState(int playState) {
        super.dispatchPlayState(playState);
        thumb.setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ? GONE : VISIBLE);
    }

    @Override
    public void dispatchPlayerState(int playerState) {
        super.dispatchPlayerState(playerState);
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (playerState == VideoView.PLAYER_FULL_SCREEN) {
                activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
