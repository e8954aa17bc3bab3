/*
 * Binds the views of a video player layout to a DWMediaPlayer and drives its controls: play and
 * pause, seeking by seek bar or horizontal drag, a full-screen toggle, and the 234g and no-network
 * overlays. The player arrives later through setPlayer, and control visibility changes are skipped
 * until it is set and reports a positive duration. After startTimer, a Timer posts a message each
 * second to a Handler, which moves the seek bar. The same Handler schedules hidePlayRunnable to
 * hide the controls five seconds after they are shown. Flags on the CCPlayerManager singleton
 * (isTouch, isPlayed, mScreenType) gate touch input and choose between resuming and preparing
 * playback.
 */
package com.zalrezo.gundam.tools.hszz.view.vedioview.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.tools.hszz.view.vedioview.enumtype.ScreenType;
import com.zalrezo.gundam.tools.hszz.view.vedioview.manager.CCPlayerManager;
import com.zalrezo.gundam.tools.hszz.view.vedioview.until.DensityUtil;
import com.zalrezo.gundam.tools.hszz.view.vedioview.until.ParamsUtil;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HszzPlayerVideoHolder implements View.OnClickListener {
    private Context mContext;
    private WindowManager wm;
    private GestureDetector detector;
    private DWMediaPlayer player;
    public ImageView hszzVpvBack;
    public ImageView hszzVpvPauseOrContinue;
    public SeekBar hszzVpvSeekbar;
    public ImageView hszzVpvFullScreen;
    public SurfaceView hszzVpvSurfaceView;
    public LinearLayout hszzVpvProgress;
    public LinearLayout hszzMediaControlLayout;
    public LinearLayout hszzVedioPlayer234gLayout;
    private RelativeLayout hszzVpvRoot;
    public TextView hszzVp234gContinueLookTv;
    public LinearLayout hszzVedioPlayerNotNetwork;
    public TextView hszzVpnniNotNetworkTv;
    /**
     * Index into screenSizeArray. Entry 0 fills the available area, and entries 1 to 3 aspect-fit
     * the video and then scale it by their percentage; 1 is the normal-screen default.
     */
    public int currentScreenSizeFlag = 1;
    /**
     * True while the media controls are shown. The tap handler reads it to toggle them, and scroll
     * and double tap read it to show them.
     */
    private boolean isDisplay;
    public TimerTask timerTask;
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    /**
     * Posted with a delay on seekbarUpdateHandler so the controls hide on their own, and removed
     * again whenever they are shown or the seek bar is dragged.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    /**
     * Created with no Looper argument, so it runs on the thread that builds this holder. The Timer
     * thread only sends it messages, and the seek bar is touched here.
     */
    private Handler seekbarUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Updates only while playback is running and prepared. A paused or unprepared player
            // leaves the bar where it is.
            if(player != null && CCPlayerManager.getIntance().isPlayed && player.isPlaying() && player.getDuration() > 0){
                int currentPlayPosition = player.getCurrentPosition();
                int duration = player.getDuration();
                if(duration > 0) {
                    // Maps the play position onto the bar's range. With max 100, position 30000
                    // and duration 120000, this gives 25.
                    long pos = hszzVpvSeekbar.getMax() * currentPlayPosition / duration;
                    hszzVpvSeekbar.setProgress((int) pos);
                }
            }
        }
    };

    private Timer timer = new Timer();

    /**
     * The layout must contain every view id looked up here. context is later cast to Activity for
     * the back button, so it needs to be one.
     */
    public HszzPlayerVideoHolder(View view , Context context){
        mContext = context;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        detector = new GestureDetector(mContext, new MyGesture());
        hszzVpvBack = (ImageView)view.findViewById(R.id.hszz_vpv_back);
        hszzVpvPauseOrContinue = (ImageView)view.findViewById(R.id.hszz_vpv_pause_or_continue);
        hszzVpvSeekbar = (SeekBar)view.findViewById(R.id.hszz_vpv_seekbar);
        hszzVpvFullScreen = (ImageView)view.findViewById(R.id.hszz_vpv_full_screen);
        hszzVpvSurfaceView = (SurfaceView)view.findViewById(R.id.hszz_vpv_surface_view);
        hszzVpvProgress = (LinearLayout)view.findViewById(R.id.hszz_vpv_progress);
        hszzMediaControlLayout = (LinearLayout)view.findViewById(R.id.hszz_vpv_mcontrol_layout);
        hszzVedioPlayer234gLayout = (LinearLayout)view.findViewById(R.id.rw_vedio_player_234g);
        hszzVpvRoot = (RelativeLayout)view.findViewById(R.id.hszz_vpv_root);
        hszzVp234gContinueLookTv = (TextView)view.findViewById(R.id.rw_vp234g_continue_look_tv);
        hszzVedioPlayerNotNetwork = (LinearLayout)view.findViewById(R.id.rw_vedio_player_not_network);
        hszzVpnniNotNetworkTv = (TextView)view.findViewById(R.id.rw_vpnni_not_network_tv);
        hszzVedioPlayerNotNetwork.setVisibility(View.GONE);
        hszzVedioPlayer234gLayout.setVisibility(View.GONE);
        hszzVpvProgress.setVisibility(View.GONE);
        // All overlays and the controls start hidden. The controls appear only through gestures
        // once a player with a duration is set.
        hideMediaControlView();
        //设置监听事件
        hszzVpnniNotNetworkTv.setOnClickListener(this);
        hszzVpvBack.setOnClickListener(this);
        hszzVpvFullScreen.setOnClickListener(this);
        hszzVp234gContinueLookTv.setOnClickListener(this);
        hszzVpvPauseOrContinue.setOnClickListener(this);
        hszzVpvSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Always returns true so the root keeps receiving the whole touch sequence. The detector
        // only sees events while isTouch is set, so gestures are ignored otherwise.
        hszzVpvRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (CCPlayerManager.getIntance().isTouch) {
                    detector.onTouchEvent(event);
                }
                return true;
            }
        });
        // Created once and scheduled by startTimer. It only sends a message, because the seek bar
        // must be changed on the handler's thread.
        timerTask = new TimerTask() {
            public void run() {
                seekbarUpdateHandler.sendEmptyMessage(0);
            }
        };
    }
    
    /**
     * id is a View visibility constant, and only GONE and VISIBLE act. Any pending hide is
     * cancelled first, and showing re-arms it for 5000 ms, so repeated showing extends the timeout
     * instead of stacking hides.
     */
    private void setLayoutVisibility(int id, boolean isDisplay){
        if(player != null && player.getDuration() > 0) {
            seekbarUpdateHandler.removeCallbacks(hidePlayRunnable);
            this.isDisplay = isDisplay;
            if (isDisplay) {
                seekbarUpdateHandler.postDelayed(hidePlayRunnable, 5000);
            }
            if (id == View.GONE) {
                hideMediaControlView();
            } else if (id == View.VISIBLE) {
                showMediaControlView();
            }
        }
    }

    public void showProgress(){
        hszzVpvProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress(){
        hszzVpvProgress.setVisibility(View.GONE);
    }

    /**
     * Recomputes the surface size for currentScreenSizeFlag and centres it. It is called after the
     * root's height changes so the video fits the new area.
     */
    public void setSurfaceViewLayout(){
        RelativeLayout.LayoutParams params = getScreenSizeParams(currentScreenSizeFlag);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        hszzVpvSurfaceView.setLayoutParams(params);
    }

    /**
     * 根据类型获得屏幕的大小
     * @param position 设置的位置
     */
    private  RelativeLayout.LayoutParams getScreenSizeParams(int position){
        // Side effect: the flag is overwritten with the given position.
        currentScreenSizeFlag = position;
        int width = 0;
        int height = 0;
        //判断横竖屏状态
        if (isPortrait()) {
            width = wm.getDefaultDisplay().getWidth();
            if(currentScreenSizeFlag == 0) {
                height = wm.getDefaultDisplay().getHeight();
            } else {
                height = wm.getDefaultDisplay().getHeight() * 2/5;
            }
        } else {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight();
        }
        String screenSizeStr = screenSizeArray[position];
        // Entry 0 has no percent sign and keeps the area size as is. The others read the player's
        // video size, so a player must already be set.
        if(screenSizeStr.indexOf("%") > 0) {
            int vWidth = player.getVideoWidth();
            if (vWidth == 0) {
                vWidth = 600;
            }
            int vHeight = player.getVideoHeight();
            if (vHeight == 0) {
                vHeight = 400;
            }
            // A video that fits is enlarged and one that doesn't is shrunk, each by the ratio that
            // keeps its aspect inside the area. For a 640x360 video in 1080x768, the ratio is
            // min(1.6875, 2.13). The result is ceil(1080) x ceil(607.5) = 1080x608.
            if (vWidth <= width && vHeight <= height) {
                float wRatio = (float) width / (float) vWidth;
                float hRatio = (float) height / (float) vHeight;
                float ratio = Math.min(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth * ratio);
                height = (int) Math.ceil((float) vHeight * ratio);
            } else {
                float wRatio = (float) vWidth / (float) width;
                float hRatio = (float) vHeight / (float) height;
                float ratio = Math.max(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth / ratio);
                height = (int) Math.ceil((float) vHeight / ratio);
            }
            int screenSize = ParamsUtil.getInt(screenSizeStr.substring(0, screenSizeStr.indexOf("%")));
            // The percentage scales both sides. For "75%", the 1080x608 area becomes 810x456.
            width = width * screenSize / 100;
            height = height * screenSize / 100;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        return params;
    }

    /**
     * 此程序是否处于竖屏
     */
    private  boolean isPortrait() {
        return mContext.getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setPlayer(DWMediaPlayer player) {
        this.player = player;
    }

    /**
     * Handles single tap, double tap and horizontal drag on the player root. The remaining
     * overrides only defer to the default listener.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Horizontal scroll distance accumulated since the last onDown, and the play position
         * captured at that onDown.
         */
        private float scrollTotalDistance;
        private float scrollCurrentPosition;
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            if(!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // distanceX from GestureDetector is the previous x minus the current x, so dragging
            // right makes the total negative and moves playback forward.
            scrollTotalDistance += distanceX;
            float duration = player.getDuration();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // A drag across three quarters of the display width spans the whole duration. With
            // width 1080 (span 810) and duration 600000, an 81 px drag to the right seeks 60000
            // ahead of the start position.
            float width = wm.getDefaultDisplay().getWidth() * 0.75f;
            float currentPosition = scrollCurrentPosition - scrollTotalDistance * duration / width;
            // Clamped to the range 0 to duration, so the seek and the bar never leave the valid
            // range.
            if (currentPosition < 0) {
                currentPosition = 0;
            } else if (currentPosition > duration) {
                currentPosition = duration;
            }
            player.seekTo((int) currentPosition);
            int pos =  (int) (hszzVpvSeekbar.getMax() * currentPosition / duration);
            hszzVpvSeekbar.setProgress(pos);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            scrollTotalDistance = 0f;
            scrollCurrentPosition = player.getCurrentPosition();
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if(!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        /**
         * Confirmed single taps toggle the controls, while a double tap only shows them. The
         * confirmed callback keeps the first tap of a double tap from hiding them.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches against the ids of the held views, so only clicks on the views registered in the
        // constructor act.
        int id = v.getId();
        if(id == hszzVpvFullScreen.getId()) {
            portraitFullLayout();
        }else if (id == hszzVpvPauseOrContinue.getId()){
            // Play and pause follow the same isTouch gate as the gestures.
            if (CCPlayerManager.getIntance().isTouch) {
                changePlayStatus();
            }
        } else if(id == hszzVpvBack.getId()){
            ((Activity)mContext).onBackPressed();
        } else if(id == hszzVp234gContinueLookTv.getId()){
            hide234gView();
            playVedioCheck();
        } else if (id == hszzVpnniNotNetworkTv.getId()){
            // With a network, state 1 shows the 234g overlay instead of playing. Other states
            // clear the no-network overlay and start playback. Without a network, only a toast is
            // shown.
            if(NetworkUtils.isNetworkAvailable(mContext)){
                if(NetworkUtils.getNetworkState(mContext) == 1){
                    show234gView();
                } else {
                    hidePlayVedioNotNetworkLayout();
                    playVedioCheck();
                }
            } else {
                ToastUtil.showToast(mContext.getApplicationContext(), "没有网络，请连接");
            }
        }
    }
    /**
     * Resumes at once if CCPlayerManager marks the video as already prepared. Otherwise it shows
     * the progress indicator and prepares again asynchronously, leaving the indicator to be hidden
     * by whichever code handles preparation.
     */
    public void playVedioCheck(){
        if(player != null){
            if (CCPlayerManager.getIntance().isPlayed) {
                hideProgress();
                player.start();
            } else {
                showProgress();
                player.reset();
                player.prepareAsync();
            }
        }
    }
    /**
     * 改变播放状态
     */
    private void changePlayStatus() {
        // The icon is set to the action the next click will perform. It shows play after pausing
        // and stop after starting.
        if (player.isPlaying()){
            player.pause();
            hszzVpvPauseOrContinue.setImageResource(R.drawable.rw_icon_play);
        } else {
            player.start();
            hszzVpvPauseOrContinue.setImageResource(R.drawable.rw_video_stop);
        }
    }


    /**
     * Toggles the root between matching its parent (flag 0, fill) and 245 dp (flag 1, aspect-fit).
     * Other screen types leave the state unchanged but still reapply the layout.
     */
    public void portraitFullLayout(){
        ViewGroup.LayoutParams params = hszzVpvRoot.getLayoutParams();
        if (CCPlayerManager.getIntance().mScreenType == ScreenType.P_NOMAL_SCREEN) {
            CCPlayerManager.getIntance().mScreenType = ScreenType.P_FULL_SCREEN;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            currentScreenSizeFlag = 0;
        } else if (CCPlayerManager.getIntance().mScreenType == ScreenType.P_FULL_SCREEN) {
            CCPlayerManager.getIntance().mScreenType = ScreenType.P_NOMAL_SCREEN;
            params.height = DensityUtil.dip2px(mContext, 245.0f);
            currentScreenSizeFlag = 1;
        }
        hszzVpvRoot.setLayoutParams(params);
        setSurfaceViewLayout();
    }

    public void hideMediaControlView(){
        hszzMediaControlLayout.setVisibility(View.GONE);
    }

    public void showMediaControlView(){
        hszzMediaControlLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each overlay helper also sets the progress indicator. Hiding an overlay shows loading, and
     * showing one hides it, so the two are not visible together.
     */
    public void hide234gView(){
        showProgress();
        hszzVedioPlayer234gLayout.setVisibility(View.GONE);
    }

    public void show234gView() {
        hidePlayVedioNotNetworkLayout();
        hideProgress();
        hszzVedioPlayer234gLayout.setVisibility(View.VISIBLE);
    }

    public void hidePlayVedioNotNetworkLayout(){
        showProgress();
        hszzVedioPlayerNotNetwork.setVisibility(View.GONE);
    }

    public void showPlayVedioNotNetworkLayout() {
        hideProgress();
        hszzVedioPlayerNotNetwork.setVisibility(View.VISIBLE);
    }

    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener(){
        // Holds the target play position, not the bar value, and is converted as soon as the bar
        // changes.
        int progress = 0;
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if(CCPlayerManager.getIntance().isTouch) {
                seekbarUpdateHandler.postDelayed(hidePlayRunnable, 5000);
                player.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels auto-hide while dragging so the controls stay up. Stopping re-arms the
            // five-second hide and seeks to the stored position.
            seekbarUpdateHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if(CCPlayerManager.getIntance().isTouch) {
                // Converts bar to play position. With duration 200000, progress 40 and max 100,
                // this gives 80000. fromUser is not checked, so the timer's updates also rewrite
                // this value.
                this.progress = player.getDuration() * progress / seekBar.getMax();
            }
        }
    };

    /**
     * Cancels the timer and the pending hide, then drops the player. After this the handler's null
     * check stops further bar updates.
     */
    public void onDestory(){
        if (timerTask != null) {
            timerTask.cancel();
        }
        timer.cancel();
        if (seekbarUpdateHandler != null) {
            seekbarUpdateHandler.removeCallbacks(hidePlayRunnable);
        }
        player = null;
    }
    /**
     * Guards startTimer so the one TimerTask is scheduled only once.
     */
    private boolean isTimerStart = false;

    public void startTimer(){
        if (timer != null && !isTimerStart) {
            isTimerStart = true;
            // Runs immediately, then every 1000 ms on the Timer's own thread.
            timer.schedule(timerTask, 0, 1000);
        }
    }
}
