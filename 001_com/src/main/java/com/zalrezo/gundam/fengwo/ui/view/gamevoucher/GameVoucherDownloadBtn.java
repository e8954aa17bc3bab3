package com.zalrezo.gundam.fengwo.ui.view.gamevoucher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.fengwo.bean.VoucherListInfo;
import com.zalrezo.gundam.fengwo.ui.view.CrackGamesDownloadBtn;
import com.zalrezo.gundam.manager.DownloadApkManager;
import com.zalrezo.gundam.manager.EventManager;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.http.HttpConstants;

import java.util.Map;

/**
 * 代金券游戏的下载按钮: 与破解游戏的相同, 下载成功后通知服务器 (VOUCHERS_DOWNLOADED_NOTIFY)
 */
public class GameVoucherDownloadBtn extends CrackGamesDownloadBtn {

    private long mGameId;

    public GameVoucherDownloadBtn(Context context) {
        super(context);
    }

    public GameVoucherDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfo(DownloadApkInfo downloadInfo, VoucherListInfo info, boolean isDetail) {
        this.mGameId = info.GameId;
        setInfo(downloadInfo, info.PackageName);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mReceiver.registerReceiver(getContext(), new IntentFilter(DownloadApkManager.DOWNLOAD_ROOT_APK_ACTION));
    }

    @Override
    protected void onDetachedFromWindow() {
        mReceiver.unregisterReceiver();
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadApkInfo info = (DownloadApkInfo) intent.getSerializableExtra("dowdinfo_key");
            if (info != null && mDownloadInfo != null && info.getDownloadStatue() == DownloadStatueEnum.INSTALL
                    && info.getUrl().equals(mDownloadInfo.getUrl())) {
                downloadedNotify();
            }
        }
    };

    private void downloadedNotify() {
        Map<String, String> params = new BaseRequestInfoData().getParams();
        params.put("GameId", String.valueOf(mGameId));
        new EventManager(getContext()).requestEventPost(HttpConstants.VOUCHERS_DOWNLOADED_NOTIFY, getContext(), params);
    }
}
