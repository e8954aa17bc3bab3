/*
 * Runs one remote app session at a time from a phone. It asks a server over HTTP to start, attach,
 * detach or close a session. On success it picks a streamer address and an agent address from the
 * reply, opens a QIAgent_Http control channel, and plays video in a SurfacePlayer laid over the
 * Activity. A transparent overlay on top of the video sends touches to the agent. init must create
 * and finish the Register before startApp_http will run. The session fields (sessionId, userId,
 * video host and port, player, overlay, agent) and the crash, video and start-failure flags are
 * shared, and closeApp_http reads the flags to name how the session ended.
 */
package garvalix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import garvalix.LiveShow.ScriptData;

import com.garretix.sdk.common.Common;
import com.garretix.sdk.common.DataCenter;
import com.garretix.sdk.common.DeviceInfo;
import com.garretix.sdk.common.NetInfoList;
import com.garretix.sdk.common.Network;
import com.garretix.sdk.common.QCLog;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarreTix_Http
{
    /**
     * Static, so setDebug on any instance changes the value for every caller.
     */
    public static boolean DEBUG = false;
    /**
     * Cleared by uninit; the next getInstance then builds a fresh object with no Register, so init
     * has to run again before a start.
     */
    private static GarreTix_Http instance = null;
    /**
     * Comes from a successful start reply or from the attach argument. appCrash sets it to null,
     * and socketClose and netError then stop reconnecting the agent.
     */
    private String sessionId = null;
    private String userId = null;
    private String videoHost = null;
    private String app_key = "";
    private long startTime = 0;
    /**
     * Counts video frames for the current session. startApp_http and attachApp_http reset it to
     * zero, and receiveVideoData treats the second frame as video being shown.
     */
    private int videoCount = 0;
    /**
     * Set by the drag branch of the virtual key listener. If it is still false on ACTION_UP, the
     * touch counts as a click rather than a drag.
     */
    private boolean isVirtureKeyMove = false;
    /**
     * Gates addVK in createPlayerAndPlay; startApp_http sets it to false whatever its own isShowVK
     * argument says.
     */
    private boolean isShowVK = false;
    private Register register;
    private QIAgent_Http agent_http;
    private LayoutInflater mInflater;
    private RelativeLayout vk;
    /**
     * xDelta and yDelta hold the offset between the finger and the key's margins at ACTION_DOWN,
     * so the key keeps its grab point while dragged.
     */
    private int xDelta;
    private int yDelta;
    private SurfacePlayer player;
    /**
     * Stays false until the second video frame arrives. Until then the overlay logs touches
     * instead of sending them to the agent.
     */
    private boolean canSendControl = false;
    /**
     * closeApp_http and detach_http set this before stopping the player, so the delayed
     * connectedFail check logs a normal stop instead of reporting onDisconnect.
     */
    private boolean isPlayerCallStop = false;
    /**
     * Created with no Looper argument, so it binds to the thread that first built the singleton.
     * Runnables that add views are posted here so they run on that thread.
     */
    private Handler handler = new Handler();
    private RelativeLayout operationView;
    private Activity context;
    private float xP = 0;
    private float yP = 0;
    private long lastTime = 0;
    private int videoPort;
    /**
     * Receives loading and touch events from the overlay built in createPlayer. Start and attach
     * set it before calling createPlayer.
     */
    private CallbackEvent callbackEvent;

    /**
     * Filled by startStat with one stat entry under Common.STAT_LIST.
     */
    private JSONObject statinfo;
    private JSONObject mStartParams;
    private String mUrl;
    private String mPackageName;
    private String pkgN;
    /**
     * closeApp_http reads isCrash, isVideoCome, isStartFail and startFailCode to choose the end
     * reason. isStartFail starts true and is cleared only when a start reply has rtn 0.
     */
    private boolean isCrash = false;
    private boolean isVideoCome = false;
    private boolean isStartFail = true;
    private int startFailCode = 0;

    /**
     * Creates the instance lazily on first use and returns the same object until uninit clears it.
     */
    public static GarreTix_Http getInstance() {
        if (instance == null) {
            instance = new GarreTix_Http();
        }
        return instance;
    }

    /**
     * Only drops the static reference. The player, agent and views held by this object are left as
     * they are, so close or detach first.
     */
    public void uninit(){
        instance = null;
    }

    public void setDebug(boolean pDebug){
        DEBUG = pDebug;
    }

    /**
     * With any null argument it reports QCIErr_INITFAILED through the listener, if one is given,
     * and creates no Register, so later calls see register == null. Otherwise Register.init
     * reports its own result through the listener.
     */
    public void init(String keyID, String chanel, Context c, final QCIListener qciListener){
        if (keyID == null || chanel == null || c == null) {
            if (qciListener != null) {
                qciListener.initResult(QCIErr.QCIErr_INITFAILED , "参数错误", "");
            }
        } else {
            register = new Register();
            app_key = keyID;
            register.init(keyID, chanel, c, qciListener);
            // Runs the status report on its own thread so the caller's thread is not held by it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d("jason", "report .. ");
                    ReportStatus.getInstance().getString();
                }
            }).start();
        }
    }

    /**
     * This and the speed-test methods below delegate to Register and do nothing, or return 0,
     * before init has created it.
     */
    public void stop_speedTest(){
        if (register != null){
            register.stop_speedTest();
        }
    }

    public double getReceiveRate(){
        if (register != null){
            return register.getReceiveRate();
        }
        return 0;
    }

    /**
     * Resets the flag on the session player; the next method does the same for Register's own
     * speed-test player.
     */
    public void reSetUDTFlag(){
        if (register != null && player != null){
            register.reSetUDTFlag(player);
        }
    }

    public void reSetUDTFlagForTestSpeed(){
        if (register != null && register.player_speed != null){
            register.reSetUDTFlag(register.player_speed);
        }
    }

    public void speedTest(SpeedTest speedTest, Activity context){
        Log.v("QC", "开始 speedTest--");
        if (register != null) {
            Log.v("QC", "开始 speedTest");
            register.speedTest(speedTest, context);
        }
    }

    /**
     * A null string or a zero port means "keep the current value", so callers can change one field
     * at a time. Nothing happens before init.
     */
    public void setSpeedTestInfo(String speedIp, int speedPort, String speedName){
        Log.d("QC", "手动设置 speedTest信息");
        if (register != null) {
            if (speedIp != null) {
                register.setSpeedIp(speedIp);
            }
            if (speedPort != 0) {
                register.setSpeedPort(speedPort);
            }
            if (speedName != null) {
                register.setSpeedName(speedName);
            }
        }
    }

    /**
     * Maps the definition to the request string: High gives "high", Standard gives "medium", and
     * anything else, including null, gives "low".
     */
    private String getQuality(QCIDefinition definition){
        String quality;
        if (definition == QCIDefinition.QCIDefinition_High){
            quality="high";
        } else if (definition == QCIDefinition.QCIDefinition_Standard){
            quality="medium";
        }else{
            quality="low";
        }
        return quality;
    }

    /**
     * Builds the start request body from the user, target package, device details, quality, key,
     * root flag and plugin. It reads the context field, which startApp_http sets just before
     * calling. Any exception is swallowed and the object built so far is returned. For example, if
     * getPackageInfo throws, the body holds only client_id and target.
     */
    private JSONObject createStartAppParams(boolean isTryPlay, String userId, String packageName, FengWooPlugin fengWooPlugin, String via, QCIDefinition quality, String app_key, boolean root) {
        JSONObject startParams = new JSONObject();
        try{
            startParams.put("client_id", userId);
            startParams.put("target",packageName);
            DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(context, context.getPackageName(), "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            JSONObject client_info = new JSONObject();
            client_info.put("imei", deviceInfo.imei);
            client_info.put("android_id", deviceInfo.android_id);
            client_info.put("mac", deviceInfo.mac);
            client_info.put("platform", deviceInfo.platform);
            client_info.put("app", deviceInfo.app);
            client_info.put("ver", deviceInfo.ver);
            client_info.put("model", deviceInfo.model);
            client_info.put("os", deviceInfo.os);
            client_info.put("osv", deviceInfo.osv);
            client_info.put("android_ver", deviceInfo.android_ver);
            client_info.put("net", deviceInfo.net);
            // A trial start reports the device's real resolution; a normal start always sends
            // 720x1280.
            if(isTryPlay){
                client_info.put("resolution", deviceInfo.resolution);
            }else{
                client_info.put("resolution", "720x1280");
            }
            client_info.put("via", via);

            // 添加序列号、IMSI号
            TelephonyManager mTelephonyMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // getSubscriberId throws SecurityException without phone-state permission. That case,
            // a null result and an empty result all become "none".
            String imsi = null;
            try {
                imsi = mTelephonyMgr.getSubscriberId();
            } catch (SecurityException e) {
            }
            if (imsi == null || imsi.length() <= 0) {
                imsi = "none";
            }

            client_info.put("serial", Build.SERIAL);
            client_info.put("sdk_ver", Build.VERSION.SDK);
            client_info.put("imsi", imsi);

            startParams.put("client_info",client_info);
            startParams.put("quality", getQuality(quality));
            startParams.put("app_key", app_key);
            startParams.put("root", root);
            // The device id comes from the shared DataCenter, not from the DeviceInfo object
            // above.
            startParams.put("device_id", DataCenter.getInstance().getDeviceId());
            // fengwoo 插件
            JSONObject fengwooPlugin = new JSONObject();
            // A null plugin object throws here, and the outer catch leaves fengwoo_plugin out
            // while keeping every field put before it.
            fengwooPlugin.put("pack_name", fengWooPlugin.packName);
            fengwooPlugin.put("service_name", fengWooPlugin.serviceName);
            fengwooPlugin.put("params", fengWooPlugin.pluginParams);
            startParams.put("fengwoo_plugin", fengwooPlugin);
        }catch(Exception ex){
        }
        Log.v("QC", startParams.toString());
        return startParams;
    }

    /**
     * Width and height are 0 until both a player and a Register exist.
     */
    public int getVideoWidth(){
        int video_width = 0;
        if (player != null && register != null){
            video_width = register.getVideoWidth(player);
        }
        return video_width;
    }

    public int getVideoHeight(){
        int video_height = 0;
        if (player != null && register != null){
            video_height = register.getVideoHeight(player);
        }
        return video_height;
    }

    /**
     * Builds the drag listener for the virtual key. ACTION_DOWN records the grab offset,
     * ACTION_MOVE drags the key inside operationView, and ACTION_UP either reports a click or
     * animates the key to the params returned by Common.getLayoutParams.
     */
    private View.OnTouchListener onTouch(){
        View.OnTouchListener onTouchListener = new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(final View view, MotionEvent event) {
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view
                                .getLayoutParams();
                        // Finger at rawX 300 with leftMargin 120 gives xDelta 180, so later moves
                        // place the margin at X - 180.
                        xDelta = X - lParams.leftMargin;
                        yDelta = Y - lParams.topMargin;
                        isVirtureKeyMove = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        //根据停止位置判断，新位置离哪一侧距离短，放到哪一侧
                        if (!isVirtureKeyMove) {
                            if(callbackEvent!=null){
                                callbackEvent.onQIKeyClick(vk);
                            }
                            break;
                        }
                        // The animation runs from the old params to newparams. Only onAnimationEnd
                        // commits newparams, and it calls clearAnimation first so the translation
                        // is removed before the margins change.
                        final RelativeLayout.LayoutParams newparams = Common.getLayoutParams(view,operationView);
                        RelativeLayout.LayoutParams oldparams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        TranslateAnimation animation = Common.getDisplayAnimation(newparams,
                                oldparams, new Animation.AnimationListener()
                                {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        view.clearAnimation();
                                        view.setLayoutParams(newparams);
                                    }
                                });
                        view.startAnimation(animation);
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams =
                                (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // The new margins are clamped so the key stays fully inside operationView.
                        // For example, a 100 px key in a 720 px wide view with lm 650 is pulled
                        // back to 620.
                        int lm = X - xDelta;
                        int tm = Y - yDelta;
                        if (lm < 0) {
                            lm = 0;
                        }
                        if (tm < 0) {
                            tm = 0;
                        }
                        if ((view.getWidth() + lm) > operationView.getWidth()) {
                            lm = operationView.getWidth() - view.getWidth();
                        }
                        if ((view.getHeight() + tm) > operationView.getHeight()) {
                            tm = operationView.getHeight() - view.getHeight();
                        }

                        // ol and ot are how far the margins would move. If both are 5 px or less,
                        // the event is dropped and isVirtureKeyMove is left unchanged, so a small
                        // wobble still ends as a click.
                        int ol = ((RelativeLayout.LayoutParams) (view.getLayoutParams())).leftMargin
                                - lm;
                        int ot = ((RelativeLayout.LayoutParams) (view.getLayoutParams())).topMargin
                                - tm;
                        if(ol<0){
                            ol=-ol;
                        }
                        if(ot<0){
                            ot=-ot;
                        }
                        if(ot<=5&&ol<=5){
                            break;
                        }

                        layoutParams.leftMargin = lm;
                        layoutParams.topMargin = tm;
                        isVirtureKeyMove = true;
                        view.setLayoutParams(layoutParams);
                        break;
                }
                // Every event is consumed, so touches on the key never reach the overlay behind
                // it.
                return true;
            }
        };
        return onTouchListener;
    }

    /**
     * Inflates the layout resource found by name through Common.getLayoutId and places it at top
     * 0, left 120 px. It attaches the drag listener and adds the key to operationView, so
     * createPlayer must have built operationView first.
     */
    private void addVK() {
        mInflater = LayoutInflater.from(context);
        vk = (RelativeLayout) mInflater.inflate(context.getResources().getLayout(Common.getLayoutId(context, "virtualkey" )), null );
        RelativeLayout.LayoutParams vkP = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        vkP.topMargin=0;
        vkP.leftMargin=120;
        vk.setLayoutParams(vkP);
        vk.setOnTouchListener(onTouch());
        operationView.addView(vk);
    }


    /**
     * Checks the Register in order: missing, still initializing, then failed. Each case reports
     * once through the callback and returns. Otherwise it resets per-session state, builds the
     * player views, and sends the start request. Playback is set up inside the response callback.
     */
    public void startApp_http(final boolean root, final String packageName, final FengWooPlugin fengWooPlugin, final QCIDefinition quality, final String userId, final boolean isShowVK, final boolean isTryPlay, final Activity context, final CallbackEvent callback){
        mPackageName = packageName;
        if (register == null){
            if (callback != null) {
                callback.onStartAppResult(QCIErr.QCIErr_INITING,"请先初始化--init_http");
            }
        }else if (register.getisInitIng()){
            if (callback != null) {
                callback.onStartAppResult(QCIErr.QCIErr_INITING, "正在初始化--init_http");
            }
        }else if (!register.getisInitSuccsee()) {
            if (callback != null) {
                callback.onStartAppResult(QCIErr.QCIErr_INITFAILED, "初始化失败--init_http");
            }
        }else{
            // These resets clear the previous session's flags so the end reason and first-frame
            // logic start fresh.
            this.userId = userId;
            this.context = context;
            isPlayerCallStop = false;
            this.isShowVK = false;
            pkgN = packageName;
            videoCount = 0;
            isCrash = false;
            isVideoCome = false;
            isStartFail = true;
            // Recorded in DataCenter as the time of the last user touch, as the overlay does on
            // each ACTION_DOWN.
            DataCenter.getInstance().setTouchActionTime(System.currentTimeMillis());
            callbackEvent = callback;
            // Must come after context and callbackEvent are assigned, because createPlayer adds
            // views to that Activity and calls callbackEvent.loading.
            createPlayer();
            JSONObject startParams = createStartAppParams(isTryPlay, userId, packageName, fengWooPlugin, "GarreTix", quality, app_key, root);
            final String url;
            // A trial start goes to the ephemeral start address; a normal start goes to the
            // regular one.
            if(isTryPlay){
                url = Network.getInstance().getStartAppEphemeralAddressHttps();
            }else{
                url = Network.getInstance().getStartAppAddressHttps();
            }

            DataCenter.getInstance().setStartTime(packageName, System.currentTimeMillis());
            Log.d("jason", "url = "+url+"    startParams = "+startParams.toString());
            mUrl = url;
            mStartParams = startParams;
            Network.getInstance().startApp(mUrl,"GarreTix",mStartParams, new Network.RequestResult() {
                @Override
                public void response(String response) {
                    Log.v("QC", response);
                    try {
                        JSONObject result = new JSONObject(response);
                        Log.d("jason", "startApp_http result = "+result.toString());
                        // rtn 0 means the server started the app; any other value is an error code
                        // for getError.
                        if(result.getInt("rtn")==0){//启动成功
                            startTime = System.currentTimeMillis();
                            isStartFail = false;
                            sessionId = result.getString("session_id");
                            if(callback!=null) {
                                // Success is reported before the addresses are checked, so a
                                // caller can get START_APP_SUCCESS followed by STREAM_ADDR_ERROR
                                // or AGENT_ADDR_ERROR.
                                callback.onStartAppResult(QCIErr.QCIErr_START_APP_SUCCESS,sessionId);
                            }
                            DataCenter.getInstance().setKey(sessionId, mPackageName);
                            // One entry is picked at random from the reply's streamer_addr array;
                            // null means the array was missing or empty.
                            String streamerAddr = getRandomIpAndPort(result, "streamer_addr");
                            if (streamerAddr == null) {
                                callback.onStartAppResult(QCIErr.QCIErr_STREAM_ADDR_ERROR,"streamer addr is null");
                                return;
                            }
                            // The entry must be "host:port". For example, "host:8000" gives
                            // videoHost "host" and videoPort 8000. An entry without a colon or
                            // with a non-numeric port throws, and the outer catch reports it as
                            // onCrash.
                            videoHost = streamerAddr.split(":")[0];
                            videoPort = Integer.parseInt(streamerAddr.split(":")[1]);

                            String agentAddr = getRandomIpAndPort(result, "agent_addr");
                            if (agentAddr == null) {
                                callback.onStartAppResult(QCIErr.QCIErr_AGENT_ADDR_ERROR, "agentAddr is null");
                                return;
                            }
                            final String server = agentAddr.split(":")[0];
                            final int port = Integer.parseInt(agentAddr.split(":")[1]);
                            // A missing session_status also throws into the outer catch, after
                            // success has already been reported.
                            int sessionStatus = result.getInt("session_status");
                            DataCenter.getInstance().setData(sessionId, videoHost, videoPort, sessionStatus);
                            // The agent and player are created in a runnable posted to handler, so
                            // the views are touched on the handler's thread and not on the thread
                            // that delivered the reply.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    agent_http = new QIAgent_Http(server, port, userId,"GARRETIX",context, new QIAgent_Http.QIAgentEvent() {
                                        @Override
                                        public void appCrash() {
                                            // Stops video and clears sessionId, so the socketClose
                                            // and netError handlers stop reconnecting. isCrash
                                            // makes closeApp_http report "appCrash".
                                            player.stop();
                                            Log.v("QC", "appCrash");
                                            sessionId=null;
                                            if (callback != null) {
                                                callback.onCrash();
                                            }
                                            isCrash = true;
                                        }

                                        @Override
                                        public void clientExit() {

                                        }

                                        @Override
                                        public void socketClose() {
                                            // While the session is alive, a closed agent socket
                                            // reconnects at once with connect(true).
                                            if (sessionId != null) {
                                                agent_http.connect(true);
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.v("QC", "连接断开，重连,有网");
                                                    }
                                                });
                                            }else{
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.v("QC", "close 不重连");
                                                    }
                                                });
                                            }
                                        }
                                        @Override
                                        public void netError(int failTime) {
                                            if (sessionId != null) {
                                                // Up to five failures each retry after 1 second; the
                                                // sixth gives onDisconnect(QCIErr_NETWORK) and no
                                                // further retry is scheduled here.
                                                if (failTime <= 5) {
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            agent_http.connect(true);
                                                        }
                                                    }, 1000);
                                                } else {
                                                    if (callback != null) {
                                                        callback.onDisconnect(QCIErr.QCIErr_NETWORK);
                                                    }
                                                }
                                            } else {
                                                Log.v("QC", "close_http");
                                            }
                                        }
                                        @Override
                                        public void topActivity(String name) {

                                        }

                                        @Override
                                        public void sendClientMsg(Object msg) {
                                            // Messages from the remote side go straight to the
                                            // callback, with no null check here.
                                            callback.sendClientMsg(msg);
                                        }
                                    });
                                    // The first connection uses connect(false); every reconnect
                                    // above passes true.
                                    agent_http.connect(false);
                                    createPlayerAndPlay(callback);
                                    // The socket start time is stored per sessionId for the
                                    // statistics kept in DataCenter.
                                    DataCenter.getInstance().setSorketStartTime(sessionId, System.currentTimeMillis());
                                }
                            });
                        }else{
                            //启动失败
                            isStartFail = true;
                            // The failure code is kept for the "start_fail" end reason. It is
                            // turned into a QCIErr and message, and a status report is sent with
                            // the current sessionId, which may still be null or left over from an
                            // earlier session.
                            startFailCode = result.getInt("rtn");
                            Object[] errInfo = getError(startFailCode, callback);
                            if (errInfo != null) {
                                callback.onStartAppResult((QCIErr)errInfo[0],errInfo[1].toString());
                            }
                            reportStat(sessionId);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply, including bad JSON or bad
                        // addresses, is reported as onCrash rather than as a start error.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onCrash();
                        }
                        Log.v("QC", "异常");
                    }
                }

                @Override
                public void error( int code, String message) {
                    Log.v("QC", message);
                    QCLog.getInstance().writeLog("err_log",Common.getJsonData("info", "start...error : " + message).toString() + "\n");
                    callback.onStartAppResult(QCIErr.QCIErr_START_HTTP_REQUEST_ERROR,"code = " + code + " message =" + message);

                }
            });
        }
    }

    /**
     * Returns null when there is no callback to report to; otherwise returns a pair of the QCIErr
     * and a message. For example, 1001 gives QCIErr_NO_IDLE_DEVICE. Codes 2002 to 2005 and -1 all
     * map to QCIErr_STORAGE and differ only in the message. Any code not listed gives
     * QCIErr_UNKNOWN with the code in the text.
     */
    private Object[] getError(int errCode, CallbackEvent callback) {
        if(callback==null){
            return null;
        }
        Object[] errInfo = new Object[2];
        if (errCode == -4) {
            errInfo[0] = QCIErr.QCIErr_INVALID_PARAM;
            errInfo[1] = "参数错误";
        } else if (errCode == -2) {
            errInfo[0] = QCIErr.QCIErr_NETWORK;
            errInfo[1] = "网络错误";
        } else if (errCode == 1001) {
            errInfo[0] = QCIErr.QCIErr_NO_IDLE_DEVICE;
            errInfo[1] = "暂时无空闲设备";
        } else if (errCode == -3) {
            errInfo[0] = QCIErr.QCIErr_TIMEOUT;
            errInfo[1] = "超时";
        } else if (errCode == 701) {
            errInfo[0] = QCIErr.QCIErr_STREAM_ADDR_ERROR;
            errInfo[1] = "stream_addr 非法";
        } else if (errCode == 702) {
            errInfo[0] = QCIErr.QCIErr_START_APP_ERROR_SESSIONID;
            errInfo[1] = "can not parse sessionId";
        } else if (errCode == 1003) {
            errInfo[0] = QCIErr.QCIErr_VM_HANGUP;
            errInfo[1] = "vm hangUp";
        } else if (errCode == 1002) {
            errInfo[0] = QCIErr.QCIErr_SESSION_NOT_FOUND;
            errInfo[1] = "找不到的session";
        } else if (errCode == 2001) {
            errInfo[0] = QCIErr.QCIErr_DEVICE_BUSY;
            errInfo[1] = "设备忙";
        } else if (errCode == 2002) {
            errInfo[0] = QCIErr.QCIErr_STORAGE;
            errInfo[1] = "NFS";
        } else if (errCode == 2003) {
            errInfo[0] = QCIErr.QCIErr_STORAGE;
            errInfo[1] = "2003";
        } else if (errCode == 2004) {
            errInfo[0] = QCIErr.QCIErr_STORAGE;
            errInfo[1] = "2004";
        } else if (errCode == 2005) {
            errInfo[0] = QCIErr.QCIErr_STORAGE;
            errInfo[1] = "2005";
        } else if (errCode == -1) {
            errInfo[0] = QCIErr.QCIErr_STORAGE;
            errInfo[1] = "-1";
        } else if (errCode == 1004) {
            errInfo[0] = QCIErr.QCIErr_SESSION_EXISTS;
            errInfo[1] = "1004";
        } else if (errCode == 2006) {
            errInfo[0] = QCIErr.QCIErr_PACK_NOT_FOUND;
            errInfo[1] = "未找到安装包";
        }else if (errCode == 2007) {
            errInfo[0] = QCIErr.QCIErr_INSTALL_FAIL;
            errInfo[1] = "安装失败";
        }else if (errCode == 2008) {
            errInfo[0] = QCIErr.QCIErr_RUN_FAIL;
            errInfo[1] = "运行失败";
        }else if (errCode == 2009) {
            errInfo[0] = QCIErr.QCIErr_APP_UPDATING;
            errInfo[1] = "应用更新中";
        }else if (errCode == -5) {
            errInfo[0] = QCIErr.QCIErr_FORBIDDEN;
            errInfo[1] = "启动权限问题";
        } else if (errCode == 1005) {
            errInfo[0] = QCIErr.QCIErr_DEVICE_LIMIT;
            errInfo[1] = "设备上限限制";
        }else{
            errInfo[0] = QCIErr.QCIErr_UNKNOWN;
            errInfo[1] = "unkown errcode:"+errCode;
        }
        return errInfo;
    }

    /**
     * Picks one entry of the array under key uniformly at random, with nextInt(count) giving 0 to
     * count-1 (three entries give index 0, 1 or 2). An empty array returns null. A missing key or
     * a non-array value throws JSONException, which is caught and also gives null.
     */
    private String getRandomIpAndPort(JSONObject response, String key) {
        String result = null;
        try {
            int count = response.getJSONArray(key).length();
            if (count == 0) {
                return null;
            }
            Random random = new Random();
            int index = random.nextInt(count);
            result = response.getJSONArray(key).getString(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * This and the stream statistics getters below return 0 unless both the session player and the
     * Register exist. The ForTestSpeed versions read the Register's speed-test player instead.
     */
    public int getFps(){
        int fps = 0;
        if (player != null && register != null){
            fps = register.getFps(player);
        }
        return fps;
    }

    public double getRtt(){
        double rtt = 0;
        if (player != null && register != null){
            rtt = register.getRtt(player);
        }
        return rtt;
    }

    public double getRttForTestSpeed(){
        double rtt = 0;
        if (register!= null && register.player_speed != null){
            rtt = register.getRtt(register.player_speed);
        }
        return rtt;
    }

    public double getRate(){
        double rate = 0;
        if (player != null && register != null){
            rate = register.getRate(player);
        }
        return rate;
    }

    public double getRateForTestSpeed(){
        double rate = 0;
        if (register != null && register.player_speed != null){
            rate = register.getRate(register.player_speed);
        }
        return rate;
    }

    public int getPktLos(){
        int pklos = 0;
        if (player != null && register != null){
            pklos = register.getPktLos(player);
        }
        return pklos;
    }

    public int getPktLosForTestSpeed(){
        int pklos = 0;
        if (register != null && register.player_speed != null){
            pklos  = register.getPktLos(register.player_speed);
        }
        return pklos;
    }

    public long getPktRecv(){
        long pkrev = 0;
        if (player != null && register != null){
            pkrev = register.getPktRecv(player);
        }
        return pkrev;
    }

    public long getPktRecvForTestSpeed(){
        long pkrev = 0;
        if (register != null && register.player_speed != null){
            pkrev = register.getPktRecv(register.player_speed);
        }
        return pkrev;
    }

    public int getSendAck(){
        int phAck = 0;
        if (player != null && register != null){
            phAck = register.getSendAck(player);
        }
        return phAck;
    }

    public int getPktRecvBuffer(){
        int pkRevBuffer = 0;
        if (player != null && register != null){
            pkRevBuffer = register.getPktRecvBuffer(player);
        }
        return pkRevBuffer;
    }

    public void clearUDTInfo(){
        if (player != null && register != null){
            register.clearUDTInfo(player);
        }
    }

    /**
     * Stops local playback first, then asks the server to close the session. The end reason and
     * status report are written right after the request is sent, without waiting for its reply.
     */
    public void closeApp_http(String sessionId,String userId,final String netFlag, final CallbackEvent callback){
        // Set before player.stop so the player's connectedFail path sees an intended stop.
        isPlayerCallStop = true;
        if (agent_http != null) {
            agent_http.close();
        }
        // Stopping and removing the views is best effort. If the player was never created, the
        // exception is swallowed and the server request still goes out.
        try{
            player.stop();
            player.setVisibility(View.GONE);
            ((ViewGroup) operationView.getParent()).removeView(operationView);
            ((ViewGroup) player.getParent()).removeView(player);
        }catch (Exception e){
        }
        // The DataCenter fallback is used only when all three arguments are null; a single null id
        // skips it and fails with "connot get parameters".
        if (netFlag == null && userId == null && sessionId == null) {
            sessionId = DataCenter.getInstance().session_id;
            userId = DataCenter.getInstance().getClientId();
        }
        if (sessionId != null && userId != null) {
            JSONObject startParams = new JSONObject();
            try{
                startParams.put("session_id", sessionId);
                startParams.put("client_id", userId);
            }catch(Exception ex){

            }
            // A known netFlag switches Network to that entry's HTTP host before the close URL is
            // built; an unknown flag keeps the current host.
            final QINetInfo netInfo = NetInfoList.getInstance().getNetInfo(netFlag);
            if (netInfo != null) {
                Network.getInstance().update(netInfo.http_host);
            }
            String url = Network.getInstance().getcloseAppAddressHttps();
            DataCenter.getInstance().setCloseAppTime(sessionId, System.currentTimeMillis());
            Log.d("jason", "close app ...");
            Network.getInstance().closeApp(url,"GARRETIX",startParams, new Network.RequestResult() {
                @Override
                public void response(String response) {
                    JSONObject result;
                    try {
                        result = new JSONObject(response);
                        Log.d("jason", "closeApp app response result = "+result.toString());
                        // rtn 0 reports success and clears DataCenter's session data; other codes
                        // go through getError like a failed start.
                        if (result.getInt("rtn") == 0) {
                            callback.onCloseResult(QCIErr.QCIErr_CLOSE_APP_SUCCESS,"ok");
                            DataCenter.getInstance().resetData();
                        } else {
                            //关闭应用失败
                            int closeFailCode = result.getInt("rtn");
                            Object[] errInfo = getError(closeFailCode, callback);
                            callback.onCloseResult((QCIErr)errInfo[0],errInfo[1].toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onCloseResult(QCIErr.QCIErr_CLOSE_APP_FAIL, "JSONException");
                    }
                }

                @Override
                public void error(int code,String message) {
                    Log.v("QC", "close_app = "+message);
                    callback.onCloseResult(QCIErr.QCIErr_CLOSE_HTTP_REQUEST_ERROR,"code = "+code+" message = "+message);
                    DataCenter.getInstance().setEndError("close code "+code+" err "+message);
                }
            });
            // The reason is chosen in order of priority. A crash gives "appCrash". A session that
            // showed video gives "close". A failed start gives, for example, "start_fail
            // code=1001". A start that succeeded but never reached the second frame gives "no
            // video".
            if (isCrash) {
                DataCenter.getInstance().setEndError("appCrash");
            } else {
                if (isVideoCome) {
                    DataCenter.getInstance().setEndError("close");
                } else {
                    if (isStartFail) {
                        DataCenter.getInstance().setEndError("start_fail code="+startFailCode);
                    } else {
                        DataCenter.getInstance().setEndError("no video");
                    }
                }
            }
            // The status report goes out with the session id used for the close, whether or not
            // the close request has answered yet.
            reportStat(sessionId);
        } else {
            callback.onCloseResult(QCIErr.QCIErr_CLOSE_APP_FAIL,"connot get parameters");
        }
    }

    /**
     * Tears down local playback like closeApp_http but sends a detach request with max_ttl, which
     * leaves the session on the server for a later attachApp_http. Nothing is sent, and no
     * callback fires, if sessionId or userId is null.
     */
    public void detach_http(long ttl, final CallbackEvent callbackEvent){
        isPlayerCallStop = true;
        if (agent_http != null) {
            agent_http.close();
        }
        try {
            if (player != null) {
                player.stop();
            }
            // If player is null, this line throws and the catch skips removing the overlay and
            // player views.
            player.setVisibility(View.GONE);
            ((ViewGroup) operationView.getParent()).removeView(operationView);
            ((ViewGroup) player.getParent()).removeView(player);
        } catch (Exception e) {
        }
        if (sessionId != null && userId != null) {
            JSONObject detachParams = new JSONObject();
            try {
                detachParams.put("session_id", sessionId);
                detachParams.put("client_id", userId);
                detachParams.put("max_ttl", ttl);
            } catch (Exception ex) {

            }
            String url = Network.getInstance().getDetachAppAddressHttps();
            Log.d("jason", "url : " + url + " detach params : " + detachParams);
            // Every outcome reports QCIErr_DETACHED. Only the message tells them apart: "success",
            // the rtn, "JSONException", or the transport error.
            Network.getInstance().detachApp(url, "garretix", detachParams, new Network.RequestResult() {
                @Override
                public void response(String response) {
                    Log.v("QC", response);
                    try {
                        JSONObject result = new JSONObject(response);
                        if (result.getInt("rtn") == 0) {
                            callbackEvent.onDetachResult(QCIErr.QCIErr_DETACHED, "success");
                        } else {
                            callbackEvent.onDetachResult(QCIErr.QCIErr_DETACHED, "rtn :" + result.getInt("rtn"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callbackEvent.onDetachResult(QCIErr.QCIErr_DETACHED, "JSONException");
                    }
                }

                @Override
                public void error(int errCode, String message) {
                    Log.v("QC", message);
                    QCLog.getInstance().writeLog("err_log", Common.getJsonData("info", "detach...error : " + message).toString() + "\n");
                    callbackEvent.onDetachResult(QCIErr.QCIErr_DETACHED, "code:" + errCode + " message:" + message);
                }
            });
        }

    }


    /**
     * Reconnects to an existing session by id. It stores the ids and context, builds the player
     * views, and posts the attach request. On success it opens the agent and starts playback much
     * as startApp_http does. It does not check the Register and does not reset the crash,
     * video-shown or start-failure flags. Null ids make it do nothing and report nothing.
     */
    public void attachApp_http(final String userId, final String sessionId, QCIDefinition qciDefinition, String netFlag, final Activity context, final CallbackEvent callback){
        if (sessionId != null && userId != null) {
            DataCenter.getInstance().setTouchActionTime(System.currentTimeMillis());
            this.sessionId = sessionId;
            this.userId = userId;
            this.context = context;
            callbackEvent = callback;
            videoCount = 0;
            JSONObject attachParams = new JSONObject();
            try{
                attachParams.put("session_id", sessionId);
                attachParams.put("client_id", userId);
                attachParams.put("quality", getQuality(qciDefinition));
            }catch(Exception ex){
            }
            final QINetInfo netInfo = NetInfoList.getInstance().getNetInfo(netFlag);
            if(netInfo!=null) {
                Network.getInstance().update(netInfo.http_host);
            }
            // The player views are created before the request, like in startApp_http, so the
            // loading callback gets the overlay early.
            createPlayer();
            String url = Network.getInstance().getAttachAppAddressHttps();
            Log.d("jason", "url = "+url+"    attachParams = "+attachParams.toString());
            Network.getInstance().attachApp(url,"garretix",attachParams, new Network.RequestResult() {
                @Override
                public void response(String response) {
                    Log.v("QC", response);
                    try {
                        JSONObject result = new JSONObject(response);
                        Log.d("jason", "attach app response result = "+result.toString());
                        if(result.getInt("rtn")==0){
                            if (callback!=null) {
                                callback.onAttachResult(QCIErr.QCIErr_RESUME_SUCCESS,"ok");
                            }
                            // Stores the attached session id in DataCenter, where setVideoQuality,
                            // sendBackKey and the close fallback read it.
                            DataCenter.getInstance().session_id = sessionId;
                            String streamerAddr = getRandomIpAndPort(result, "streamer_addr");
                            if (streamerAddr == null) {
                                if (callback != null) {
                                    callback.onAttachResult(QCIErr.QCIErr_ATTACH_STREAMER_ERROR, "streamerAddr is null");
                                }
                                return;
                            }
                            videoHost = streamerAddr.split(":")[0];
                            videoPort = Integer.parseInt(streamerAddr.split(":")[1]);

                            String agentAddr = getRandomIpAndPort(result,"agent_addr");
                            if (agentAddr == null) {
                                if (callback!=null) {
                                    callback.onAttachResult(QCIErr.QCIErr_ATTACH_AGENT_ERROR,"agentAddr is null");
                                }
                                return;
                            }
                            final String server = agentAddr.split(":")[0];
                            final int port = Integer.parseInt(agentAddr.split(":")[1]);

                            // Unlike startApp_http, the agent is created directly in the response
                            // callback and not posted to handler; createPlayerAndPlay still posts
                            // the playback part.
                            agent_http=new QIAgent_Http(server, port, userId,"GARRETIX",context,new QIAgent_Http.QIAgentEvent() {
                                @Override
                                public void appCrash() {
                                    // A failed stop is ignored so the crash is still reported.
                                    // Unlike the start path, sessionId and isCrash are left
                                    // unchanged.
                                    try {
                                        player.stop();
                                    } catch (Exception e) {

                                    }
                                    Log.v("QC", "appCrash");
                                    if (callback != null) {
                                        callback.onCrash();
                                    }
                                }

                                @Override
                                public void clientExit() {

                                }

                                @Override
                                public void socketClose() {
                                    if (sessionId != null) {
                                        agent_http.connect(true);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.v("QC", "连接断开，重连,有网");
                                            }
                                        });
                                    }else{
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.v("QC", "close 不重连");
                                            }
                                        });
                                        callback.onAttachResult(QCIErr.QCIErr_SERVICE_NETWORK_ERROR, "socket close sessionid is null");
                                    }
                                }

                                @Override
                                public void netError(int failTime) {
                                    // Same retry rule as the start path: failures up to five retry
                                    // after 1 second, more give onDisconnect.
                                    if (sessionId != null) {
                                        if (failTime <= 5) {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    agent_http.connect(true);
                                                }
                                            }, 1000);
                                        } else {
                                            if (callback != null) {
                                                callback.onDisconnect(QCIErr.QCIErr_NETWORK);
                                            }
                                        }
                                    } else {
                                        Log.v("QC", "close_http");
                                    }
                                    // This runs after the retry decision, so every net error also
                                    // reports QCIErr_SERVICE_NETWORK_ERROR, even when a retry is
                                    // scheduled.
                                    callback.onAttachResult(QCIErr.QCIErr_SERVICE_NETWORK_ERROR,"netError");
                                }

                                @Override
                                public void topActivity(String name) {

                                }

                                @Override
                                public void sendClientMsg(Object msg) {
                                    callback.sendClientMsg(msg);
                                }
                            });
                            agent_http.connect(false);
                            createPlayerAndPlay(callback);
                        }else{
                            // Non-zero rtn is mapped through getError and followed by a status
                            // report; a null callback means getError returns null and nothing is
                            // reported.
                            int attachFailCode = result.getInt("rtn");
                            Object[] errInfo = getError(attachFailCode, callback);
                            if (errInfo != null) {
                                callback.onAttachResult((QCIErr)errInfo[0],errInfo[1].toString());
                            }
                            reportStat(sessionId);
                        }
                    } catch (JSONException e) {
                        Log.v("QC", "异常"+e.toString());
                        if (callback != null) {
                            callback.onAttachResult(QCIErr.QCIErr_UNKNOWN, "JSONException");
                        }
                    }
                }

                @Override
                public void error(int errCode, String message) {
                    QCLog.getInstance().writeLog("err_log",Common.getJsonData("info", "attach...error : " + message).toString()+"\n");
                    callback.onAttachResult(QCIErr.QCIErr_ATTACH_HTTP_REQUEST_ERROR,"code : " + errCode + " message : " + message);
                    Log.v("QC", ""+message);
                }
            });
        }
    }
    /**
     * Needs an agent plus session and client ids in DataCenter. The switch runs on a new thread,
     * and true means only that the request was dispatched, not that the quality changed.
     */
    public boolean setVideoQuality(QCIDefinition qciDefinition){
        if (agent_http != null) {
            final String sessionId = DataCenter.getInstance().session_id;
            final String clientId = DataCenter.getInstance().getClientId();
            final String quality = getQuality(qciDefinition);
            if (sessionId != null && clientId != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        agent_http.switchResolution(sessionId,clientId,quality,null);
                    }
                }).start();
                return true;
            }
        }
        return false;
    }

    /**
     * Same conditions and return meaning as setVideoQuality; the back key is sent on its own
     * thread.
     */
    public boolean sendBackKey(){
        if (agent_http != null) {
            final String sessionId = DataCenter.getInstance().session_id;
            final String clientId = DataCenter.getInstance().getClientId();
            if (sessionId != null && clientId != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        agent_http.keyback(sessionId,clientId);
                    }
                }).start();
                return true;
            }
        }
        return false;
    }

    /**
     * Draws four 1 px black lines on the Activity: a horizontal one 20 px from the top, a vertical
     * one 20 px from the left, and one each at the screen width and height reported by Common.
     */
    public static void addTest(Activity context) {
        RelativeLayout topLayout =new  RelativeLayout(context);
        topLayout.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams paramsTop = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        paramsTop.topMargin = 20;
        context.addContentView(topLayout,paramsTop);

        RelativeLayout rightLayout =new  RelativeLayout(context);
        rightLayout.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(1, RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsRight.leftMargin = Common.getScreenWidth(context);
        context.addContentView(rightLayout,paramsRight);

        RelativeLayout bottomLayout =new  RelativeLayout(context);
        bottomLayout.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams paramsBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        paramsBottom.topMargin = Common.getScreenHeight(context);
        context.addContentView(bottomLayout,paramsBottom);

        RelativeLayout leftLayout = new RelativeLayout(context);
        leftLayout.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(1,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsLeft.leftMargin = 20;
        context.addContentView(leftLayout,paramsLeft);
    }

    /**
     * Posted to handler so the optional virtual key and the player start run on the handler's
     * thread after the agent has been created.
     */
    private void createPlayerAndPlay(final CallbackEvent callbackEvent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isShowVK) {
                    addVK();
                    addTest(context);
                }
                play(sessionId, callbackEvent);
            }
        });
    }

    private void play(String p_session_id, final CallbackEvent callback) {
        // Always plays in telecontrol mode at 1920x1080, using videoHost and videoPort set from
        // the chosen streamer address, so those must be assigned before this runs.
        player.play(SurfacePlayer.PlayMode.PlayMode_Telecontrol, videoHost, videoPort, p_session_id, 1920, 1080, false, callBack(callback));
    }

    /**
     * Adapts player events to the CallbackEvent: connection loss, per-frame delay, first-video
     * detection and size changes.
     */
    private SurfacePlayer.DataCallBack callBack(final CallbackEvent callback){
        return new SurfacePlayer.DataCallBack(){
            @Override
            public void connectedFail() {
                // The check waits 500 ms and then reads isPlayerCallStop. A stop started by close
                // or detach only logs, and any other drop reports onDisconnect(QCIErr_NETWORK).
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && !isPlayerCallStop) {
                            Log.v("QC", "视频中断");
                            callback.onDisconnect(QCIErr.QCIErr_NETWORK);
                        }else{
                            Log.v("QC", "视频正常切断");
                        }
                    }
                }, 500);
            }

            @Override
            public void receiveVideoData(byte[] data, int ts) {
                // delay = player offset minus frame timestamp minus 50. For example, an offset of
                // 1000 and ts 900 give 50. Only values above 150 are added to DataCenter's total
                // delay.
                long delay = player.getOffSet() - ts - 50;
                //当前时间-服务器时间=延时
                if (callback!=null) {
                    callback.getVideoDelay(delay);
                }
                if (delay > 150){
                    DataCenter.getInstance().setTotalDelayTime(delay);
                }
                videoCount++;
                // The count keeps rising, so this runs once per session on the second frame. It
                // hands the overlay to the caller, records when video was shown, enables touch
                // forwarding and marks that video arrived.
                if (videoCount == 2) {
                    if(callback!=null){
                        callback.getView(operationView);
                    }
                    DataCenter.getInstance().setShowVideoTime(sessionId, System.currentTimeMillis());
                    canSendControl=true;
                    isVideoCome = true;
                }
            }

            @Override
            public void receiveAudioData(byte[] data, int ts) {
                // Audio delay uses the same formula as video but is only passed to the callback
                // and never stored.
                long delay = player.getOffSet() - ts - 50;
                if (callback!=null) {
                    callback.getAudioDelay(delay);
                }
            }

            @Override
            public void reveiveScriptData(ScriptData data) {

            }

            @Override
            public void onVideoSizeChanged(int width, int hight) {
                if (callback != null) {
                    callback.onVideoSizeChanged(width, hight);
                }
            }
        };
    }
    /**
     * Last raw position of a move, used to drop small moves. Zero on either axis counts as "no
     * previous point", so the next move only records its position.
     */
    private float oldRawX = 0;
    private float oldRawY = 0;
    /**
     * Adds a full-size player and a transparent overlay on top of it to the Activity's content, in
     * that order, so the overlay receives touches. Each call adds new views, which close and
     * detach later remove. context must already be set.
     */
    public void createPlayer(){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        player =new SurfacePlayer(context);
        context.addContentView(player, params);
        operationView = new RelativeLayout(context);
        context.addContentView(operationView,params);
        operationView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each ACTION_DOWN updates DataCenter's last-touch time.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DataCenter.getInstance().setTouchActionTime(System.currentTimeMillis());
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if ((oldRawX != 0 && oldRawY != 0)) {
                        // The squared distance must exceed 9, that is, more than 3 px. From
                        // (100,100) to (102,102) gives 8, so nothing is sent. The stored point
                        // still moves, so a slow drag of 2 px per event sends no moves at all.
                        double dis = Math.pow((oldRawX - event.getRawX()),2) + Math.pow((oldRawY - event.getRawY()),2);
                        if (dis > 9) {
                            if (canSendControl) {
                                agent_http.sendControl(context, event, userId, operationView.getWidth(), operationView.getHeight());
                            } else {
                                Log.v("QC", "canSendControl = false");
                            }
                        }
                        oldRawX = event.getRawX();
                        oldRawY = event.getRawY();
                    } else {
                        oldRawX = event.getRawX();
                        oldRawY = event.getRawY();
                    }
                } else {
                    // Non-move events such as down and up are always sent once video has started,
                    // so gestures keep their start and end.
                    if(canSendControl) {
                        agent_http.sendControl(context,event,userId,operationView.getWidth(),operationView.getHeight());
                    }else{
                        Log.v("QC", "canSendControl = false");
                    }
                }
                // The caller sees every overlay event whether or not it was sent to the agent.
                if (callbackEvent != null) {
                    callbackEvent.onVideoTouchEvent(event);
                }
                return true;
            }
        });
        if (callbackEvent != null) {
            callbackEvent.loading(operationView);
        }
    }

    /**
     * Sends a status report for the given session through ReportStatus, using the context field.
     * The reply and any error are only logged.
     */
    private void reportStat(String sessionId) {
        Network.RequestResult requestResult = new Network.RequestResult() {

            @Override
            public void response(String response) {
                Log.v("QC", "statusReport =  " + response);
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                Log.v("QC", "statusReport err code=  " + errorCode + " message = " + errorMsg);
            }
        };
        ReportStatus.getInstance().statusReport(context, requestResult, sessionId);
    }

    public void destoryPlayer(){
        context.getLayoutInflater();
    }

    /**
     * Returns source unchanged when it is null or empty. Otherwise it builds a new array with just
     * the last element: for length 3, i starts at 2, adds element 2, then stops at 3. A non-object
     * last element is swallowed and leaves the result empty.
     */
    private JSONArray removeLast(JSONArray source){
        JSONArray dest = source;
        if (source != null && dest.length() >= 1) {
            dest = new JSONArray();
            for (int i = source.length() - 1; i != source.length(); i++) {
                try {
                    dest.put(source.getJSONObject(i));
                } catch (Exception e) {

                }
            }
        }
        return dest;
    }

    /**
     * Builds statinfo as a one-entry stat list with type 1, key pkg and count 1. The json part
     * holds the start time and the current network type from Common; a JSONException leaves it
     * partly filled.
     */
    private void startStat(String pkg) {
        statinfo = new JSONObject();
        try {

            JSONArray statList = new JSONArray();
            JSONObject state = new JSONObject();
            state.put("type", 1);
            state.put("key", pkg);
            state.put("count", 1);
            JSONObject json = new JSONObject();
            json.put("starttime", System.currentTimeMillis());
            json.put("start_net_type",
                    Common.getNetWorkType(context));
            state.put("json", json);
            statList.put(state);
            statinfo.put(Common.STAT_LIST, statList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
