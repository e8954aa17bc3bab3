package com.drasalia.basecommonlib.download.interfaces;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 下载结果回调
 */
public interface Callback {
    void onSuccess(AppInfo appInfo);

    void onFail(AppInfo appInfo, String msg);
}
