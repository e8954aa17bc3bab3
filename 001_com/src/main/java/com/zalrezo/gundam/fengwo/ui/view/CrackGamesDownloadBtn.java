package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.util.PackageUtil;

/**
 * 破解游戏的下载按钮: 已安装时显示"打开"
 */
public class CrackGamesDownloadBtn extends TextView {

    private DownloadApkInfo mDownloadInfo;

    public CrackGamesDownloadBtn(Context context) {
        super(context);
    }

    public CrackGamesDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfo(DownloadApkInfo downloadInfo, CrackGameInfo info, boolean isDetail) {
        this.mDownloadInfo = downloadInfo;
        setText(PackageUtil.isPackageInstalled(getContext(), info.PackageName) ? R.string.fw_open_game : R.string.fw_download_game);
    }
}
