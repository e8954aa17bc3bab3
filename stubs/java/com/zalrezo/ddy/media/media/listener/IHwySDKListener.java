/** Stand-in for the cloud-device (DDY) SDK: events of a running device stream. */
package com.zalrezo.ddy.media.media.listener;

import com.zalrezo.ddysdk.order.base.bean.NoticeSyncInfo;

public interface IHwySDKListener {
    void upClipboard(String s);

    void upNoticeSyncInfo(NoticeSyncInfo noticeSyncInfo);

    void upTraffic(long up, long down);

    void upFps(String fps);

    void upFrameTime(long time);

    void upPing(String ping);

    void actionCodeCallback(int code, String msg);

    void autoRotateScreen(int rotate);
}
