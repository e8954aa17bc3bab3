package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.manager.DownloadApkManager;
import com.zalrezo.gundam.manager.DownloadGameApkManager;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.util.PackageUtil;

/**
 * 破解游戏的下载按钮: 已安装时显示"打开"; 点击打开游戏、安装已下载的包或开始下载 (下载中不重复下载)
 */
public class CrackGamesDownloadBtn extends TextView implements View.OnClickListener {

    protected DownloadApkInfo mDownloadInfo;
    private String mPackageName;

    public CrackGamesDownloadBtn(Context context) {
        super(context);
    }

    public CrackGamesDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfo(DownloadApkInfo downloadInfo, CrackGameInfo info, boolean isDetail) {
        setInfo(downloadInfo, info.PackageName);
    }

    protected void setInfo(DownloadApkInfo downloadInfo, String packageName) {
        this.mDownloadInfo = downloadInfo;
        this.mPackageName = packageName;
        setText(PackageUtil.isPackageInstalled(getContext(), packageName) ? R.string.fw_open_game : R.string.fw_download_game);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DownloadGameApkManager manager = DownloadGameApkManager.getInstance();
        DownloadStatueEnum statue = manager.downloadStatue(mDownloadInfo.getUrl(), mPackageName);
        if (statue == DownloadStatueEnum.OPEN) {
            manager.openApk(mPackageName, "");
        } else if (statue == DownloadStatueEnum.INSTALL) {
            manager.downloadComplete(mDownloadInfo.getUrl(), mPackageName, "");
        } else if (statue != DownloadStatueEnum.DOWNLOAD) {
            DownloadApkManager.getInstance().startDownload(mDownloadInfo);
        }
    }
}
