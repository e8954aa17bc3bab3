/** Stand-in for the cloud-device (DDY) SDK: the device live stream (a plain view, no video; session calls to the backend stand-in). */
package com.zalrezo.ddysdk.device.media;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.ddy.media.bean.DdyUserInfo;
import com.zalrezo.ddy.media.media.listener.IHwySDKListener;
import com.zalrezo.ddysdk.DdyStubServer;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;

/**
 * Stand-in for the cloud-device (DDY) SDK: the device's live stream. No video is decoded; a plain
 * view stands where the stream would play, and the session calls go to the backend stand-in.
 */
public class DdyDeviceMediaHelper {
    private final Activity activity;
    private ViewGroup container;
    private TextView screen;
    private IHwySDKListener listener;
    private String pullStreamRate;
    private boolean bottomNav = true;

    public DdyDeviceMediaHelper(Activity activity) {
        this.activity = activity;
    }

    public void init(DdyUserInfo userInfo, String appKey, String sign, IHwySDKListener listener, ViewGroup container, boolean landscape) {
        this.listener = listener;
        this.container = container;
        if (container != null) {
            screen = new TextView(activity);
            screen.setBackgroundColor(Color.BLACK);
            screen.setTextColor(Color.WHITE);
            screen.setGravity(Gravity.CENTER);
            screen.setText(userInfo == null ? "" : String.valueOf(userInfo.OrderId));
            container.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The stream's bit rate (kbit/s, as text). */
    public void setPullStreamRate(String rate, DdyDeviceMediaContract.Callback callback) {
        pullStreamRate = rate;
        if (callback != null) {
            callback.success(rate);
        }
    }

    public void playMedia(long orderId, String ucid, String appKey, DdyDeviceMediaContract.Callback callback) {
        start("/ddy/media/play", orderId, ucid, callback);
    }

    public void changeMedia(long orderId, String ucid, String appKey, DdyDeviceMediaContract.Callback callback) {
        if (screen != null) {
            screen.setText(String.valueOf(orderId));
        }
        start("/ddy/media/change", orderId, ucid, callback);
    }

    private void start(String path, long orderId, String ucid, DdyDeviceMediaContract.Callback callback) {
        DdyStubServer.post(path, DdyStubServer.params("orderId", orderId, "ucid", ucid, "rate", pullStreamRate),
                (data, error) -> {
                    if (callback == null) {
                        return;
                    }
                    if (error == null) {
                        if (listener != null) {
                            listener.autoRotateScreen(1);
                        }
                        callback.success(data);
                    } else {
                        callback.failuer(DdyDeviceErrorConstants.DEVICE_NETWORK_ERROR, error);
                    }
                });
    }

    /** Sends an Android key code (3 home, 4 back, 24/25 volume, 187 recents) to the device. */
    public void doKeyEvent(long orderId, int keyCode) {
        DdyStubServer.post("/ddy/media/key", DdyStubServer.params("orderId", orderId, "keyCode", keyCode), null);
    }

    public void switchBottomNav(boolean show) {
        bottomNav = show;
    }

    public void uninit() {
        if (container != null && screen != null) {
            container.removeView(screen);
        }
        screen = null;
        listener = null;
    }
}
