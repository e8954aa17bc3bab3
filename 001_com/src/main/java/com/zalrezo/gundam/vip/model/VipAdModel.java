package com.zalrezo.gundam.vip.model;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.model.download.VipAdDownloadCallBack;
import com.zalrezo.gundam.vip.model.inf.IVipAdModel;
import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * 广告点击的处理
 */
public class VipAdModel implements IVipAdModel {

    /**
     * 用外部浏览器打开广告链接
     */
    @Override
    public void outsideTheChain(String url) {
        IntentUtil.toOutOfBrowser2(BaseApplication.getInstance(), url);
    }

    /**
     * 广告应用的下载任务 (以下载地址区分, 保存为 包名.apk)
     */
    @Override
    public BaseDownloadInfo createScriptDownloadInfo(VipAdResultInfo.AdInfoEntity info) {
        ScriptDownloadInfo downloadInfo = new ScriptDownloadInfo();
        downloadInfo.setIdentification(info.JumpUrl);
        downloadInfo.setUrl(info.JumpUrl);
        downloadInfo.setScriptName(String.valueOf(info.AdId));
        downloadInfo.setSaveDir(Constants.APK_FILE);
        downloadInfo.setSaveName(info.PackageName + ".apk");
        downloadInfo.setCallBack(new VipAdDownloadCallBack());
        return downloadInfo;
    }
}
