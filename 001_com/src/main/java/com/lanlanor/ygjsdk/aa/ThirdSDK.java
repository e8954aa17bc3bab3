/*
 * Wraps a cloud-device SDK for one order. init opens a video session into a given layout and
 * passes connection, error and rotation events to a live callback; initSocket opens a command
 * channel whose presenter sendCommMsg writes to. installApp, screenShot, resetDev and rebootDev
 * first look for the order's details in the ThirdManager cache, and on a miss they fetch the
 * details and store them. stopScript opens a short-lived channel on each call. The isRun and
 * isSocketRun flags make callbacks that arrive after destory do nothing. Order ids come in as
 * strings and are parsed with Long.valueOf, which throws NumberFormatException on non-numeric
 * text.
 */
package com.lanlanor.ygjsdk.aa;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.zalrezo.ddy.media.bean.DdyUserInfo;
import com.zalrezo.ddy.media.media.ActionCode;
import com.zalrezo.ddy.media.media.listener.IHwySDKListener;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandContract;
import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandHelper;
import com.zalrezo.ddysdk.device.media.DdyDeviceMediaContract;
import com.zalrezo.ddysdk.device.media.DdyDeviceMediaHelper;
import com.zalrezo.ddysdk.order.DdyOrderContract;
import com.zalrezo.ddysdk.order.DdyOrderHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.bean.OrderInfoRespone;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;
import com.lanlanor.ygjsdk.ISdkCallback;
import com.lanlanor.ygjsdk.aa.config.YXFWSDKFileConfig;
import com.lanlanor.ygjsdk.vedio.control.IYGJSDKLiveCallback;

/**
 * 多多云sdk
 **/

public class ThirdSDK {

    private final static String TAG = "ThirdSDK";

    /**
     * Created only in init. setDefinition returns early while this is null, but playMedia and the
     * key methods call it directly, so init must run first.
     */
    private DdyDeviceMediaHelper hwyManager;
    /**
     * The command-channel presenter that initSocket connected most recently. A newer connection
     * replaces it, and destory sets it back to null; sendCommMsg does nothing while it is null.
     */
    private DdyDeviceExCommandContract.IPresenter operaSendMsgPresenter;
    /**
     * Set true by init and false by destory. The init listener callbacks and playMedia's failure
     * handler check it, so events that arrive after destory never reach the live callback. The
     * setDefinition callbacks do not check it.
     */
    private boolean isRun; //业务开关
    /**
     * Set by initSocket and cleared by destory. A command channel that connects after destory is
     * closed in onConnected instead of being stored.
     */
    private boolean isSocketRun;
    /**
     * Channels that stopScript has connected and that have not yet answered or failed. A
     * CopyOnWriteArrayList lets destory iterate over it while stopScript callbacks remove entries.
     * destory closes only the entries it removes itself, so an entry that a callback has already
     * removed is skipped there.
     */
    private final List<DdyDeviceExCommandContract.IPresenter> stopScriptPresenters = new CopyOnWriteArrayList<>();

    /**
     * Sent with every order-detail, media, reset and reboot request, together with the numeric
     * order id.
     */
    private String UCID = "YOUR_UCID";

    /**
     * 发送命令接口
     **/
    private DdyDeviceExCommandHelper exCommandHelper;

    /**
     * SDK回调接口
     **/
    private IThirdSdkCallback.ISendMsgCallback iSendMsgCallback;


    public ThirdSDK() {
        exCommandHelper = new DdyDeviceExCommandHelper();
    }


    /**
     * isRun is set before the helper is built, so callbacks that fire during init pass the gate.
     * root is handed to the helper as the layout for the video.
     */
    public void init(Context context, String myOrderId, final IYGJSDKLiveCallback callback, LinearLayout root) {

        isRun = true;

        hwyManager = new DdyDeviceMediaHelper(context);

        // getUserInfo packs the parsed order id and UCID; the anonymous listener forwards SDK
        // events to callback.
        hwyManager.init(getUserInfo(Long.valueOf(myOrderId), UCID), new IHwySDKListener() {
            @Override
            public void actionCodeCallback(int code, String s) {
                // The helper can still deliver events after destory; they are dropped here.
                if(!isRun) {
                    return;
                }
                Log.d(TAG, "actionCodeCallback()".concat(" code:" + code).concat(" value:" + s));
                //1.8001 连接成功
                if (code == 8001) {
                    callback.liveConnectSuccess(s);
                } else {
                    String errMsg = "actionCodeCallback - code[" + code + "],value:{" + s + "}";
                    YXFWSDKFileConfig.writeDdyMsgToFile(errMsg);
                    if (ActionCode.isErrExitAction(code)) {
                        callback.errorCallback(code,"[actionCodeCallback]" + s);
                    }
                }
            }

            @Override
            public void upFps(String fps) {
                // Frame-rate and ping reports are only logged and are not forwarded to the live
                // callback.
                Log.d(TAG, "upFps()".concat(" fps:" + fps));

            }

            @Override
            public void upPing(String pingRtt) {
                Log.d(TAG, "upPing()".concat(" pingRtt:" + pingRtt));
            }

            @Override
            public void autoRotateScreen(int rotate) {
                if(!isRun) {
                    return;
                }
                Log.d(TAG, "autoRotateScreen()".concat(" rotate:" + rotate));
                // The rotation value is forwarded unchanged.
                callback.autoRotateScreen(rotate);
            }
        }, root);
    }


    /**
     * Needs init to have run. Success is ignored. A failure reports err.ordinal(), the enum's
     * position, as the error code, after the message is written to the log file.
     */
    public void playMedia(String myOrderId, final IYGJSDKLiveCallback callback) {
        hwyManager.playMedia(Long.valueOf(myOrderId), UCID, new DdyDeviceMediaContract.Callback() {
            @Override
            public void success(Object o) {
            }
            @Override
            public void failuer(DdyDeviceErrorConstants err, String msg) {
                if(!isRun) {
                    return;
                }
                String errMsg = "playMedia - failuer[" + err + "],value:{" + msg + "}";
                YXFWSDKFileConfig.writeDdyMsgToFile(errMsg);
                callback.errorCallback(err.ordinal(),"[playMedia]" + msg);
            }
        });
    }

    /**
     * 设置清晰度
     *
     * @param rate 0 为 1500，1 为 3000
     **/
    public void setDefinition(final int rate, String myOrderId, final IThirdSdkCallback.IUpdateDefinitionCallback callback) {

        // Before init this returns without calling callback at all.
        if (hwyManager == null) {
            return;
        }

        // Example: rate 0 sets "1500" and rate 1 sets "3000". For rate 2, setPullStreamRate is
        // skipped, but changeMedia below still runs with whatever rate was set earlier.
        if (rate == 0) {
            hwyManager.setPullStreamRate("1500");
        } else if (rate == 1) {
            hwyManager.setPullStreamRate("3000");
        }

        // changeMedia reloads the stream for the order so the new pull rate takes effect. callback
        // may be null, and failures report err.ordinal().
        hwyManager.changeMedia(Long.valueOf(myOrderId), UCID,new DdyDeviceMediaContract.Callback() {
            @Override
            public void success(Object o) {
                if (callback != null) {
                    callback.onSucess();
                }
            }
            @Override
            public void failuer(DdyDeviceErrorConstants err, String msg) {
                if (callback != null) {
                    callback.onFail(err.ordinal(), msg);
                }
            }
        });
    }


    /**
     * Fetches the order details, then initializes the shared exCommandHelper with them. The
     * connected presenter arrives later in onConnected. The listener callbacks use the
     * iSendMsgCallback parameter captured here.
     */
    public void initSocket(final String myOrderId,final IThirdSdkCallback.ISendMsgCallback iSendMsgCallback) {

        // The constructor already creates the helper; this only recreates it if it is null.
        if (exCommandHelper == null) {
            exCommandHelper = new DdyDeviceExCommandHelper();
        }
        this.iSendMsgCallback = iSendMsgCallback;
        isSocketRun = true;

        // The helper needs the order details, so a failed lookup ends the call. That failure
        // reports err.value(), not the ordinal, with a suffix added to msg.
        DdyOrderHelper.getInstance().requestOrderDetail(Long.valueOf(myOrderId), UCID, new DdyOrderContract.TCallback<DdyOrderInfo>() {
            @Override
            public void onFail(DdyOrderErrorConstants err, String msg) {
                String desc = "发送命令多多云回调 - onFail - myOrderId:["+myOrderId+"],s["+msg+"]";
                YXFWSDKFileConfig.writeDdyMsgToFile(desc);
                iSendMsgCallback.onFail(err.value(),msg + " 获取订单IP地址失败");
            }
            @Override
            public void onSuccess(DdyOrderInfo result) {
                OrderInfoRespone orderInfoRespone = (OrderInfoRespone) result;
                exCommandHelper.init(result, new DdyDeviceExCommandContract.Callback() {
                    @Override
                    public void onSended(DdyDeviceExCommandContract.IPresenter iPresenter) {
                        String desc = "发送命令多多云回调 - onSended - myOrderId:["+myOrderId+"]";
                        YXFWSDKFileConfig.writeDdyMsgToFile(desc);
                    }

                    @Override
                    public void onConnected(DdyDeviceExCommandContract.IPresenter iPresenter) {
                        String desc = "发送命令多多云回调 - onConnected - myOrderId:["+myOrderId+"]";
                        YXFWSDKFileConfig.writeDdyMsgToFile(desc);
                        // destory ran while the channel was connecting, so this channel is closed
                        // and not kept.
                        if (!isSocketRun) {
                            iPresenter.uninit();
                            return;
                        }
                        // A new connection closes the previous presenter before replacing it. The
                        // same presenter connecting again is not closed.
                        if (operaSendMsgPresenter != null && operaSendMsgPresenter != iPresenter) {
                            operaSendMsgPresenter.uninit();
                        }
                        operaSendMsgPresenter = iPresenter;
                        if (iSendMsgCallback != null) {
                            iSendMsgCallback.onConnected();
                        }
                    }

                    @Override
                    public void onFailure(DdyDeviceExCommandContract.IPresenter iPresenter, String s) {
                        String desc = "发送命令多多云回调 - onFailure - myOrderId:["+myOrderId+"]";
                        YXFWSDKFileConfig.writeDdyMsgToFile(desc);
                        if (iSendMsgCallback != null) {
                            // Channel failures always report the fixed code 500 with the SDK's
                            // text. operaSendMsgPresenter is left unchanged.
                            iSendMsgCallback.onFail(500, s);
                        }
                    }

                    @Override
                    public void onMessage(DdyDeviceExCommandContract.IPresenter iPresenter, String s, String s1) {
                        String desc = "发送命令多多云回调 - onMessage - myOrderId:["+myOrderId+"],s["+s+"],s1:["+s1+"]";
                        YXFWSDKFileConfig.writeDdyMsgToFile(desc);
                        if (iSendMsgCallback != null) {
                            // Each incoming message is passed through as its two strings, s and
                            // s1, after it is written to the log file.
                            iSendMsgCallback.onSucess(s, s1);
                        }
                    }

                    @Override
                    public void onClosed(DdyDeviceExCommandContract.IPresenter iPresenter, String s) {
                        String desc = "发送命令多多云回调 - onClosed - myOrderId:["+myOrderId+"],s["+s+"]";
                        // Closing is only logged. operaSendMsgPresenter keeps its reference, so
                        // sendCommMsg still goes to it afterwards.
                        YXFWSDKFileConfig.writeDdyMsgToFile(desc);
                    }
                });
            }
        });
    }

    /**
     * 销毁SDK
     **/
    public void destory() {
        // After this, queued media callbacks are ignored. The media helper from init, the
        // command-channel presenter from initSocket and any connected channels still open from
        // stopScript are released here.
        isRun = false;
        // Cleared together with isRun, so a command channel still connecting is closed in
        // onConnected.
        isSocketRun = false;

        if (hwyManager != null) {
            hwyManager.uninit();
        }

        if (operaSendMsgPresenter != null) {
            operaSendMsgPresenter.uninit();
            operaSendMsgPresenter = null;
        }
        for (DdyDeviceExCommandContract.IPresenter presenter : stopScriptPresenters) {
            // remove returns false when a stopScript callback has already taken the presenter, so
            // that presenter is not closed a second time here.
            if (stopScriptPresenters.remove(presenter)) {
                presenter.uninit();
            }
        }
    }

    public void keyBack(String myOrderId)
    {
        // Needs init to have run. The order id is parsed and the key value is passed unchanged to
        // doKeyEvent. keyHome and keyMenu follow the same pattern with their own values.
        hwyManager.doKeyEvent(Long.valueOf(myOrderId), 4);
    }

    public void keyHome(String myOrderId)
    {
        hwyManager.doKeyEvent(Long.valueOf(myOrderId), 3);
    }

    public void keyMenu(String myOrderId)
    {
        hwyManager.doKeyEvent(Long.valueOf(myOrderId), 187);
    }

    /**
     * Builds the user-info holder that init passes to the media helper. Only OrderId and UCID are
     * set.
     */
    public DdyUserInfo getUserInfo(long orderId, String ucId) {
        DdyUserInfo userInfo = new DdyUserInfo();
        userInfo.OrderId = orderId;
        userInfo.UCID = ucId;
        return userInfo;
    }

    /**
     * 发送通讯消息
     *
     * @param key   消息键
     * @param value 消息内容
     **/
    public void sendCommMsg(String key, String value) {
        // Before a channel connects, or after destory, the message is dropped without any error.
        // Nothing is queued.
        if (operaSendMsgPresenter != null) {
            operaSendMsgPresenter.sendMsg(key, value);
        }
    }

    /**
     * Each call is independent. It always fetches the order details, skipping the ThirdManager
     * cache, builds its own helper, and sends the key "stop" with an empty value once connected.
     */
    public void stopScript(final String myOrderId,final ISdkCallback.IStopScript iStopScript)
    {
        DdyOrderHelper.getInstance().requestOrderDetail(Long.valueOf(myOrderId), UCID, new DdyOrderContract.TCallback<DdyOrderInfo>() {
            @Override
            public void onFail(DdyOrderErrorConstants err, String msg) {
                iStopScript.onFail(err.value(),msg + " 获取订单IP地址失败");
            }
            @Override
            public void onSuccess(DdyOrderInfo result) {
                OrderInfoRespone orderInfoRespone = (OrderInfoRespone) result;
                DdyDeviceExCommandHelper ddyDeviceExCommandHelper = new DdyDeviceExCommandHelper();
                ddyDeviceExCommandHelper.init(orderInfoRespone, new DdyDeviceExCommandContract.Callback() {

                    @Override
                    public void onSended(DdyDeviceExCommandContract.IPresenter iPresenter) {

                    }

                    @Override
                    public void onConnected(DdyDeviceExCommandContract.IPresenter iPresenter) {
                        // Tracked before sending, so that destory can close the channel if no
                        // reply ever arrives.
                        stopScriptPresenters.add(iPresenter);
                        iPresenter.sendMsg("stop","");
                    }

                    @Override
                    public void onFailure(DdyDeviceExCommandContract.IPresenter iPresenter, String s) {
                        // Failure reports code 1, and the channel is dropped from tracking and
                        // closed.
                        iStopScript.onFail(1,s);
                        stopScriptPresenters.remove(iPresenter);
                        iPresenter.uninit();
                    }

                    @Override
                    public void onMessage(DdyDeviceExCommandContract.IPresenter iPresenter, String s, String s1) {
                        // Only a reply whose key is "stop" counts as success. Any reply ends the
                        // channel, so a different key closes it without calling iStopScript.
                        if("stop".equals(s)) {
                            iStopScript.onSuccess();
                        }
                        stopScriptPresenters.remove(iPresenter);
                        iPresenter.uninit();
                    }

                    @Override
                    public void onClosed(DdyDeviceExCommandContract.IPresenter iPresenter, String s) {

                    }
                });

            }
        });
    }

    public void requestInstallUrl(final String url, final String myOrderId,final String pkg, final boolean isInstalledRun, final ISdkCallback.IInstallApp iInstallApp) {

        // A cached entry for this string id skips the network lookup. On a miss the fetched
        // details are stored under the same string id before the install runs.
        DdyOrderInfo ddyOrderInfo = ThirdManager.getInstance().get(myOrderId);
        if(ddyOrderInfo == null) {
            DdyOrderHelper.getInstance().requestOrderDetail(Long.valueOf(myOrderId), UCID, new DdyOrderContract.TCallback<DdyOrderInfo>() {
                @Override
                public void onFail(DdyOrderErrorConstants err, String msg) {
                    Log.i("MyContrlVedio","ThirdSdk - requestInstallUrl-onFail:" + msg + ",code:" + err.value());
                    iInstallApp.failuer(err.value(), msg);
                }

                @Override
                public void onSuccess(DdyOrderInfo result) {
                    Log.i("MyContrlVedio","ThirdSdk - requestInstallUrl-onSuccess:" + result.OrderId);
                    ThirdManager.getInstance().put(myOrderId, result);
                    installApp(result, url, pkg, isInstalledRun, iInstallApp);
                }
            });
        } else {
            installApp(ddyOrderInfo, url, pkg, isInstalledRun, iInstallApp);
        }
    }

    private void installApp(final DdyOrderInfo ddyOrderInfo, final String url, final String pkg, final boolean isInstalledRun, final ISdkCallback.IInstallApp iInstallApp) {
        // Asks for the state of pkg on the device. Example: for "6" the caller gets success(6,
        // orderId) first, then an install from url starts, and if that install fails, failuer
        // follows. For "7" the app is launched, and a launch failure is only logged. "4" and "5"
        // only report success. Any other string leads to no callback at all. Failure codes here
        // are err.ordinal().
        DdyDeviceCommandHelper.getInstance().getInstallState(ddyOrderInfo, pkg, new DdyDeviceCommandContract.Callback<String>() {
            @Override
            public void failuer(DdyDeviceErrorConstants err, String msg) {
                Log.i("MyContrlVedio","ThirdSdk - installApp-failuer:" + msg + ",ddyDeviceErrorConstants:" + err.name());
                iInstallApp.failuer(err.ordinal(),msg);
            }

            @Override
            public void success(String s) {
                Log.i("MyContrlVedio","ThirdSdk - installApp-success:" + s);
                if("4".equals(s)) {
                    iInstallApp.success(4,"" + ddyOrderInfo.OrderId);
                } else if("5".equals(s)) {
                    iInstallApp.success(5,"" + ddyOrderInfo.OrderId);
                } else if("6".equals(s)) {
                    iInstallApp.success(6,"" + ddyOrderInfo.OrderId);
                    DdyDeviceCommandHelper.getInstance().installApp(ddyOrderInfo, url, pkg, isInstalledRun, new DdyDeviceCommandContract.Callback<Integer>() {
                        @Override
                        public void success(Integer result) {

                        }

                        @Override
                        public void failuer(DdyDeviceErrorConstants err, String msg) {
                            Log.i("MyContrlVedio","ThirdSdk - installApp -6-failuer:" + msg + ",ddyDeviceErrorConstants:" + err.name());
                            iInstallApp.failuer(err.ordinal(),msg);
                        }
                    });
                } else if("7".equals(s)) {
                    iInstallApp.success(7,"" + ddyOrderInfo.OrderId);
                    DdyDeviceCommandHelper.getInstance().runApp(ddyOrderInfo, pkg, null, new DdyDeviceCommandContract.Callback<Integer>() {
                        @Override
                        public void success(Integer result) {

                        }

                        @Override
                        public void failuer(DdyDeviceErrorConstants err, String msg) {
                            Log.i("MyContrlVedio","ThirdSdk - installApp -7-failuer:" + msg + ",ddyDeviceErrorConstants:" + err.name());
                        }
                    });
                }
            }
        });
    }

    public void screenShot(final String myOrderId, final long width, final long height, final ISdkCallback.IScreenShot iScreenShot) {
        // Same cache-then-fetch pattern as requestInstallUrl; a failed lookup reports err.value().
        DdyOrderInfo ddyOrderInfo = ThirdManager.getInstance().get(myOrderId);
        if(ddyOrderInfo == null) {
            DdyOrderHelper.getInstance().requestOrderDetail(Long.valueOf(myOrderId), UCID, new DdyOrderContract.TCallback<DdyOrderInfo>() {
                @Override
                public void onFail(DdyOrderErrorConstants err, String msg) {
                    iScreenShot.updateScreenCapFailure(err.value(),msg);
                }
                @Override
                public void onSuccess(DdyOrderInfo result) {
                    ThirdManager.getInstance().put(myOrderId, result);
                    shotCap(width,height,result,iScreenShot);
                }
            });
        } else {
            shotCap(width,height,ddyOrderInfo,iScreenShot);
        }
    }

    private void shotCap(long width, long height,DdyOrderInfo ddyOrderInfo,final ISdkCallback.IScreenShot iScreenShot) {
        // width and height are passed through unchanged to screencap. The image bytes arrive later
        // in updateScreenCap with the order id.
        DdyDeviceCommandHelper.getInstance().screencap(ddyOrderInfo, width, height,
                new DdyDeviceCommandContract.ScreenCap.IView() {
                    @Override
                    public void updateScreenCap(long orderId, byte[] data) {
                        Log.d(TAG, "updateScreenCap");
                        iScreenShot.updateScreenCap(orderId,data);
                    }
                    @Override
                    public void updateScreenCapFailure(long orderId, DdyDeviceErrorConstants err, String msg) {
                        Log.d(TAG, "updateScreenCapFailure"
                                .concat("orderid= " + orderId)
                                .concat(" errcode= " + err.name())
                                .concat(" msg: " + msg));
                        // Every capture failure reports the fixed code 201, whatever err is; err
                        // only appears in the log.
                        int code = 201;
                        iScreenShot.updateScreenCapFailure(code,msg);
                    }
                });
    }

    public void resetDev(final String myOrderId,final ISdkCallback.IResetDev iResetDev) {
        // Same cache-then-fetch pattern. The reset uses the numeric OrderId from the details, not
        // the parsed string.
        DdyOrderInfo ddyOrderInfo = ThirdManager.getInstance().get(myOrderId);
        if(ddyOrderInfo == null) {
            DdyOrderHelper.getInstance().requestOrderDetail(Long.valueOf(myOrderId), UCID, new DdyOrderContract.TCallback<DdyOrderInfo>() {
                @Override
                public void onFail(DdyOrderErrorConstants err, String msg) {
                    iResetDev.onFail(err.value(),msg);
                }
                @Override
                public void onSuccess(DdyOrderInfo result) {
                    ThirdManager.getInstance().put(myOrderId, result);
                    thirdResetDev(result.OrderId,iResetDev);
                }
            });
        } else {
            thirdResetDev(ddyOrderInfo.OrderId,iResetDev);
        }

    }

    private void thirdResetDev(long orderId,final ISdkCallback.IResetDev iResetDev) {

        // A reset failure reports err.ordinal(), while a failed lookup in resetDev reports
        // err.value(). The same callback can therefore receive codes from two different numbering
        // schemes.
        DdyOrderHelper.getInstance().requestOrderReset(orderId, UCID, new DdyOrderContract.Callback() {
            @Override
            public void onFail(DdyOrderErrorConstants err, String msg) {
                String desc = "".concat(" code="+err.value()).concat(" msg="+msg);
                iResetDev.onFail(err.ordinal(),msg);
            }
            @Override
            public void onSuccess(Object result) {
                iResetDev.onSuccess();
            }
        });
    }

    public void rebootDev(final String myOrderId,final ISdkCallback.IRebootDev iRebootDev) {
        // Same cache-then-fetch pattern as resetDev, with the numeric OrderId taken from the
        // details.
        DdyOrderInfo ddyOrderInfo = ThirdManager.getInstance().get(myOrderId);
        if(ddyOrderInfo == null) {
            DdyOrderHelper.getInstance().requestOrderDetail(Long.valueOf(myOrderId), UCID, new DdyOrderContract.TCallback<DdyOrderInfo>() {
                @Override
                public void onFail(DdyOrderErrorConstants err, String msg) {
                    iRebootDev.onFail(err.value(),msg);
                }
                @Override
                public void onSuccess(DdyOrderInfo result) {
                    ThirdManager.getInstance().put(myOrderId, result);
                    thirdRebootDev(result.OrderId,iRebootDev);
                }
            });
        } else {
            thirdRebootDev(ddyOrderInfo.OrderId,iRebootDev);
        }

    }

    private void thirdRebootDev(long orderId,final ISdkCallback.IRebootDev iRebootDev) {
        // As in thirdResetDev, a failure reports err.ordinal(); onSuccess ignores result.
        DdyOrderHelper.getInstance().requestOrderReboot(orderId, UCID, new DdyOrderContract.Callback() {
            @Override
            public void onFail(DdyOrderErrorConstants err, String msg) {
                String desc = "".concat(" code="+err.value()).concat(" msg="+msg);
                iRebootDev.onFail(err.ordinal(),msg);
            }
            @Override
            public void onSuccess(Object result) {
                iRebootDev.onSuccess();
            }
        });
    }
}
