package com.drasalia.basecommonlib.download.interfaces;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 下载按钮按记录刷新显示
 */
public interface IUpdateDownloadButton {
    void updateStatus(AppInfo appInfo);
}
