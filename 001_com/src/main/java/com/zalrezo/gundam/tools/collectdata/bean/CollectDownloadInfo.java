package com.zalrezo.gundam.tools.collectdata.bean;

/**
 * 一个下载流程的开始、失败、完成三个事件编码
 */
public class CollectDownloadInfo {
    public String downloadStart;
    public String downloadFaild;
    public String downloadCompleted;
}
