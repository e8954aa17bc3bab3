package com.zalrezo.gundam.coc.donwload;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.view.rootguidance.DownloadCallBack;

/**
 * COC 下载 (root 工具、渠道包) 的回调: 与 root 引导的下载回调相同, 下载完成后安装
 */
public class CocRootDownloadCallBackImpl extends DownloadCallBack {

	public CocRootDownloadCallBackImpl() {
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
