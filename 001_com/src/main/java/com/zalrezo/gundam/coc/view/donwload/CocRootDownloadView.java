package com.zalrezo.gundam.coc.view.donwload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.model.CocDownloadInfo;
import com.zalrezo.gundam.model.prepara.ApkInfo;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.PackageUtil;
import com.beltato.download.BaseDownloadClickHelper;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.intf.IDownloadView;

/**
 * root 工具的下载按钮: 下载 root 工具, 下载完成后安装
 */
public class CocRootDownloadView extends TextView implements IDownloadView<CocDownloadInfo>, View.OnClickListener {

	private BaseDownloadClickHelper<CocDownloadInfo> mClickHelper;
	private CocDownloadInfo mDownloadInfo;

	public CocRootDownloadView(Context context) {
		super(context);
		init();
	}

	public CocRootDownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mClickHelper = new BaseDownloadClickHelper<CocDownloadInfo>(this) {
			@Override
			public void onDownloadedClick() {
				PackageUtil.installApplicationNormal(getContext(), mDownloadInfo.getSaveDir() + mDownloadInfo.getSaveName());
			}
		};
		setOnClickListener(this);
	}

	public void setInfo(ApkInfo info) {
		String url = info.getAppUrl();
		CocDownloadInfo downloadInfo = null;
		try {
			downloadInfo = (CocDownloadInfo) BaseDownloadOperate.getDownloadInfo(getContext(), url);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		if (downloadInfo == null) {
			downloadInfo = new CocDownloadInfo();
			downloadInfo.setIdentification(url);
			downloadInfo.setUrl(url);
			downloadInfo.setSaveDir(CocConstants.COC_FILE);
			downloadInfo.setSaveName(MD5Util.MD5(url) + ".apk");
		}
		setDownloadInfo(downloadInfo);
	}

	@Override
	public void onClick(View v) {
		if (mDownloadInfo != null) {
			mDownloadInfo.onClick(mClickHelper);
		}
	}

	@Override
	public void cancel() {
		BaseDownloadOperate.cancelDownloadTask(getContext(), mDownloadInfo);
	}

	@Override
	public boolean checkDownloadState(CocDownloadInfo info) {
		return mDownloadInfo != null && info != null && mDownloadInfo.getIdentification().equals(info.getIdentification());
	}

	@Override
	public CocDownloadInfo getDownloadInfo() {
		return mDownloadInfo;
	}

	@Override
	public BaseDownloadStateFactory.State getState() {
		return mDownloadInfo == null ? null : mDownloadInfo.getState().getState();
	}

	@Override
	public void pause() {
		BaseDownloadOperate.pauseDownloadTask(getContext(), mDownloadInfo);
	}

	@Override
	public void setDownloadInfo(CocDownloadInfo info) {
		mDownloadInfo = info;
		mClickHelper.setDownloadInfo(info);
	}
}
