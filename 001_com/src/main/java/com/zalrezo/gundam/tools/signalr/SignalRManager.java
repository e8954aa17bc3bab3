/*
 * Keeps one SignalR hub connection over long polling, configured from a JSON string and used to
 * send a login command once connected. Calls run in order: initSignalRConfig sets the URL, open
 * and encryption flags and builds the connection. connectHub then creates the AppHub proxy and
 * starts a background thread that calls start once a second. The Connected state change stops that
 * thread and posts CmdTag to a main-looper handler. If setLoginCmd was called, that handler builds
 * the login JSON and sends it, DES-encoded when IsEncrypt is 1, and stop tears all of this down.
 */
package com.zalrezo.gundam.tools.signalr;

import android.content.Context;
import android.content.OperationApplicationException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.tools.signalr.bean.SignalRConfigInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.DesUtils;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.UpDateVersionUtil;
import com.zalrezo.util.TelephoneUtil;
import com.zalrezo.gundam.core.com.beltato.core.utils.KeyValue;
import com.beltato.core.utils.jsons.JsonUtil;
import com.zsoft.signala.ConnectionState;
import com.zsoft.signala.SendCallback;
import com.zsoft.signala.hubs.HubConnection;
import com.zsoft.signala.hubs.HubInvokeCallback;
import com.zsoft.signala.hubs.HubOnDataCallback;
import com.zsoft.signala.hubs.IHubProxy;
import com.zsoft.signala.transport.StateBase;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignalRManager {

    private Context context;
    private HubConnection connection;
    /**
     * Set true to end the retry loop, whether on connect, on stop or when the try limit is
     * reached.
     */
    private boolean connectFlag = false;//连接服务器标识
    private static volatile SignalRManager manager;
    /**
     * Upper bound on connection attempts made by the retry thread, counted in currentTryTime.
     */
    private int tryTime = 64;//尝试次数
    private int currentTryTime = 0;//当前尝试次数

    private IHubProxy hubProxy = null;
    /**
     * Message code posted on connect; only CMD_LOGIN triggers an action, so with the default -1
     * connecting sends nothing.
     */
    public static int CmdTag = -1;//登录cmd

    //登录cmd
    public static final int CMD_LOGIN = 1001;

    private static final String TAG = "com.zalrezo.gundam";

    private Thread connectThread;
    /**
     * These config fields are static, so they outlive the instance cleared by stop and are reused
     * by the next one.
     */
    private static String SignalRUrl;
    private static int isOpen;
    private static int isEncrypt;

    /**
     * Bound to the main looper, so the login message is built and sent on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CMD_LOGIN:
                    sendMsg(genLoginCmdStr());
                    break;
            }
        }
    };

    private SignalRManager(Context context) {
        this.context = context;
    }

    private void initHubConnection() {
        // Each call replaces the connection with a new one to the current SignalRUrl; apart from
        // the Connected case, the overrides only log.
        connection = new HubConnection(SignalRUrl, context, new LongPollingTransport()){
            @Override
            public void OnMessage(String message) {
                super.OnMessage(message);
                CLog.e(TAG,"message--" + message);
            }

            @Override
            public void OnError(Exception exception) {
                super.OnError(exception);
                CLog.e(TAG,"error--" + exception.toString());
            }
            @Override
            public void OnStateChanged(StateBase oldState, StateBase newState) {
                super.OnStateChanged(oldState, newState);
                // On connect the retry thread is stopped first, then the pending command is
                // posted; with CmdTag still -1 the handler does nothing.
                if (newState.getState() == ConnectionState.Connected){
                    CLog.e(TAG,"已连接");
                    stopConnectServiceTry();
                    handler.sendEmptyMessage(CmdTag);
                    CLog.e(TAG,"已连接，发送msg");
                }else if (newState.getState() == ConnectionState.Connecting){
                    CLog.e(TAG,"连接中");
                }else if (newState.getState() == ConnectionState.Disconnected){
                    CLog.e(TAG,"已断开");

                }else if (newState.getState() == ConnectionState.Disconnecting){
                    CLog.e(TAG,"断开连接中");

                }else if (newState.getState() == ConnectionState.Reconnecting){
                    CLog.e(TAG,"重新连接中");
                }
            }
        };
    }

    public void initSignalRConfig(String configInfo){
        try {
            SignalRConfigInfo signalRConfigInfo = JsonUtil.parsData(configInfo, SignalRConfigInfo.class);
            // A config that fails to parse leaves the previous flags and connection untouched;
            // exceptions are only printed.
            if (signalRConfigInfo != null){
                isOpen = signalRConfigInfo.IsOpen;
                isEncrypt = signalRConfigInfo.IsEncrypt;
                SignalRUrl = signalRConfigInfo.Url;
                initHubConnection();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SignalRManager getInstance(Context context) {
        // Double-checked locking over the volatile field; the context is taken only from the first
        // call, and later arguments are ignored.
        if (manager == null) {
            synchronized (SignalRManager.class) {
                if (manager == null) {
                    manager = new SignalRManager(context);
                }
            }
        }
        return manager;
    }

    public void connectHub() {
        // isOpen stays 0 until initSignalRConfig reads a non-zero IsOpen, so connecting before
        // configuration does nothing.
        if (isOpen != 0) {
            try {
                if (connection == null) {
                    initHubConnection();
                }
                // If the proxy cannot be created, the method returns before registering the
                // message handler or starting the retry thread.
                hubProxy = connection.CreateHubProxy("AppHub");
            } catch (OperationApplicationException e) {
                e.printStackTrace();
                return;
            }
            hubProxy.On("receiveSystemMessage", new HubOnDataCallback() {
                @Override
                public void OnReceived(JSONArray args) {
                    CLog.e(TAG,"onReceived--" + args.toString());
                }
            });
            connectService();
        }
    }

    /**
     * 结束连接
     */
    private void stopConnectServiceTry() {
        // The flag must be set before interrupting: the interrupt only wakes the sleeping thread,
        // and the loop exits because it then sees connectFlag true.
        connectFlag = true;
        if (connectThread != null) {
            connectThread.interrupt();
        }
    }

    /**
     * 连接服务器
     */
    private void connectService() {
        connectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass counts an attempt, calls start and waits one second; the loop leaves
                // only once connectFlag is set, since an interrupt does not break it by itself.
                while (!connectFlag) {
                    // Reaching tryTime (64) sets the flag, so this pass is the last.
                    if (currentTryTime >= tryTime) {
                        connectFlag = true;
                        Thread.currentThread().interrupt();
                    }
                    //连接自增
                    currentTryTime++;

                    start();

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt during sleep ends the wait early and restores the interrupt
                        // status; the loop still exits only through connectFlag.
                        Thread.currentThread().interrupt();
                    }

                }
            }
        });
        connectThread.start();
    }

    /**
     * 开始连接
     */
    public void start() {
        CLog.e(TAG,"进入了start方法");
        // Does nothing when no connection has been configured.
        if (connection != null) {
            connection.Start();
        }
    }

    public void setLoginCmd(){
        CmdTag = CMD_LOGIN;
    }

    private String genLoginCmdStr(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Cmd", "login");
            // VersionCode comes from stored preferences, falling back to 0.0 when nothing is
            // stored.
            jsonObject.put("VersionCode", SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().NOW_APP_VERSION_NAME, "0.0"));

            JSONObject data = new JSONObject();
            data.put("UserID", LoginManager.getInstance().getUid());
            data.put("UserName", LoginManager.getInstance().getUserName());
            data.put("SessionID", LoginManager.getInstance().getSessionId());
            data.put("AppVersion", UpDateVersionUtil.getPackageVersionCode(BaseApplication.getInstance(),BaseApplication.getInstance().getPackageName()));
            data.put("AppChannel", "");//渠道号
            // The same IMEI value fills both IMEI and DeviceCode.
            data.put("IMEI", TelephoneUtil.getIMEI(BaseApplication.getInstance()));
            data.put("DeviceModel", Build.MODEL);
            data.put("DeviceCode", TelephoneUtil.getIMEI(BaseApplication.getInstance()));
            data.put("IPV64Code", "");
            data.put("UserSource", "1");
            // Data is stored as a JSON string inside the outer object, not as a nested object; if
            // any put throws, the partly filled object is still returned.
            jsonObject.put("Data", data.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void sendMsg(String strMsg) {
        if (connection != null) {
            if (isEncrypt == 1){
                try {
                    // DES encoding with the key and IV from KeyValue, applied only when the
                    // config's IsEncrypt is 1.
                    strMsg = DesUtils.encode(strMsg, KeyValue.DESkey,KeyValue.DESIV);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            List<String> values = new ArrayList<String>();
            values.add(strMsg);
            // The hub method execute receives the single message as its only argument; the reply
            // is DES-decoded under the same flag and only logged.
            hubProxy.Invoke("execute", values, new HubInvokeCallback() {
                @Override
                public void OnResult(boolean succeeded, String response) {
                    try {
                        String st;
                        if (isEncrypt == 1) {
                            st = DesUtils.decode(response, KeyValue.DESkey, KeyValue.DESIV);
                        } else {
                            st = response;
                        }
                        CLog.e(TAG,"onresult--" + st + "--b--" + succeeded);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void OnError(Exception ex) {
                    CLog.e(TAG,"onerror--" + ex.toString());
                }
            });

            // Separately sends the text execute over the raw connection, with the outcome only
            // logged.
            connection.Send("execute", new SendCallback(){
                @Override
                public void OnSent(CharSequence charSequence){
                    CLog.e(TAG,"onSent--" + charSequence.toString());
                }
                @Override
                public void OnError(final Exception e){
                    CLog.e(TAG,"onErrorSend--" + e.toString());
                }
            });
        }
    }

    public void stop(){
        CLog.e(TAG,"进入了stop方法");
        // Without a connection, stop does nothing at all, not even clearing the singleton.
        if (connection != null){
            CLog.e(TAG,"调用了stop方法");
            stopConnectServiceTry();
            connection.Stop();
            // Resets the command, drops any queued login message and clears the singleton, so the
            // next getInstance builds a fresh manager while the static config stays.
            CmdTag = -1;
            handler.removeCallbacksAndMessages(null);
            manager = null;
        }
    }
}
