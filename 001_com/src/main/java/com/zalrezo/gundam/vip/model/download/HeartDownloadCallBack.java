/*
 * A download callback that writes a log line, under the tag "FFF", for progress and for completion
 * and ignores every other event. It holds no fields, so writeToParcel has nothing to write.
 */
package com.zalrezo.gundam.vip.model.download;

import android.os.Parcel;
import android.util.Log;

import com.beltato.download.BaseDownloadWorker;

public class HeartDownloadCallBack implements BaseDownloadWorker.DownloadCallBack {
    @Override
    public void onDownloadStart(String identification, long total) {

    }

    @Override
    public void onDownloadWait(String identification) {

    }

    @Override
    public void onDownloadWorking(String identification, long total, long current, int percent) {
        // The same fixed message is logged on every progress report; the byte counts and the
        // percent are not included.
        Log.i("FFF", "onDownloadWorking=");
    }

    @Override
    public void onDownloadPausing(String identification) {

    }

    @Override
    public void onDownloadPaused(String identification) {

    }

    @Override
    public void onDownloadCanceling(String identification) {

    }

    @Override
    public void onDownloadCanceled(String identification) {

    }

    @Override
    public void onDownloadCompleted(String identification, String orderfullpath, long currenttime) {
        // The saved file path and the finish time are not used; the log line only marks that the
        // download ended.
        Log.i("FFF", "onDownloadCompleted");
    }

    @Override
    public void onDownloadFailed(String identification) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
