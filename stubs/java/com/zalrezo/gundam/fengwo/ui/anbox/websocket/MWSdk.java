/** Stand-in for the anbox cloud-device streaming SDK: the remote device is not here, so it connects to nothing and reports the interrupted live view (LIVE_INTTERUPT_FAIL) that its caller handles. */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MWSdk {

    private static final MWSdk INSTANCE = new MWSdk();

    public static MWSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void lunchLive(Activity activity, final MWSdkInvock invock, MWYSdkBean bean) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                invock.startAppResult(MWYResultType.LIVE_INTTERUPT_FAIL);
            }
        });
    }

    public void destory() {
    }
}
