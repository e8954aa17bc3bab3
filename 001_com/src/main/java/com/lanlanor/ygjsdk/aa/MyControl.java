/*
 * Forwards device-control calls from the app to a single ThirdSDK object that it creates lazily
 * and shares across calls. screenShot, resetDev, rebootDev and stopScript first look up the
 * platform order id cached in YGJSDKDevManager under the app order id. When none is cached, they
 * issue a start request, cache the returned DDYOrderId and then forward, reporting code 201 if the
 * request fails or returns no data. requestInstallUrl always issues the start request. playMedia,
 * setDefinition, the key methods and initOther never create ThirdSDK, so a creating method such as
 * init must run first.
 */
package com.lanlanor.ygjsdk.aa;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.lanlanor.ygjsdk.ISdkCallback;
import com.lanlanor.ygjsdk.SettingConfig;
import com.lanlanor.ygjsdk.aa.config.YXFWSDKFileConfig;
import com.lanlanor.ygjsdk.busin.enity.StartInfo;
import com.lanlanor.ygjsdk.busin.enity.reponse.YGJBaseAppReponse;
import com.lanlanor.ygjsdk.busin.repository.YGJStartRepository;
import com.lanlanor.ygjsdk.http.base.CgHttpError;
import com.lanlanor.ygjsdk.live.ui.ac.YGJSDKVisualControl;
import com.lanlanor.ygjsdk.live.ui.manager.YGJSDKDevManager;
import com.lanlanor.ygjsdk.vedio.control.IYGJSDKLiveCallback;

public class MyControl {

    public static final String TAG = "MyContrlVedio";

    public ISdkCallback.IYGJSdk getYgjSdk() {
        return ygjSdk;
    }

    public void setYgjSdk(ISdkCallback.IYGJSdk ygjSdk) {
        this.ygjSdk = ygjSdk;
    }

    /**
     * Only stored and read through the getter and setter here; destory resets it to null.
     */
    private ISdkCallback.IYGJSdk ygjSdk;

    /**
     * Shared by every forwarding method; created on first need by init or the order-id methods,
     * and set to null only by destory.
     */
    private ThirdSDK thirdSDK;


    private SettingConfig settingConfig;

    public SettingConfig getSettingConfig() {
        return settingConfig;
    }

    public void setSettingConfig(SettingConfig settingConfig) {
        this.settingConfig = settingConfig;
    }

    /**
     * Creates ThirdSDK only if absent, so calling init again reuses the same object and just hands
     * it the new context, order id, callback and layout.
     */
    public void init(Context context, String ddyOrderId, IYGJSDKLiveCallback yGJSDKLiveCallback, LinearLayout linearLayout) {
        if (thirdSDK == null) {
            thirdSDK = new ThirdSDK();
        }

        thirdSDK.init(context, ddyOrderId, yGJSDKLiveCallback, linearLayout);

    }


    /**
     * Forwards directly; thirdSDK must already exist from init or another creating method.
     */
    public void playMedia(String url, IYGJSDKLiveCallback yGJSDKLiveCallback) {
        thirdSDK.playMedia(url, yGJSDKLiveCallback);
    }


    public void setDefinition(int level, String orderId, IThirdSdkCallback.IUpdateDefinitionCallback callback) {
        thirdSDK.setDefinition(level, orderId, callback);
    }


    /**
     * The key methods pass the platform order id straight through, with no cache lookup or start
     * request.
     */
    public void keyBack(String ddyOrderId) {
        thirdSDK.keyBack(ddyOrderId);
    }

    public void keyHome(String ddyOrderId) {
        thirdSDK.keyHome(ddyOrderId);
    }

    public void keyMenu(String ddyOrderId) {
        thirdSDK.keyMenu(ddyOrderId);
    }

    /**
     * Sets up the messaging socket for the given platform order id; the callback receives
     * connected, success with file name and message, or failure.
     */
    public void initOther(String ddyOrderId, IThirdSdkCallback.ISendMsgCallback callback) {
        thirdSDK.initSocket(ddyOrderId, callback);
    }

    /**
     * w and h reach ThirdSDK unchanged; a failed or empty start request is reported through
     * updateScreenCapFailure with code 201.
     */
    public void screenShot(String orderId, String token, final long w, final long h, final ISdkCallback.IScreenShot iScreenShot) {

        if (thirdSDK == null) {
            thirdSDK = new ThirdSDK();
        }

        // Use the cached device order id, or fetch it with a start request when none is cached
        String ddyOrderId = YGJSDKDevManager.getInstance().get(orderId);

        // TextUtils.isEmpty treats both null and "" as a cache miss, so either one leads to a
        // start request.
        if (TextUtils.isEmpty(ddyOrderId)) {

            YGJStartRepository repository = new YGJStartRepository();
            repository.requestStart(orderId, token, new ISdkCallback.IRequest<YGJBaseAppReponse<StartInfo>>() {
                @Override
                public void onSuccess(YGJBaseAppReponse<StartInfo> data) {

                    // Both the response and its Data must be non-null; otherwise the caller gets
                    // code 201 instead of a forwarded call.
                    if (data != null && data.Data != null) {
                        // Concatenating with an empty string turns the id into text, e.g. an id of
                        // 12345 becomes "12345".
                        String ddyOrderId = data.Data.DDYOrderId + "";
                        // Caching before forwarding means a later call for the same orderId takes
                        // the else branch and reaches ThirdSDK at once.
                        YGJSDKDevManager.getInstance().put(orderId, ddyOrderId);
                        thirdSDK.screenShot(ddyOrderId, w, h, iScreenShot);
                    } else {
                        iScreenShot.updateScreenCapFailure(201,
                                "start 截图获取到空信息");
                    }
                }

                @Override
                public void onError(CgHttpError cgHttpError) {
                    iScreenShot.updateScreenCapFailure(201,
                            "start 截图获取失败");
                }
            });

        } else {
            thirdSDK.screenShot(ddyOrderId, w, h, iScreenShot);
        }

    }

    /**
     * Same lookup-then-start flow as screenShot, with failures sent to iResetDev.onFail with code
     * 201.
     */
    public void resetDev(String orderId, String token, final ISdkCallback.IResetDev iResetDev) {

        if (thirdSDK == null) {
            thirdSDK = new ThirdSDK();
        }

        String ddyOrderId = YGJSDKDevManager.getInstance().get(orderId);

        if (TextUtils.isEmpty(ddyOrderId)) {

            YGJStartRepository repository = new YGJStartRepository();
            repository.requestStart(orderId, token, new ISdkCallback.IRequest<YGJBaseAppReponse<StartInfo>>() {
                @Override
                public void onSuccess(YGJBaseAppReponse<StartInfo> data) {

                    if (data != null && data.Data != null) {
                        String ddyOrderId = data.Data.DDYOrderId + "";
                        YGJSDKDevManager.getInstance().put(orderId, ddyOrderId);
                        thirdSDK.resetDev(ddyOrderId, iResetDev);
                    } else {
                        iResetDev.onFail(201,
                                "start 重置设备获取到空信息");
                    }
                }

                @Override
                public void onError(CgHttpError cgHttpError) {
                    iResetDev.onFail(201,
                            "start 重置设备获取失败");
                }
            });

        } else {
            thirdSDK.resetDev(ddyOrderId, iResetDev);
        }
    }


    /**
     * Same flow again, for a device reboot, with failures sent to rebootDev.onFail.
     */
    public void rebootDev(String orderId, String token, final ISdkCallback.IRebootDev rebootDev) {

        if (thirdSDK == null) {
            thirdSDK = new ThirdSDK();
        }

        String ddyOrderId = YGJSDKDevManager.getInstance().get(orderId);

        if (TextUtils.isEmpty(ddyOrderId)) {

            YGJStartRepository repository = new YGJStartRepository();
            repository.requestStart(orderId, token, new ISdkCallback.IRequest<YGJBaseAppReponse<StartInfo>>() {
                @Override
                public void onSuccess(YGJBaseAppReponse<StartInfo> data) {

                    if (data != null && data.Data != null && data.Data != null) {
                        String ddyOrderId = data.Data.DDYOrderId + "";
                        YGJSDKDevManager.getInstance().put(orderId, ddyOrderId);
                        thirdSDK.rebootDev(ddyOrderId, rebootDev);
                    } else {
                        rebootDev.onFail(201,
                                "start 重启设备获取到空信息");
                    }
                }

                @Override
                public void onError(CgHttpError cgHttpError) {
                    rebootDev.onFail(201,
                            "start 重启设备获取失败");
                }
            });

        } else {
            thirdSDK.rebootDev(ddyOrderId, rebootDev);
        }
    }


    /**
     * Unlike the other device methods, this one ignores any cached id and always requests start,
     * since it needs GameInstallUrl from the response as well as the platform order id.
     */
    public void requestInstallUrl(Context context, String desc, int gameType, String orderId, String token, String gamePck, boolean isInstalledRun, final ISdkCallback.IInstallApp iInstallApp) {
        if (thirdSDK == null) {
            thirdSDK = new ThirdSDK();
        }


        // orderId must be a decimal number string, because Long.valueOf throws
        // NumberFormatException otherwise, before any request is sent.
        YGJSDKDevManager.getInstance().init(Long.valueOf(orderId), gameType, token);

        YGJStartRepository repository = new YGJStartRepository();
        repository.requestStart(orderId, token, new ISdkCallback.IRequest<YGJBaseAppReponse<StartInfo>>() {
            @Override
            public void onSuccess(YGJBaseAppReponse<StartInfo> data) {

                if (data != null && data.Data != null) {
                    String ddyOrderId = data.Data.DDYOrderId + "";
                    YGJSDKDevManager.getInstance().put(orderId, ddyOrderId);
                    // Wraps the caller's callback so the success index is logged before it is
                    // passed on; failures pass through unchanged.
                    thirdSDK.requestInstallUrl(data.Data.GameInstallUrl, ddyOrderId, gamePck, isInstalledRun, new ISdkCallback.IInstallApp() {
                        @Override
                        public void success(Integer index, String desc) {
                            Log.i(MyControl.TAG, "requestInstallUrl-onScurss:" + index);
                            index.intValue();

                            iInstallApp.success(index,desc);

                        }

                        @Override
                        public void failuer(int code, String errorMsg) {
                            iInstallApp.failuer(code,errorMsg);
                        }
                    });
                } else {
                    Log.i(MyControl.TAG, "requestInstallUrl-onScurss:start获取到空信息");
                    iInstallApp.failuer(201, "onSuccess start获取到空信息");
                }
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                Log.i(MyControl.TAG, "requestInstallUrl-error:" + cgHttpError.getMessage());
                // Every start failure maps to code 201; the HTTP error text reaches only the log.
                iInstallApp.failuer(201, "onError start设备获取失败");
            }
        });


    }


    /**
     * Opens the visual control screen directly; it neither uses ThirdSDK nor looks up an id.
     */
    public void toLiveActivity(Context context, String orderId, int gameType, String token, String url) {
        YGJSDKVisualControl.toYGJSDKVisualControl(context, gameType, orderId, token, url);

    }


    /**
     * Same lookup-then-start flow as screenShot, for stopping a script, with failures sent to
     * iStopScript.onFail.
     */
    public void stopScript(String orderId, String token, final ISdkCallback.IStopScript iStopScript) {
        if (thirdSDK == null) {
            thirdSDK = new ThirdSDK();
        }


        String ddyOrderId = YGJSDKDevManager.getInstance().get(orderId);

        if (TextUtils.isEmpty(ddyOrderId)) {

            YGJStartRepository repository = new YGJStartRepository();
            repository.requestStart(orderId, token, new ISdkCallback.IRequest<YGJBaseAppReponse<StartInfo>>() {
                @Override
                public void onSuccess(YGJBaseAppReponse<StartInfo> data) {

                    if (data != null && data.Data != null) {
                        String ddyOrderId = data.Data.DDYOrderId + "";
                        YGJSDKDevManager.getInstance().put(orderId, ddyOrderId);
                        thirdSDK.stopScript(ddyOrderId, iStopScript);
                    } else {
                        iStopScript.onFail(201,
                                "start 停止脚本获取到空信息");
                    }
                }

                @Override
                public void onError(CgHttpError cgHttpError) {
                    iStopScript.onFail(201,
                            "start 停止脚本获取失败");
                }
            });

        } else {
            thirdSDK.stopScript(ddyOrderId, iStopScript);
        }

    }


    /**
     * Appends the file name and message, tagged with the device manager's current orderId, to the
     * message file first, then sends the pair through ThirdSDK, creating it if needed.
     */
    public void sendDevMsg(String FileName, String msg) {
        YXFWSDKFileConfig.writeDdyMsgToFile(
                "orderid:[" + YGJSDKDevManager.getInstance().orderId +
                        "]可视化 - devReturnMsg.sendDevMsg[" + FileName + "],param:{" + msg + "}");

        if (thirdSDK == null) {
            thirdSDK = new ThirdSDK();
        }

        thirdSDK.sendCommMsg(FileName, msg);
    }

    /**
     * Tears down ThirdSDK but keeps the reference, so later calls reuse the same object; destory
     * also drops it.
     */
    public void quitVitual() {
        if (thirdSDK != null) {
            thirdSDK.destory();
        }
    }

    /**
     * Afterwards the next creating method builds a fresh ThirdSDK, while methods that never create
     * one find it null.
     */
    public void destory() {
        if (thirdSDK != null) {
            thirdSDK.destory();
        }
        thirdSDK = null;
        ygjSdk = null;
    }

    private MyControl() {

    }

    public static MyControl getInstance() {
        return MyControl.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, which creates the
     * single instance lazily.
     */
    public static class SingletonHolder {
        private static final MyControl INSTANCE = new MyControl();
    }
}
