/*
 * Receives the lifecycle events of an APK download and copies each one into the shared
 * BaseDownloadInfo record that DownloadWorkerSupervisor returns for the event's id, updating its
 * state object and sizes. Start, progress and failure are also sent to the rest of the app as
 * broadcasts through IntentUtil. Completion hands the saved file to the package installer. Every
 * handler that reads the record expects the supervisor to already hold an entry for that id. The
 * Parcelable part carries no fields, so a parceled callback comes back as a fresh instance with no
 * state.
 */
package com.zalrezo.gundam.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.PackageUtil;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.BaseDownloadWorker;
import com.beltato.download.kernel.BaseDownloadInfo;
import com.beltato.download.kernel.DownloadWorkerSupervisor;

public class DownloadApkCallBackImp implements BaseDownloadWorker.DownloadCallBack {

	@Override
	public void onDownloadCompleted(String id, String localFilePath, long totalSize) {
		// The record is marked downloaded before the install starts, so anyone reading it sees the
		// finished state while the installer is open.
		BaseDownloadInfo mInfo = DownloadWorkerSupervisor.getDownloadInfo(id);
		mInfo.setState(BaseDownloadStateFactory.getDownloadedState());
		PackageUtil.installApplicationNormal(BaseApplication.getInstance(), localFilePath);
		Log.i("FFF", "onDownloadCompleted");
	}

	@Override
	public void onDownloadCanceled(String id) {

	}

	@Override
	public void onDownloadFailed(String id) {
		BaseDownloadInfo mInfo = DownloadWorkerSupervisor.getDownloadInfo(id);
		// The failed state is stored before the error broadcast is sent, so a receiver that reads
		// the record already sees the failure.
		mInfo.setState(BaseDownloadStateFactory.getDownloadFailedState());
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
			IntentUtil.toRootErrorBroadcast(BaseApplication.getInstance(), 2);
		} else {
			IntentUtil.toRootErrorBroadcast(BaseApplication.getInstance(), 2);
		}
		Log.i("FFF", "onDownloadFailed");
	}

	@Override
	public void onDownloadPaused(String id) {

	}

	@Override
	public void onDownloadStart(String id, long dRange) {
		BaseDownloadInfo mInfo = DownloadWorkerSupervisor.getDownloadInfo(id);
		mInfo.setState(BaseDownloadStateFactory.getDownloadNewState());
		// dRange becomes the starting downloaded size, and broadcast code 1 marks the start, where
		// the failure handler sends code 2.
		mInfo.setdSize(dRange);
		Log.i("FFF", "onDownloadStart");
		IntentUtil.toRootErrorBroadcast(BaseApplication.getInstance(), 1);
	}

	@Override
	public void onDownloadWait(String id) {
		BaseDownloadInfo mInfo = DownloadWorkerSupervisor.getDownloadInfo(id);
		mInfo.setState(BaseDownloadStateFactory.getDownloadWaitState());
		Log.i("FFF", "onDownloadWait");
	}

	@Override
	public void onDownloadWorking(String id, long fSize, long dSize, int persent) {
		BaseDownloadInfo mInfo = DownloadWorkerSupervisor.getDownloadInfo(id);
		mInfo.setState(BaseDownloadStateFactory.getDownloadingState());
		mInfo.setdSize(dSize);
		mInfo.setfSize(fSize);
		// The percentage comes from the stored sizes. With 512 of 2048 bytes, 512.0 / 2048 = 0.25,
		// times 100 gives 25. If fSize is 0, the division gives NaN or infinity, and the int cast
		// turns these into 0 or Integer.MAX_VALUE.
		int percentInt = (int) ((float)((double)mInfo.getdSize() * 1.0 / mInfo.getfSize()) * 100);
		IntentUtil.sendRootBarBroadcast(BaseApplication.getInstance(), percentInt);
		Log.i("FFF", "onDownloadWorking");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	/**
	 * Reads nothing from the parcel, matching writeToParcel, which writes nothing.
	 */
	public DownloadApkCallBackImp(Parcel in) {

	}

	@Override
	public void onDownloadPausing(String id) {
		BaseDownloadInfo mInfo = DownloadWorkerSupervisor.getDownloadInfo(id);
		mInfo.setState(BaseDownloadStateFactory.getDownloadPausedState());
		Log.i("FFF", "onDownloadPausing");

	}

	@Override
	public void onDownloadCanceling(String id) {
		BaseDownloadInfo mInfo = DownloadWorkerSupervisor.getDownloadInfo(id);
		mInfo.setState(BaseDownloadStateFactory.getDownloadCancelingState());
		Log.i("FFF", "onDownloadCanceling");
	}

	public DownloadApkCallBackImp() {

	}

	/**
	 * Rebuilds instances through the Parcel constructor, which is what lets this callback travel
	 * inside an Intent or Bundle.
	 */
	public static final Parcelable.Creator<DownloadApkCallBackImp> CREATOR = new Parcelable.Creator<DownloadApkCallBackImp>() {
		@Override
		public DownloadApkCallBackImp createFromParcel(Parcel in) {
			DownloadApkCallBackImp result = new DownloadApkCallBackImp(in);
			return result;
		}

		@Override
		public DownloadApkCallBackImp[] newArray(int size) {
			return new DownloadApkCallBackImp[size];
		}

	};

}
