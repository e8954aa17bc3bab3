package com.zalrezo.gundam.coc.donwload;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.PackageUtil;
import com.beltato.download.BaseDownloadWorker;

/**
 * COC 下载 (root 工具、渠道包) 的回调: 下载完成后安装
 */
public class CocRootDownloadCallBackImpl implements BaseDownloadWorker.DownloadCallBack {

	public CocRootDownloadCallBackImpl() {
	}

	@Override
	public void onDownloadCanceled(String downloadUrl) {
	}

	@Override
	public void onDownloadPaused(String downloadUrl) {
	}

	@Override
	public void onDownloadWorking(String downloadUrl, long allSize, long byteReaded, int percent) {
	}

	@Override
	public void onDownloadCompleted(String downloadUrl, String filePath, long fileSize) {
		PackageUtil.installApplicationNormal(BaseApplication.getInstance(), filePath);
	}

	@Override
	public void onDownloadStart(String downloadUrl, long allSize) {
	}

	@Override
	public void onDownloadWait(String downloadUrl) {
	}

	@Override
	public void onDownloadPausing(String downloadUrl) {
	}

	@Override
	public void onDownloadCanceling(String downloadUrl) {
	}

	@Override
	public void onDownloadFailed(String downloadUrl) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<CocRootDownloadCallBackImpl> CREATOR = new Parcelable.Creator<CocRootDownloadCallBackImpl>() {
		@Override
		public CocRootDownloadCallBackImpl createFromParcel(Parcel source) {
			return new CocRootDownloadCallBackImpl();
		}

		@Override
		public CocRootDownloadCallBackImpl[] newArray(int size) {
			return new CocRootDownloadCallBackImpl[size];
		}
	};
}
