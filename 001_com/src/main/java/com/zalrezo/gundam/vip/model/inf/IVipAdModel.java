package com.zalrezo.gundam.vip.model.inf;

import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * 广告点击: 外链打开, 应用下载任务
 */
public interface IVipAdModel {

    void outsideTheChain(String url);

    BaseDownloadInfo createScriptDownloadInfo(VipAdResultInfo.AdInfoEntity info);
}
