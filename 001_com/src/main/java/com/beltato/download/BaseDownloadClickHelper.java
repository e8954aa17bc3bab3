package com.beltato.download;

import android.content.Context;
import android.view.View;

import com.beltato.download.intf.IDownloadView;
import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * 点击下载控件: 新任务/失败开始下载, 下载中暂停, 已暂停继续
 */
public class BaseDownloadClickHelper<T extends BaseDownloadInfo> {

    protected IDownloadView<T> mDownloadView;
    protected T mDownloadInfo;
    protected Context mContext;

    public BaseDownloadClickHelper(IDownloadView<T> downloadView) {
        mDownloadView = downloadView;
        if (downloadView instanceof View) {
            mContext = ((View) downloadView).getContext();
        }
    }

    public T getDownloadInfo() {
        return mDownloadInfo;
    }

    public void setDownloadInfo(T downloadInfo) {
        mDownloadInfo = downloadInfo;
    }

    public void onDownloadNoneClick() {
    }

    public void onDownloadNewClick() {
        BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadWaitClick() {
        BaseDownloadOperate.pauseDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadConnectingClick() {
        BaseDownloadOperate.pauseDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadingClick() {
        BaseDownloadOperate.pauseDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadPausingClick() {
    }

    public void onDownloadPausedClick() {
        BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadCancelingClick() {
    }

    public void onDownloadedClick() {
    }

    public void onDownloadFailedClick() {
        BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
    }
}
