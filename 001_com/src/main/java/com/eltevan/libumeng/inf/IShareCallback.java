/*
 * Callbacks that report a share to one platform: it starts, then ends with a result, an error or a
 * cancel.
 */
package com.eltevan.libumeng.inf;

import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;

/**
 * 分享回调
 */

public interface IShareCallback {
    void onStart(LIB_SHARE_MEDIA platform);

    void onResult(LIB_SHARE_MEDIA platform);

    void onError(LIB_SHARE_MEDIA platform, Throwable t);

    void onCancel(LIB_SHARE_MEDIA platform);
}
