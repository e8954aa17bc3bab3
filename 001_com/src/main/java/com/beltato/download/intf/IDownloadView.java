package com.beltato.download.intf;

import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * 显示一个下载任务的控件
 */
public interface IDownloadView<T extends BaseDownloadInfo> {

    void cancel();

    boolean checkDownloadState(T info);

    T getDownloadInfo();

    BaseDownloadStateFactory.State getState();

    void pause();

    void setDownloadInfo(T info);
}
