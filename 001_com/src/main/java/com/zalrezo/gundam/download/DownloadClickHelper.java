package com.zalrezo.gundam.download;

import android.content.Context;

import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.model.ScriptPathInfo;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;
import com.beltato.download.BaseDownloadClickHelper;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.intf.IDownloadView;

import java.io.IOException;

/**
 * 脚本运行按钮的点击: 脚本已下载时解压并交给 ScriptService 运行, 否则下载 (下载完成后由 DownloadCallBackImpl 运行)
 */
public class DownloadClickHelper extends BaseDownloadClickHelper<ScriptDownloadInfo> {

    public DownloadClickHelper(IDownloadView<ScriptDownloadInfo> downloadView) {
        super(downloadView);
    }

    @Override
    public void onDownloadNewClick() {
        down();
    }

    @Override
    public void onDownloadedClick() {
        down();
    }

    @Override
    public void onDownloadFailedClick() {
        down();
    }

    private void down() {
        if (!runScript(mContext, mDownloadInfo)) {
            BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
        }
    }

    /**
     * 运行已下载的脚本: 解压目录为下载地址的 MD5 (ScriptService 的 md5_down_url_key)
     *
     * @return 没有脚本文件 (未下载或压缩包损坏) 时为 false
     */
    public static boolean runScript(Context context, ScriptDownloadInfo info) {
        String dirName = MD5Util.MD5(info.getUrl());
        String folder = ScriptPathInfo.SCRIPT_FILE_PATH + dirName;
        if (!FileUtils.isFileExits(folder)) {
            String zipPath = info.getSaveDir() + info.getSaveName();
            if (!FileUtils.isFileExits(zipPath)) {
                return false;
            }
            try {
                Util.upZipFile(zipPath, folder);
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.delFile(zipPath);
                FileUtils.delFile(folder);
                return false;
            }
        }
        IntentUtil.toScriptService(context, info.getInfo(), dirName, ScriptService.RUN_SCRIPT);
        return true;
    }
}
