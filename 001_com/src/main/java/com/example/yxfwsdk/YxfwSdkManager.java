/*
 * Wraps the YGJSdk singleton behind one lazily created manager that forwards app requests to the
 * SDK's business object. initfw hands the SDK its settings and an error callback, and keeps the
 * context that this callback later uses for its toast. Each request method issues one asynchronous
 * SDK call and adapts the SDK's callback into one of the small interfaces declared at the end, so
 * callers only see success, error or a waiting state. loglist keeps the latest log list that
 * getLog received.
 */
package com.example.yxfwsdk;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.base.util.ToastUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlanor.ygjsdk.ISdkCallback;
import com.lanlanor.ygjsdk.SettingConfig;
import com.lanlanor.ygjsdk.YGJSdk;
import com.lanlanor.ygjsdk.busin.enity.LogInfo;
import com.lanlanor.ygjsdk.busin.enity.reponse.YGJBaseAppReponse;
import com.lanlanor.ygjsdk.http.base.CgHttpError;

import java.io.File;
import java.util.List;

public class YxfwSdkManager {
    /**
     * Set only by initfw and read by the SDK error callback, so that toast uses the context from
     * the latest initfw call.
     */
    private Context mContext;
    /**
     * Volatile so that, under the double-checked locking below, another thread never sees a partly
     * constructed instance.
     */
    private static volatile YxfwSdkManager manager;

    private YxfwSdkManager() {
    }

    public static YxfwSdkManager getInstance() {
        if (manager == null) {
            synchronized (YxfwSdkManager.class) {
                // Second check inside the lock stops two threads that both passed the outer check
                // from each creating an instance.
                if (manager == null) {
                    manager = new YxfwSdkManager();
                }
            }
        }
        return manager;
    }

    public void initfw(Context context, final String imei) {
        mContext = context;
        // The anonymous SettingConfig answers the SDK's queries with the given imei plus fixed
        // values; imei is final so the anonymous class can capture it.
        YGJSdk.getInstance().init(context, new SettingConfig() {
            @Override
            public String getIMEI() {
                return imei;
            }

            @Override
            public String getPackageName() {
                return "com.zalrezo.gundam";
            }

            @Override
            public String getAppkey() {
                return "YOUR_APP_KEY";
            }

            @Override
            public String AppSign() {
                return "YOUR_APP_SIGN";

            }

            @Override
            public String getSDKVersionCode() {
                return "312";
            }

            @Override
            public String getSDKVersion() {
                return "3.1.2";
            }

            @Override
            public String getSSPath() {
                // Rebuilt on each call from the external storage root, with three nested
                // directories and a trailing separator.
                return Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "fengwo" + File.separatorChar + "ss" + File.separatorChar;
            }
        }, new ISdkCallback.IYGJSdk() {

            @Override
            public void errorCallback(long id, int i, String s) {
                // The id argument is not logged; only the code and message are, and the code is
                // also shown in the toast.
                Log.e("视频流出错", "i==" + i + "   s:" + s);
                ToastUtil.showToast(mContext, "连接设备失败" + i);
            }

            @Override
            public void liveConnectSuccess(String deviceid) {

            }
        });

    }

    public void tolive(Context context, String id, int type, String title, String back) {
        // Arguments pass straight through to the SDK; the log line runs once the call returns, not
        // when the screen opens.
        YGJSdk.getInstance().buildBusiness().toLiveActivity(context, id, type, title, back);
        Log.e("tolive", "进入可视化");
    }


    public void startgame(Context context, String userid, String orderid, String imei, int appid, String packname, boolean is, final StartgameCallback callback) {

        // The SDK call takes packname and appid before userid, orderid and imei, a different order
        // from this method's parameters.
        YGJSdk.getInstance().buildBusiness().requestInstallUrl(context, packname, appid, userid, orderid, imei, is, new ISdkCallback.IInstallApp() {
            @Override
            public void success(Integer status, String url) {
                Log.e("视频流出错", "InstallUrl成功" + status);
                // Only status 7 counts as ready and delivers the url; any other success status,
                // e.g. 3, is treated as still installing and calls waitpop instead.
                if (status == 7) {
                    callback.success(url);
                } else {
                    Log.e("视频流出错", "正在安装" + status);
                    callback.waitpop();
                }

            }

            @Override
            public void failuer(int status, String url) {
                Log.e("视频流出错", "InstallUrl失败" + url);
                ToastUtils.showShort("设备启动失败，请稍后重试");
                callback.error();
            }
        });
    }

    //sdk 销毁
    public void destorys() {
        YGJSdk.getInstance().destory();
    }

    //停止辅助
    public void stopgame(String orderid, String userid, final RequestCallback back) {
        // onFail's code is dropped; only its message reaches the caller.
        YGJSdk.getInstance().buildBusiness().stopScript(orderid, userid, new ISdkCallback.IStopScript() {
            @Override
            public void onSuccess() {
                back.success();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e("视频流出错", "停止辅助" + msg);
                back.error(msg);
            }
        });
    }


    /**
     * Static and shared; replaced only when getLog gets a response with non-null Data, and left
     * unchanged otherwise.
     */
    public static List<LogInfo> loglist;


    public static String imei;

    //  获取 日志列表
    public void getLog(String orderid, String userid, final LogCallBack back) {
        // The SDK takes userid before orderid, the reverse of this method's parameters.
        YGJSdk.getInstance().buildBusiness().requestOrderLogs(userid, orderid, new ISdkCallback.IRequest<YGJBaseAppReponse<List<LogInfo>>>() {


            @Override
            public void onSuccess(YGJBaseAppReponse<List<LogInfo>> listYGJBaseAppReponse) {
                // A null response, null Data or an HTTP error all end in showpop(null), so
                // implementations of LogCallBack must accept null.
                if (listYGJBaseAppReponse != null && listYGJBaseAppReponse.Data != null) {
                    loglist = listYGJBaseAppReponse.Data;
                    back.showpop(loglist);
                } else {

                    back.showpop(null);
                }
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                back.showpop(null);
            }
        });

    }

    // 选择渠道
    public void chooseGage(long channid, long gameid, String orderid, String userid, final RequestCallback callback) {
        Log.e("选择渠道", "chooseGage  channid  " + channid + "=======gameid  " + gameid + "====orderid  " + orderid + "====userid  " + userid);
        // The raw IRequest type leaves the success payload as Object; it is ignored and the caller
        // gets a plain success.
        YGJSdk.getInstance().buildBusiness().requestChangeChannel(channid, gameid, orderid, userid, new ISdkCallback.IRequest() {
            @Override
            public void onSuccess(Object o) {
                callback.success();
                Log.e("选择渠道", "成功");
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                callback.error(cgHttpError.errorMsg);
                Log.e("选择渠道", "失败");
            }
        });
    }

    public void changeDevice(String orderid, String ydid, final RequestCallback callback) {
        // Same adaptation as chooseGage: payload ignored, errorMsg passed to error.
        YGJSdk.getInstance().buildBusiness().requestChangeDev(orderid, ydid, new ISdkCallback.IRequest() {
            @Override
            public void onSuccess(Object o) {
                callback.success();
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                callback.error(cgHttpError.errorMsg);
            }
        });
    }

    /**
     * 游戏 重置
     */
    public void reset(String orderid, String userid, final RequestCallback callback) {
        YGJSdk.getInstance().buildBusiness().requestReset(orderid, userid, new ISdkCallback.IRequest() {
            @Override
            public void onSuccess(Object o) {
                // The payload is cast to the response type only to log its Msg before reporting
                // success.
                YGJBaseAppReponse<List<LogInfo>> listYGJBaseAppReponse = (YGJBaseAppReponse<List<LogInfo>>) o;
                Log.e("视频流出错", "重置成功" + listYGJBaseAppReponse.Msg);

                callback.success();
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                Log.e("视频流出错", "重置失败" + cgHttpError.errorMsg);

                callback.error(cgHttpError.errorMsg);
            }
        });
    }


    public void reboot(String orderid, String userid, final RequestCallback callback) {
        YGJSdk.getInstance().buildBusiness().requestReboot(orderid, userid, new ISdkCallback.IRequest() {
            @Override
            public void onSuccess(Object o) {
                // Same cast as in reset, used only for logging.
                YGJBaseAppReponse<List<LogInfo>> listYGJBaseAppReponse = (YGJBaseAppReponse<List<LogInfo>>) o;
                Log.e("视频流出错", "重启成功" + listYGJBaseAppReponse.Msg);
                callback.success();
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                Log.e("视频流出错", "重启失败" + cgHttpError.errorMsg);
                callback.error(cgHttpError.errorMsg);
            }
        });
    }


    public void getCutimg(String userid, String deviceid, final CutImgCallBack callback) {

        // Fixed sizes passed as the sw and sh arguments of the screenshot request, whatever the
        // device.
        long sw = 730;
        long sh = 999;

        YGJSdk.getInstance().buildBusiness().requestScreencap(userid, deviceid, sw, sh, new ISdkCallback.IScreenShot() {

            @Override
            public void updateScreenCap(long l, byte[] bytes) {
                // The long argument is ignored; only the image bytes reach the caller.
                callback.success(bytes);
            }

            @Override
            public void updateScreenCapFailure(int error, String msg) {
                // The error code and message are dropped, so callers cannot tell failures apart.
                callback.error();
            }
        });
    }

    public interface CutImgCallBack {
        void success(byte[] byt);

        void error();
    }

    public interface LogCallBack {
        void showpop(List<LogInfo> listlog);
    }

    public interface RequestCallback {
        void success();

        void error(String message);
    }

    /**
     * Three outcomes of startgame: success with the url once status is 7, waitpop for any other
     * success status, and error on SDK failure.
     */
    public interface StartgameCallback {
        void success(String url);

        void error();

        void waitpop();
    }


}
