/*
 * Callbacks for authorizing with one platform. The complete, error and cancel calls also pass an
 * int action, and complete passes string key-value data.
 */
package com.eltevan.libumeng.inf;

import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;

import java.util.Map;

public interface IUMAuthListener {
    void onStart(LIB_SHARE_MEDIA platform);

    void onComplete(LIB_SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(LIB_SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(LIB_SHARE_MEDIA platform, int action);
}
