package com.beltato.download;

import android.os.Parcelable;

import com.beltato.download.kernel.BaseDownloadInfo;
import com.beltato.download.kernel.DownloadWorkerSupervisor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一个任务 (HTTP, 可从已下载处继续), 状态变化交给 DownloadWorkerSupervisor 和任务的回调
 */
public class BaseDownloadWorker implements Runnable {

    /**
     * 任务的回调, 随任务保存 (Parcelable); downloadUrl 为任务的 identification
     */
    public interface DownloadCallBack extends Parcelable {
        void onDownloadCanceled(String downloadUrl);

        void onDownloadPaused(String downloadUrl);

        void onDownloadWorking(String downloadUrl, long allSize, long byteReaded, int percent);

        void onDownloadCompleted(String downloadUrl, String filePath, long fileSize);

        void onDownloadStart(String downloadUrl, long allSize);

        void onDownloadWait(String downloadUrl);

        void onDownloadPausing(String downloadUrl);

        void onDownloadCanceling(String downloadUrl);

        void onDownloadFailed(String downloadUrl);
    }

    private final BaseDownloadInfo mInfo;
    private volatile boolean paused;

    public BaseDownloadWorker(BaseDownloadInfo info) {
        mInfo = info;
    }

    public void pause() {
        paused = true;
    }

    @Override
    public void run() {
        String id = mInfo.getIdentification();
        DownloadCallBack callBack = mInfo.getCallBack();
        HttpURLConnection conn = null;
        try {
            DownloadWorkerSupervisor.changeState(mInfo, BaseDownloadStateFactory.getDownloadConnectingState());
            File dir = new File(mInfo.getSaveDir());
            dir.mkdirs();
            File file = new File(dir, mInfo.getSaveName());
            long done = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(mInfo.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416 && done > 0 && ("bytes */" + done).equals(conn.getHeaderField("Content-Range"))) {
                mInfo.setfSize(done);
                mInfo.setdSize(done);
                if (callBack != null) {
                    callBack.onDownloadCompleted(id, file.getAbsolutePath(), done);
                }
                DownloadWorkerSupervisor.changeState(mInfo, BaseDownloadStateFactory.getDownloadedState());
                return;
            }
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLength();
            long all = length < 0 ? -1 : done + length;
            mInfo.setfSize(all);
            mInfo.setdSize(done);
            if (callBack != null) {
                callBack.onDownloadStart(id, all);
            }
            DownloadWorkerSupervisor.changeState(mInfo, BaseDownloadStateFactory.getDownloadingState());
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (paused) {
                        // 取消(DownloadWorkerSupervisor.cancel 已移除任务并给出取消的回调)时删掉已下载的部分, 状态回到新任务
                        if (DownloadWorkerSupervisor.getDownloadInfo(id) == null) {
                            file.delete();
                            DownloadWorkerSupervisor.changeState(mInfo, BaseDownloadStateFactory.getDownloadNewState());
                            return;
                        }
                        if (callBack != null) {
                            callBack.onDownloadPaused(id);
                        }
                        DownloadWorkerSupervisor.changeState(mInfo, BaseDownloadStateFactory.getDownloadPausedState());
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    mInfo.setdSize(done);
                    if (callBack != null) {
                        callBack.onDownloadWorking(id, all, done, all > 0 ? (int) (done * 100 / all) : 0);
                    }
                    DownloadWorkerSupervisor.notifyChanged(mInfo);
                }
            } finally {
                out.close();
                in.close();
            }
            mInfo.setfSize(done);
            if (callBack != null) {
                callBack.onDownloadCompleted(id, file.getAbsolutePath(), done);
            }
            DownloadWorkerSupervisor.changeState(mInfo, BaseDownloadStateFactory.getDownloadedState());
        } catch (IOException e) {
            if (callBack != null) {
                callBack.onDownloadFailed(id);
            }
            DownloadWorkerSupervisor.changeState(mInfo, BaseDownloadStateFactory.getDownloadFailedState());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            DownloadWorkerSupervisor.workerEnded(mInfo, this);
        }
    }
}
