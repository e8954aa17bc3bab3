/*
 * Handles clicks on the download button for a channel app whose script name serves as its Android
 * package name. When that package is installed, a click posts a CocStartAdEvent on the default
 * EventBus. Otherwise the saved file at saveDir plus saveName is handed to the installer; if no
 * file exists yet, a download is queued when the network is available. Every other download state
 * keeps the base helper's behaviour.
 */
package com.zalrezo.gundam.coc.donwload;

import com.zalrezo.gundam.coc.event.CocEvent;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.PackageUtil;
import com.beltato.download.BaseDownloadClickHelper;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.intf.IDownloadView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class CocChannelDownloadHelper extends BaseDownloadClickHelper<ScriptDownloadInfo> {

	public CocChannelDownloadHelper(IDownloadView<ScriptDownloadInfo> iDownloadView) {
		super(iDownloadView);
	}

	@Override
	public void onDownloadConnectingClick() {
		super.onDownloadConnectingClick();

	}

	@Override
	public void onDownloadedClick() {
		// The installed check comes first. A missing package gets the saved file passed to the
		// installer, and the return skips posting the start event.
		if (!PackageUtil.isPackageInstalled(mContext, mDownloadInfo.getScriptName())) {
			PackageUtil.installApplicationNormal(mContext, mDownloadInfo.getSaveDir() + mDownloadInfo.getSaveName());

			return;
		}
		EventBus.getDefault().post(new CocEvent.CocStartAdEvent(mDownloadInfo.getScriptName()));
	}

	@Override
	public void onDownloadNewClick() {

		// Checking installation before touching the file means an installed package starts
		// straight away, without another download or install.
		if (PackageUtil.isPackageInstalled(mContext, mDownloadInfo.getScriptName())) {
			EventBus.getDefault().post(new CocEvent.CocStartAdEvent(mDownloadInfo.getScriptName()));
			return;
		}
		File file = new File(mDownloadInfo.getSaveDir() + mDownloadInfo.getSaveName());
		// A finished file already on disk goes straight to the installer, so no network is needed
		// in that case.
		if (file.exists()) {
			PackageUtil.installApplicationNormal(mContext, file);
		} else {
			addNewDownloadTask();
		}
	}

	@Override
	public void onDownloadWaitClick() {
		super.onDownloadWaitClick();

	}

	@Override
	public void onDownloadingClick() {
		super.onDownloadingClick();

	}

	@Override
	public void onDownloadPausingClick() {
		super.onDownloadPausingClick();

	}

	@Override
	public void onDownloadPausedClick() {
		super.onDownloadPausedClick();

	}

	@Override
	public void onDownloadCancelingClick() {
		super.onDownloadCancelingClick();

	}

	@Override
	public void onDownloadFailedClick() {
		super.onDownloadFailedClick();

	}

	@Override
	public void onDownloadNoneClick() {
		super.onDownloadNoneClick();

	}

	/**
	 * The task is queued only when NetworkUtils reports a connection. Otherwise a toast is shown
	 * and nothing is queued, so a later click has to try again.
	 */
	private void addNewDownloadTask() {
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
		} else {
			MyToast.showToast(mContext,"无网络连接");
		}
	}

}
