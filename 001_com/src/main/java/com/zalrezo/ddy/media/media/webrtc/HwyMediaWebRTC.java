/*
 * Adapts a WebRTC playback client to the MediaControl interface. attachView adds a
 * CustomSurfaceView to the parent, builds an EchoWebRtcClient from the STUN server, signal server
 * and audio flag that applyUserInfo set, and registers this object for surface and layout
 * callbacks. play turns the encode-parameter JSON into a message for the client, restarts its
 * signal connection and starts a background thread that reports fps, upload traffic and ping to
 * the StatListener about every 0.9 s. onData feeds per-second frame and byte counters that this
 * thread reads under locks on the second fields. The volatile released flag stops that thread and
 * layout handling.
 */
package com.zalrezo.ddy.media.media.webrtc;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.ddy.base.bean.ParamsBean;
import com.blankj.utilcode.util.ShellUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalrezo.ddy.base.utils.CLog;
import com.zalrezo.ddy.base.utils.JsonUtils;
import com.zalrezo.ddy.base.utils.ScreenUtils2;
import com.zalrezo.ddy.base.utils.SdkKeyUtil;
import com.zalrezo.ddy.media.bean.d310.EncodeParams;
import com.zalrezo.ddy.media.beaninner.XBYUserInfo;
import com.zalrezo.ddy.media.media.CustomSurfaceView;
import com.zalrezo.ddy.media.media.CustomTextureView;
import com.zalrezo.ddy.media.media.listener.MediaControl;
import com.zalrezo.ddy.media.media.listener.StatListener;
import com.zalrezo.ddy.media.media.listener.StreamListener;
import com.zalrezo.ddy.media.media.listener.SurfaceListener;
import com.zalrezo.ddy.media.media.listener.SurfaceReadyListener;
import com.zalrezo.ddy.media.media.listener.TouchEventListener;
import com.zalrezo.ddy.media.oksocket.AddressUtils;
import com.zalrezo.ddy.media.oksocket.TextMessage;
import com.zalrezo.ddy.media.service.IMediaWrap;
import com.zalrezo.ddy.media.service.MediaWrap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;

public class HwyMediaWebRTC implements SurfaceHolder.Callback, View.OnLayoutChangeListener, MediaControl, StreamListener {
    public static final String TAG = "Media";
    private MediaWrap mediaWrapper;
    private CustomSurfaceView surfaceView;
    /**
     * Read by the interval thread and by layout callbacks. Set by release and cleared again by
     * play.
     */
    private volatile boolean released = false;
    /**
     * Holds the second of the minute (0–59) of the current frame window. play resets it to -1, so
     * the first frame after play opens a window without publishing a stale fps.
     */
    private Integer fpsSecond = -1;    //当前统计的获取的秒
    private int frameCount = 0;        //计算帧率
    private int fps = 0;            //每秒获取的帧数
    /**
     * Volatile because each interval thread compares itself with this field on every loop.
     * Assigning a new thread makes the older loop exit.
     */
    private volatile Thread intervalThread = null;
    private Runnable intervalRunnable = null;
    /**
     * Default used only if applyUserInfo has not replaced it before attachView builds the client.
     */
    private String stunServer = "stun:203.0.113.1:3478";
    private String signalServer="ws://203.0.113.1:25002";
    private EchoWebRtcClient webRtcClient = null;
    private Integer uploadSecond = -1;    //当前统计的获取的秒
    /**
     * Bytes counted in the current second. lastUploadBytes holds the previous completed second's
     * total, which is the value reported.
     */
    private long uploadBytes = 0;        //递增
    private long lastUploadBytes = 0;    //最后一次
    /**
     * Same windowing scheme as uploadSecond, kept separately for ping traffic.
     */
    private Integer pingSecond = -1;    //当前统计的获取的秒
    private long pingBytes = 0;        //递增
    private long lastPingBytes = 0;    //最后一次
    /**
     * Only mode 1 lets release tear views down, and play uses it to decide whether a released
     * instance may reconnect.
     */
    private int playMode;
    private SurfaceReadyListener surfaceReadyListener;
    private SurfaceListener surfaceListener;
    private StatListener statListener;
    private TouchEventListener touchListener;
    private IMediaWrap mediaWrap;
    private ServiceConnection serviceConnection;
    private boolean audioEnabled;
    private String streamAddress;
    private boolean keepAlive;
    private String paramsJson;
    private String ctrlAddress;


    /**
     * The touch listener is only stored here. attachView later hands it to each new surface view.
     */
    public HwyMediaWebRTC(StatListener statListener, TouchEventListener touchEventListener) {
        this.statListener = statListener;
        touchListener = touchEventListener;
        init();
    }

    private void init() {
    }


    @Override
    public void setMute(boolean mute) {

    }

    /**
     * Each call counts as one frame and adds its length to the upload byte counter.
     */
    @Override
    public void onData(byte[] data) {
        countFrame();
        accumulateUpTraffic(data.length);
    }

    @Override
    public void setPaused(boolean paused) {

    }

    /**
     * Must run before attachView, because the client is built there with these values and does not
     * read them later.
     */
    @Override
    public void applyUserInfo(XBYUserInfo userInfo) {
        stunServer = userInfo.stunServerAddr;
        signalServer=userInfo.signalServerAddr;
        audioEnabled=userInfo.enableAudio;
    }

    @Override
    public void attachView(final Context context, final ViewGroup parent, final SurfaceReadyListener readyListener, final SurfaceListener surfaceListener, int playMode) {
        this.surfaceReadyListener = readyListener;
        this.surfaceListener = surfaceListener;
        this.playMode = playMode;

        // A new view is made on every call. removeLayoutListener runs before the field is
        // reassigned, so it detaches this listener from the previous view's parent.
        CustomSurfaceView surfaceView = new CustomSurfaceView(context);
        surfaceView.setOnTouchEventListener(this.touchListener);
        removeLayoutListener();
        this.surfaceView = surfaceView;

        surfaceView.setTag(CustomTextureView.class.getSimpleName());
        //添加view
        parent.addView(surfaceView);
        //创建WebRTCClient
        webRtcClient = new EchoWebRtcClient(signalServer,stunServer, context.getApplicationContext(), statListener,audioEnabled);
        // The client renders into this view.
        webRtcClient.initSurfaceview(surfaceView);
        surfaceView.getHolder().addCallback(this);

        // Removing before adding keeps repeated attachView calls on the same parent from
        // registering this listener twice.
        parent.removeOnLayoutChangeListener(this);
        parent.addOnLayoutChangeListener(this);
    }

    private void removeLayoutListener() {
        if (surfaceView != null && surfaceView.getParent() instanceof View) {
            ((View) surfaceView.getParent()).removeOnLayoutChangeListener(this);
        }
    }

    /**
     * Setting released makes the interval thread exit within one 100 ms sleep and makes layout
     * changes ignored. Views and the signal connection are torn down only in play mode 1.
     */
    @Override
    public void release() {
        CLog.i(TAG, "HwyMediaWebRTC release: 142 wrClient=" + webRtcClient);
        released = true;
        if (playMode == 1) {
            if (mediaWrap != null) {
                mediaWrap.release();
            }
            releaseViews();
        }
    }

    /**
     * Null checks let this run even if attachView never ran. It detaches the layout listener,
     * releases the view and stops signalling.
     */
    private void releaseViews() {
        if (surfaceView != null) {
            removeLayoutListener();
            surfaceView.release();
        }
        if (webRtcClient != null) {
            webRtcClient.stopSignalConnection();
        }
    }

    /**
     * Resets the fps counters, stores the addresses, builds the client parameters, reconnects
     * signalling and starts a fresh stats thread.
     */
    @Override
    public void play(String streamAddress, String paramsJson, String ctrlAddr, int deviceType, boolean keepAlive) {

        this.keepAlive = keepAlive;
        fpsSecond = -1;    //每次进来都会修改的 那1秒
        fps = 0;
        frameCount = 0;
        this.streamAddress = streamAddress;
        this.paramsJson = paramsJson;
        this.ctrlAddress = ctrlAddr;
        CLog.i("onMessageMedia", "play streamAdd=" + streamAddress+", ctrlAddress="+ctrlAddr+",deviceType="+deviceType);

        // In modes other than 1, a play after release only clears the flag and returns, so a
        // second play call is needed to connect.
        if (released && playMode != 1) {
            released = false;
            return;
        }
        released = false;
        // Disabling HTML escaping keeps characters such as = and < literal in the nested JSON
        // strings.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            VideoStreamFirstMsg videoStreamFirstMsg = new VideoStreamFirstMsg();
            EncodeParams encodeParams = JsonUtils.fromJson(this.paramsJson, EncodeParams.class);
            videoStreamFirstMsg.phoneIP = encodeParams.phoneIP;
            videoStreamFirstMsg.audio_port = encodeParams.audio_port;
            videoStreamFirstMsg.video_port = encodeParams.video_port;
            videoStreamFirstMsg.sign = encodeParams.sign;


            String strVideoStreamFirstMsg = gson.toJson(videoStreamFirstMsg);
            CLog.i("onMessageMedia", "videoStreamFirstMsg=" + strVideoStreamFirstMsg);

            String phoneIpAddress = encodeParams.phoneIP+":"+encodeParams.video_port;
            String phoneInfo="";
            // The first-message JSON is embedded as a string inside the outer parameters, and
            // phoneInfo is passed empty.
            ClondPhoneParams params = new ClondPhoneParams(phoneIpAddress,strVideoStreamFirstMsg, this.ctrlAddress,phoneInfo);
            //这里phoneInfo先不传了
            String strClondPhoneParams = gson.toJson(params);
            CLog.i("onMessageMedia", "strClondPhoneParams=" + strClondPhoneParams);
        // Stopping before creating makes a repeated play reconnect with the new parameters.
        // Without attachView the client is null, and only the stats thread starts.
        if (webRtcClient != null) {
            webRtcClient.initClondPhoneParams(strClondPhoneParams);
            webRtcClient.stopSignalConnection();
            webRtcClient.createSignalConnection();

        }
        //显示帧率
        startIntervalThread();

    }

    /**
     * Errors during teardown are printed and swallowed. released is not set here, so the interval
     * thread keeps running.
     */
    @Override
    public void stopService() {
        CLog.i("EncodeServiceManager", "[INFO]停止服务：收到广播");
        try {
            releaseViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void changeBitrate(int bitrate) {
        if (webRtcClient != null) {
            webRtcClient.changeBitrate(bitrate);
        }
    }


    /**
     * When the second of the minute changes, the finished second's total moves to lastUploadBytes
     * and counting restarts at 0. The chunk that opens the new second is not added.
     */
    private void accumulateUpTraffic(int bytes) {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        synchronized (uploadSecond) {
            if (uploadSecond == second) {
                uploadBytes += bytes;
            } else {
                if (uploadSecond != -1) {
                    lastUploadBytes = uploadBytes;
                }
                uploadSecond = second;
                uploadBytes = 0;
            }
        }
    }

    private void accumulatePingTraffic(int bytes) {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        synchronized (pingSecond) {
            if (pingSecond == second) {
                pingBytes += bytes;
            } else {
                if (pingSecond != -1) {
                    lastPingBytes = pingBytes;
                }
                pingSecond = second;
                pingBytes = 0;
            }
        }
    }

    /**
     * A frame that opens a new second resets the count to 0 without counting itself. For example,
     * 30 frames in second 5 yield fps 29 once second 6 begins.
     */
    private void countFrame() {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        synchronized (fpsSecond) {
            if (fpsSecond == second) {
                frameCount++;
            } else {
                if (fpsSecond != -1) {
                    fps = frameCount;
                }
                fpsSecond = second;
                frameCount = 0;
            }
        }
    }

    /**
     * The runnable is created once and reused, and every call starts a new thread that replaces
     * the previous one. Each thread runs until released becomes true or it is replaced.
     */
    private void startIntervalThread() {
        // The runnable is built only once, so every interval thread shares it and its helper
        // methods.
        if (intervalRunnable == null) {
            intervalRunnable = new Runnable() {
                @Override
                public void run() {
                    CLog.i(TAG, "run: [start]= " + Thread.currentThread().getName());
                    int count = 0;
                    // released, or a newer interval thread, ends the loop. Exceptions from the stats
                    // callbacks are printed and the loop continues.
                    while (!released && Thread.currentThread() == intervalThread) {
                        try {
                            Thread.sleep(100);
                            count++;
                            // 每 9 次休眠（约 0.9 秒）刷新一次统计
                            if (count >= 9) {
                                count = 0;
                                refreshFps();
                                uploadTraffic();
                                refreshPing();
                                onTick();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    CLog.i(TAG, "run: [stop]= " + Thread.currentThread().getName());
                }

                private void onTick() {
                }

                // If more than one second has passed since the last window, the reported bytes are
                // zeroed so a stalled stream shows 0. The difference uses seconds of the minute,
                // so last 58 and now 2 gives -56 and nothing is zeroed.
                private void uploadTraffic() {
                    int second = Calendar.getInstance().get(Calendar.SECOND);
                    synchronized (uploadSecond) {
                        if (second - uploadSecond > 1) {
                            //这里会清零一次
                            lastUploadBytes = 0;
                        }
                    }
                    synchronized (pingSecond) {
                        if (second - pingSecond > 1) {
                            //这里会清零一次
                            lastPingBytes = 0;
                        }
                    }
                    // Reports the last completed second's upload and ping byte totals.
                    statListener.upTraffic(lastUploadBytes, lastPingBytes);
                }

                // Follows the same staleness rule as uploadTraffic: fps drops to 0 when no frame
                // arrived for more than one second.
                private void refreshFps() {
                    int second = Calendar.getInstance().get(Calendar.SECOND);
                    synchronized (fpsSecond) {
                        if (second - fpsSecond > 1) {
                            //这里会清零一次
                            fps = 0;
                        }
                    }
                    statListener.showFPS(String.valueOf(fps));
                }

                private void refreshPing() {
                    // The host comes from the address given to play. A null or rejected host skips
                    // ping for this tick.
                    String ip = AddressUtils.getHost(streamAddress);
                    // 只允许主机名或 IP 字符，避免拼接进 shell 命令
                    if (ip == null || !ip.matches("[0-9A-Za-z.:\\-]+")) {
                        return;
                    }
                    try {

                        // Sends 2 packets of 64 bytes at 0.5 s intervals without root. The call
                        // blocks this thread, which delays the next stats tick by the ping's
                        // duration.
                        ShellUtils.CommandResult commandResult = ShellUtils.execCmd("ping -c 2 -i 0.5 -s 64 -f  " + ip, false);
                        if (!commandResult.successMsg.contains("min/avg/max/mdev")) {
                            CLog.i("CustomMediaData", ip + " " + commandResult.successMsg);
                        } else {
                            // For a summary like "rtt min/avg/max/mdev = 1.1/2.2/3.3/0.4 ms", the
                            // cut starts at "min/avg/max/mdev".
                            String result = commandResult.successMsg.substring(commandResult.successMsg.indexOf("min/avg/max/mdev"));
                            // The text between "=" and the character before "ms", once trimmed, is
                            // "1.1/2.2/3.3/0.4", so all four values are shown.
                            String ms = result.substring(result.indexOf("=") + 1, result.indexOf("ms") - 1);
                            statListener.showPing(ms.trim());
                        }
                    } catch (Throwable e) {
                    }
                }
            };
        }
        // A new Thread is built on every call, and assigning it here makes any earlier thread fail
        // its identity check and stop.
        intervalThread = new Thread(intervalRunnable);
        try {
            intervalThread.setName(String.format("%s_interval", streamAddress));
            // When released is set, the thread is not started, but it still replaces the older
            // one, so no interval loop keeps running.
            if (!released) {
                intervalThread.start();
            }
        } catch (IllegalThreadStateException e) {
            CLog.e(TAG, "mIntervalThread.start()1 " + e.getMessage());
        } catch (Exception e) {
            CLog.e(TAG, "mIntervalThread.start()2 " + e.getMessage());
        }
    }

    /**
     * Null or empty messages are logged and dropped. Messages are also dropped silently when
     * mediaWrap is null.
     */
    public void sendMsg(String strMsg) {
        if (TextUtils.isEmpty(strMsg)) {
            CLog.e(TAG, "sendMsg is null");
            return;
        }
        TextMessage textMessage = new TextMessage(strMsg);
        if (mediaWrap != null) {
            mediaWrap.send(textMessage);
        }
    }

    @Override
    public void setOrientation(int orientation){
        changeOrientation(orientation);
    }

    /**
     * Posted to the surface view's UI thread, so attachView must have run. 1 requests portrait and
     * 2 requests landscape, but only when the screen is in the other orientation. For example, at
     * width 2400 and height 1080, 1 switches to portrait and 2 does nothing.
     */
    public void changeOrientation(final int orientation) {
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getActivityByContext(surfaceView.getContext());
                //当前可视区域的宽度大于高度，则为横屏
                if (ScreenUtils2.getScreenWidth(activity) > ScreenUtils2.getScreenHeight(activity)) {
                    if (orientation == 1) {
                        CLog.v("robin", "屏幕翻转-竖屏 ");
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    if (orientation == 2) {
                        CLog.v("robin", "屏幕翻转-横屏");
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }

                }
            }
        });

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (released) {
            return;
        }
        // Only size changes are forwarded. A move that keeps the width and height is ignored.
        if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {

            surfaceView.onParentSizeChanged();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CLog.i(TAG, "HwyMediaWebRTC surfaceCreated: 586");
        if (this.surfaceListener != null) {
            // The size is passed as 0, 0 here. Real dimensions arrive later through
            // surfaceChanged.
            this.surfaceListener.onSurfaceCreated(holder.getSurface(), 0, 0);
        }
        if (this.surfaceReadyListener != null) {
            this.surfaceReadyListener.onSurfaceReady();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CLog.i(TAG, "HwyMediaWebRTC surfaceChanged: format=" + format + " w:" + width + " h:" + height);
        if (surfaceListener != null) {
            surfaceListener.onSurfaceChanged(holder.getSurface(), width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CLog.i(TAG, "HwyMediaWebRTC surfaceDestroyed: 602");
        if (surfaceListener != null) {
            surfaceListener.onSurfaceDestroyed(holder.getSurface());
        }
    }


    /**
     * The Gson field name makes the wrapped VideoParams appear under the key "videostream".
     */
    public static class Params implements ParamsBean {
        public VideoParams videostream;

        public Params(VideoParams videoParams) {
            videostream = videoParams;
        }
    }

    public static class VideoParams implements ParamsBean {
        public String servermsg;
        public String param;
        public String apptype;

        /**
         * apptype is filled from SdkKeyUtil when the object is built, not supplied by the caller.
         */
        public VideoParams(String servermsg, String param) {
            this.servermsg = servermsg;
            this.param = param;
            this.apptype = SdkKeyUtil.getInstance().getSdkType();
        }
    }

}
