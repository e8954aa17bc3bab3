package com.zalrezo.gundam.coc.view.donwload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.donwload.CocPlugDownloadHelper;
import com.zalrezo.gundam.coc.model.CocPlugInfo;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.util.MD5Util;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.intf.IDownloadView;

/**
 * COC 插件 (资源工具脚本) 的启动按钮: 未下载时下载插件, 已下载时运行
 */
public class CocPlugDownloadView extends TextView implements IDownloadView<ScriptDownloadInfo>, View.OnClickListener {

	private CocPlugDownloadHelper mClickHelper;
	private ScriptDownloadInfo mDownloadInfo;

	public CocPlugDownloadView(Context context) {
		super(context);
		init();
	}

	public CocPlugDownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mClickHelper = new CocPlugDownloadHelper(this);
		setOnClickListener(this);
	}

	public void setInfo(CocPlugInfo info) {
		String url = info.getFUrl();
		ScriptDownloadInfo downloadInfo = (ScriptDownloadInfo) BaseDownloadOperate.getDownloadInfo(getContext(), url);
		if (downloadInfo == null) {
			downloadInfo = new ScriptDownloadInfo();
			downloadInfo.setIdentification(url);
			downloadInfo.setUrl(url);
			downloadInfo.setScriptName(info.getFName());
			downloadInfo.setSaveDir(CocConstants.COC_PLUG_FILE);
			downloadInfo.setSaveName(MD5Util.MD5(url) + ".zip");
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
	public boolean checkDownloadState(ScriptDownloadInfo info) {
		return mDownloadInfo != null && info != null && mDownloadInfo.getIdentification().equals(info.getIdentification());
	}

	@Override
	public ScriptDownloadInfo getDownloadInfo() {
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
	public void setDownloadInfo(ScriptDownloadInfo info) {
		mDownloadInfo = info;
		mClickHelper.setDownloadInfo(info);
	}
}
