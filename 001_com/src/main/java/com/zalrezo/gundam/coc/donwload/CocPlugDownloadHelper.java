/*
 * Handles clicks on the plugin download button, routing both the downloaded and the new state
 * through down(). The plugin's unpacked location is COC_PLUG_FILE followed by the MD5 of the
 * download URL. isDownload looks for that location, extracts a saved archive into it when one
 * exists, and reports whether a download is still needed. down() then either asks the script
 * service to start the plugin or queues a download. The remaining states keep the base helper's
 * behaviour.
 */
package com.zalrezo.gundam.coc.donwload;

import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.model.CocPlugInfo;
import com.zalrezo.gundam.coc.model.CocTjScriptInfo;
import com.zalrezo.gundam.coc.service.CocServiceHelper;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.manager.PreparaLoadManager;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.NetworkUtils;
import com.beltato.download.BaseDownloadClickHelper;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.intf.IDownloadView;

import java.io.IOException;
import java.util.zip.ZipException;

public class CocPlugDownloadHelper extends BaseDownloadClickHelper<ScriptDownloadInfo> {

	public CocPlugDownloadHelper(IDownloadView<ScriptDownloadInfo> iDownloadView) {
		super(iDownloadView);
	}

	@Override
	public void onDownloadConnectingClick() {
		super.onDownloadConnectingClick();

	}

	@Override
	public void onDownloadedClick() {
		down();
	}

	@Override
	public void onDownloadNewClick() {
		down();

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

	public void down() {

		// A false result means the unpacked location now exists, either from before or just
		// extracted. A start request of type 1 pointing at it is therefore sent to the script
		// service with COC_SCRIPT_START.
		if (!isDownload(mDownloadInfo)) {
			CocTjScriptInfo cocTjScriptInfo = new CocTjScriptInfo();
			cocTjScriptInfo.setType(1);
			// This must build the same prefix plus MD5 of the URL that isDownload checks and
			// extracts to. Otherwise the service would be pointed at a different location than the
			// one prepared.
			cocTjScriptInfo.setPath(CocConstants.COC_PLUG_FILE + MD5Util.MD5(mDownloadInfo.getUrl()));

			CocPlugInfo cocPlugInfo = null;
			// Any failure reading the first preload function entry, such as missing preload data
			// or an empty list, is printed and leaves cocPlugInfo null. The start request is then
			// sent without a ScriptRunTJRequestInfo.
			try {
				cocPlugInfo = PreparaLoadManager.getInstance().getCocPrepara().getFunctionList().get(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (cocPlugInfo != null) {
				com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo info = new ScriptRunTJRequestInfo(
						cocPlugInfo.getMTwitterInfo());
				cocTjScriptInfo.setScriptRunTJRequestInfo(info);
			}

			IntentUtil.toScriptService(mContext, cocTjScriptInfo, CocServiceHelper.COC_SCRIPT_START);
		} else {

			// True from isDownload covers both a missing archive and one that failed to extract.
			// In both cases a fresh download is queued, subject to the network check.
			addNewDownloadTask();
		}
	}

	private void addNewDownloadTask() {
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
		} else {
			MyToast.showToast(mContext,"无网络连接");
		}
	}

	// Returns true when the plugin still has to be downloaded; unzips an existing archive otherwise.
	private boolean isDownload(ScriptDownloadInfo info) {
		// Defaults to false, so an already existing unpacked location skips every file step below
		// and means no download.
		boolean result = false;
		String path = CocConstants.COC_PLUG_FILE + MD5Util.MD5(info.getUrl());
		boolean isExist = FileUtils.isFileExits(path);

		if (!isExist) {

			// Any leftover partial ".temp" file is deleted before checking for the finished
			// archive.
			String tmpPath = info.getSaveDir() + info.getSaveName() + ".temp";
			FileUtils.delFile(tmpPath);

			String zipPath = info.getSaveDir() + info.getSaveName();
			if (FileUtils.isFileExits(zipPath)) {
				try {
					// The archive is extracted into the MD5-named location. If it throws
					// ZipException or IOException, the archive is deleted and true is returned, so
					// down() downloads it again.
					Util.upZipFile(zipPath, path);
				} catch (ZipException e) {
					e.printStackTrace();
					FileUtils.delFile(zipPath);
					result = true;
				} catch (IOException e) {
					e.printStackTrace();
					FileUtils.delFile(zipPath);
					result = true;
				}
			} else {
				// No archive on disk means the plugin has to be downloaded.
				result = true;
			}

		}
		return result;
	}

}
