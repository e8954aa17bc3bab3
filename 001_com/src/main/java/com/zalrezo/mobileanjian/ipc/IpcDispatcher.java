/*
 * Routes each IpcMessage received by a ClientConnection to a handler chosen by its numeric cmd. UI
 * work goes through the service's ScriptEventHandler, script settings go into ScriptSessionHelper,
 * and key, recording, screenshot, script-message and RPC events go to callbacks held by the
 * client. The constructor immediately gathers device details, stores them in NativeConfig and
 * sends them to the peer as cmd 14. For that reason the context must be an IpcService and the
 * client must already be able to send. Command 48 runs a reflective call through Invocator and,
 * for synchronous calls, answers with the typed result.
 */
package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zalrezo.mobileanjian.ipc.interfaces.OnKeyEventListener;
import com.zalrezo.mobileanjian.ipc.interfaces.OnRecordScriptCallback;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScreenShotCallback;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptMessageCallback;
import com.zalrezo.mobileanjian.ipc.log.MetaData;
import com.zalrezo.mobileanjian.ipc.rpc.Invocator;
import com.zalrezo.mobileanjian.ipc.share.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.share.proto.IpcCommands;
import com.zalrezo.mobileanjian.ipc.stuff.NativeConfig;
import com.zalrezo.mobileanjian.ipc.utils.CLog;

public class IpcDispatcher {

    private static final String INPUT_KB_PATH_SUFFIX = "/.input.inputkb";
    private Context context = null;
    private ScriptSessionHelper scriptSession = null;
    private ClientConnection client = null;
    private ScriptEventHandler uiHandler;

    public IpcDispatcher(Context context, ClientConnection client) {
        this.context = context;
        scriptSession = new ScriptSessionHelper(this.context);
        this.client = client;
        // The cast throws ClassCastException unless the context is an IpcService.
        uiHandler = ((IpcService) this.context).getEventHandler();
        initDeviceInfo();
    }

    @SuppressWarnings("incomplete-switch")
    public void dispatch(Ipc.IpcMessage msg) {
        if (msg != null) {
            // Fetched once for cmds 19, 21 and 23. Each of those branches checks it for null.
            OnRecordScriptCallback recordCallback = client.getRecordScriptCallback();
            switch (msg.getCmd()) {
            case 4:
                // Reports the client's stored stop code and message to the UI handler as a script
                // stop.
                sendScreenInfo();
                break;
            case 6:
                handleScriptStopped(msg);
                break;
            case 14:
                handleRootStatus(msg);
                // The root flag is applied to NativeConfig before the client announces root
                // readiness.
                client.notifyRootReady();
                break;
            case 129:
                OnKeyEventListener listener = client.getKeyEventListener();
                if (listener != null) {
                    listener.onKeyEvent(msg.getArg1(0));
                }
                break;
            case 25:
                handleScreenShot(msg);
                break;
            case 32:
                handleTracePrint(msg);
                break;
            case 257:
                handleDebugMessage(msg);
                break;
            case 33:
                // The text comes from arg2[0]. The x and y positions come from arg1[0] and
                // arg1[1].
                uiHandler.showToastAt(msg.getArg2(0), msg.getArg1(0), msg.getArg1(1));
                break;
            case 34:
                scriptSession.setScriptFile(msg.getArg1(0));
                break;
            case 35:
                scriptSession.setRandomName(msg.getArg2(0));
                break;
            case 36:
                scriptSession.setLogFile(msg.getArg2(0));
                break;
            case 37:
                scriptSession.setLoopMode(msg.getArg1(0));
                break;
            case 38:
                scriptSession.setCoordinateMode(msg.getArg2(0));
                // After storing the mode, the handler replies to the peer with a message built for
                // cmd 38.
                client.send(IpcCommands.buildMessage(38));
                break;
            case 39:
                scriptSession.setRotateMode(msg.getArg2(0));
                break;
            case 40:
                // Uses text already stored on the client. x comes from arg3[0] and y from arg1[0].
                uiHandler.showToastAt(client.getToastText(), msg.getArg3(0), msg.getArg1(0));
                break;
            case 41:
                scriptSession.applyScreenShotQuality();
                break;
            case 51:
                scriptSession.applyWebCheckConfig();
                break;
            case 48:
                Object retObj;
                int errno;
                // invoke the invocator
                retObj = Invocator.invoke(msg.getPkgName(), msg.getClassName(), msg.getMethodName(), msg.getTypesList(), msg.getParamsList(), 0);
                errno = 0;
                CLog.d("retObj = " + retObj);
                CLog.d("errno = " + errno);
                // Only synchronous calls get a reply. For asynchronous ones the result is only
                // logged.
                if (msg.getIsSyncCall()) {
                    Ipc.FundType returnType = msg.getRetValue().getType();

                    Ipc.ReturnValue.Builder retValueBuilder = Ipc.ReturnValue.newBuilder().setType(returnType);
                    // The reply repeats the cmd and the request's waitId so the waiting caller can
                    // match it. Its value type comes from the request's RetValue type, not from
                    // retObj.
                    Ipc.IpcMessage.Builder responseMsgBuilder = Ipc.IpcMessage.newBuilder().setCmd(msg.getCmd()).setIsSyncCall(true).setWaitId(msg.getWaitId());
                    try {
                        // A retObj whose runtime type does not match the declared type, or a null
                        // for a boxed type, throws on cast or unboxing. That is caught below, and
                        // the reply is still sent with the value left unset.
                        switch (returnType) {
                        case VOID:
                            break;
                        case BOOLEAN:
                            retValueBuilder.setValBoolean((Boolean) retObj);
                            break;
                        case DOUBLE:
                            retValueBuilder.setValDouble((Double) retObj);
                            break;
                        case FLOAT:
                            retValueBuilder.setValFloat((Float) retObj);
                            break;
                        case INT:
                            retValueBuilder.setValInt((Integer) retObj);
                            break;
                        case LONG:
                            retValueBuilder.setValLong((Long) retObj);
                            break;
                        case STRING:
                            // A null STRING result is sent as an empty string.
                            retValueBuilder.setValString(retObj == null ? "" : (String) retObj);
                            break;
                        }
                    } catch (Throwable e) {
                        CLog.e("Illigal RETURN_TYPE");
                        e.printStackTrace();
                    }

                    // VOID replies carry no retValue at all.
                    if (returnType != Ipc.FundType.VOID) {
                        responseMsgBuilder.setRetValue(retValueBuilder.build());
                    }

                    client.send(responseMsgBuilder.build());
                }
                break;
            case 50:
                // The RPC callback is not null-checked, so it must be registered before any cmd 50
                // arrives.
                client.getRpcCallback().onRpcReturn(msg.getArg2(0));
                CLog.i(" === sync_get_cpu_info_returned....");
                break;
            case 23:
                String errMsg = msg.getArg2(0);
                if (recordCallback != null) {
                    recordCallback.onFinishRecord(errMsg);
                }
                break;
            case 21:
                int duration = msg.getArg1(0);
                if (recordCallback != null) {
                    recordCallback.onStartRecord(duration);
                }
                break;
            case 19:
                if (recordCallback != null) {
                    recordCallback.onOpenRecord();
                }
                break;
            case 64:
                uiHandler.sendUiCommand(msg.getFileData());
                break;
            case 65535:
                client.handleQuit();
                break;
            }
        }
    }

    /**
     * Index 0 of arg1 is the root pid, which is only logged. Index 1 sets the root flag, true when
     * the value is 0. With only one entry the flag is left unchanged, and entries past index 1 are
     * ignored.
     */
    private void handleRootStatus(Ipc.IpcMessage msg) {
        int sizeOfArg1 = msg.getArg1Count();
        CLog.d("[APP SERVER] size of Arg1 is " + sizeOfArg1);
        for (int i = 0; i < sizeOfArg1; i++) {
            switch (i) {
                case 0:
                    CLog.i("root pid is " + msg.getArg1(i));
                    break;
                case 1:
                    NativeConfig.setRootFlag(msg.getArg1(i) == 0);
                    break;
            }
        }
    }

    private void sendScreenInfo() {
        uiHandler.notifyScriptStopped(client.getStopCode(), client.getStopMessage());
    }

    private void handleScriptStopped(Ipc.IpcMessage msg) {
        uiHandler.notifyScriptStopped(msg.getArg1(0), msg.getArg2(0));
    }

    private void handleTracePrint(Ipc.IpcMessage msg) {
        OnScriptMessageCallback callback = client.getScriptMessageCallback();
        if (callback != null) {
            callback.onTracePrint(msg.getArg2(0));
        }
    }

    private void handleDebugMessage(Ipc.IpcMessage msg) {
        OnScriptMessageCallback callback = client.getScriptMessageCallback();
        if (callback != null) {
            callback.onDebugMessage(msg.getFileData());
        }
    }

    /**
     * arg1 must hold total, current and remaining counts. The label packs total into the upper 16
     * bits and current into the lower ones. For total 3 and current 2: 3<<16 | 2 = 196610, sent as
     * "196610". The screenshot flag is cleared before the callback runs, so the callback already
     * sees it off for the last picture.
     */
    private void handleScreenShot(Ipc.IpcMessage msg) {
        int totalPic = msg.getArg1(0);
        int currPic = msg.getArg1(1);
        int remainPic = msg.getArg1(2);
        String lable = String.valueOf(totalPic << 16 | currPic);

        OnScreenShotCallback callback = client.getScreenShotCallback();
        if (remainPic == 0) {
            client.setScreenShotting(false);
        }
        if (callback != null) {
            callback.onScreenShotDone(lable, msg.getFileData());
        }
        CLog.i("screen shot remain pic count: " + remainPic);
    }

    /**
     * The kb file path is chosen by MetaData's isAnjian flag. Null device info or brand becomes
     * "UNKNOW", while apiLevel and the SD card path are passed through as returned. NativeConfig
     * is filled before the cmd 14 message is sent.
     */
    private void initDeviceInfo() {
        // 设备信息
        String deviceInfo = scriptSession.getDeviceInfo();
        String deviceBrand = scriptSession.getDeviceBrand();
        String apiLevel = scriptSession.getApiLevel();
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String kbFile;
        if (MetaData.getInstance().isAnjian) {
            kbFile = MetaData.getInstance().packageName + "/.input.inputkb";
        } else {
            kbFile = MetaData.getInstance().packageName + "/com.zalrezo.mobileanjian.input.inputkb";
        }

        // 获取屏幕DPI
        int dpi = 0;
        if (deviceInfo == null) {
            deviceInfo = "UNKNOW";
        }
        if (deviceBrand == null) {
            deviceBrand = "UNKNOW";
        }

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // densityDpi is read from the default display's metrics.
        dpi = metrics.densityDpi;
        CLog.i("device dpi is: " + dpi);

        // 设置Native设备信息
        NativeConfig.setDeviceInfo(deviceInfo);
        NativeConfig.setDeviceBrand(deviceBrand);
        NativeConfig.setApiLevel(apiLevel);
        NativeConfig.setKbFilePath(kbFile);
        NativeConfig.setSdCardPath(sdCardPath);

        // 给root端发送APP端的设备信息
        Ipc.IpcMessage.Builder infoProtoBuilder = Ipc.IpcMessage.newBuilder().setCmd(14);
        // The loop adds the values in a fixed order. arg2 holds device info, brand, API level, kb
        // path and SD card path at indexes 0–4, and arg1 holds only the dpi.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    infoProtoBuilder.addArg2(deviceInfo);
                    infoProtoBuilder.addArg1(dpi);
                    break;
                case 1:
                    infoProtoBuilder.addArg2(deviceBrand);
                    break;
                case 2:
                    infoProtoBuilder.addArg2(apiLevel);
                    break;
                case 3:
                    infoProtoBuilder.addArg2(kbFile);
                    break;
                case 4:
                    infoProtoBuilder.addArg2(sdCardPath);
                    break;
            }
        }
        client.send(infoProtoBuilder.build());
    }
}
