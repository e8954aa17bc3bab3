package com.zalrezo.gundam.fengwo.ui.view.gamevoucher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.VoucherListInfo;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.util.PackageUtil;

/**
 * 代金券游戏的下载按钮: 已安装时显示"打开"
 */
public class GameVoucherDownloadBtn extends TextView {

    private DownloadApkInfo mDownloadInfo;

    public GameVoucherDownloadBtn(Context context) {
        super(context);
    }

    public GameVoucherDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfo(DownloadApkInfo downloadInfo, VoucherListInfo info, boolean isDetail) {
        this.mDownloadInfo = downloadInfo;
        setText(PackageUtil.isPackageInstalled(getContext(), info.PackageName) ? R.string.fw_open_game : R.string.fw_download_game);
    }
}
