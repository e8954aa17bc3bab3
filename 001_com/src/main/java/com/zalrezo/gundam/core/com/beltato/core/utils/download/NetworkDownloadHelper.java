/*
 * Downloads one URL into a file and can resume a partial one. run asks the server for bytes from
 * downloadedCount onward, writes them at that offset with RandomAccessFile, and reports progress,
 * completion, storage failures and errors through IDownloadCallbackListener. Other threads stop a
 * running download by setting one of four volatile flags (pause, cancel, close, disconnect). The
 * read loop checks them after each read of up to 1024 bytes, and compeleteDownLoadHelper then
 * reports which flags were set and closes the streams. None of the flags are cleared here, so they
 * must be reset through the setters before a helper runs again.
 */
package com.zalrezo.gundam.core.com.beltato.core.utils.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkDownloadHelper implements Runnable {
    public static final String TAG = "NetworkDownloadHelper";

    private String downloadUrl;
    private String tag;
    private String savePath;
    private IDownloadCallbackListener callbackListener;
    /**
     * Bytes already in the save file. run uses it as the Range start and the seek offset and adds
     * each chunk to it, so setting it before run resumes a partial file.
     */
    long downloadedCount;
    /**
     * Starts as the length the server reports, then becomes the full file total in run. It is -1
     * while the server gives no length, until the stream ends and it takes the byte count.
     */
    private int contentLength;
    private boolean isDownloading;
    private volatile boolean isIntercept;
    private volatile boolean isPause;
    private volatile boolean isClose = false;
    private volatile boolean isDisconnexion;
    /**
     * Minimum milliseconds between progress callbacks; downloadProgressChange fires only once more
     * than this has passed.
     */
    private long interval = 1000L;
    private long intervalStartTimeMillis;
    /**
     * Bytes read since the current progress window began; they are turned into speed and reset
     * when the window ends.
     */
    private long downloadedSizeInInterval;
    long downloadedTempCount = 0L;
    double speed;
    int progress;

    /**
     * 获取下载地址
     * 
     * @return
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * 设置下载地址
     * 
     * @param downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 获取当前下载状态
     * 
     * @return
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * 获取当前Tag值
     * 
     * @return
     */
    public String getTag() {
        return tag;
    }

    /**
     * 设置tag值
     * 
     * @param tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 获取保存路径
     * 
     * @return
     */
    public String getSavePath() {
        return savePath;
    }

    /**
     * 获取下载监听
     * 
     * @return
     */
    public IDownloadCallbackListener getOnDownloadProgressListener() {
        return callbackListener;
    }

    /**
     * 设置下载监听
     * 
     * @param callbackListener
     */
    public void setOnDownloadProgressListener(IDownloadCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * 设置保存路径
     * 
     * @param savePath
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * 获取文件总长度
     * 
     * @return
     */
    public int getContentLength() {
        return contentLength;
    }

    /**
     * 设置文件总长度
     * 
     * @param contentLength
     */
    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    /**
     * 获取已经下载的值
     * 
     * @return
     */
    public long getDownloadedCount() {
        return downloadedCount;
    }

    /**
     * 设置下载的值
     * 
     * @param downloadedCount
     */
    public void setDownloadedCount(long downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    /**
     * 获取进度回调间隔（毫秒）
     * 
     * @return
     */
    public long getInterval() {
        return interval;
    }

    /**
     * 设置进度回调间隔（毫秒）
     * 
     * @param interval
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * <p>
     * 设置当前下载线程变为等待下载标志位
     * </p>
     */
    public void setWaitDownloadHelper() throws Exception {
        callbackListener.onWaitDownloadHelper(tag);
    }

    /**
     * <p>
     * 执行下载，从已下载的位置继续写入保存文件
     * </p>
     */
    @Override
    public void run() {
        InputStream inputStream =null;
        RandomAccessFile randomAccessFile = null;
        HttpURLConnection httpURLConnection = null;
        try {
            isDownloading = true;
            URL url = new URL(downloadUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Asks only for bytes from downloadedCount onward, e.g. bytes=500- after 500 saved
            // bytes; a server that honours it replies 206 with the remaining length.
            httpURLConnection.setRequestProperty("RANGE", "bytes=" + downloadedCount + "-");
            httpURLConnection.connect();
            contentLength = httpURLConnection.getContentLength();
            // A plain 200 reply carries the whole body, so writing starts again from the beginning.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                downloadedCount = 0L;
            }
            // Without a listener nothing is read or written: the method only connects and then
            // falls through to finally.
            if (callbackListener != null) {
                // The check gets the length the server reported, which on a resumed 206 reply is
                // the remaining bytes, not the file total. On a full disk the method returns
                // before opening the file, and finally still closes the connection.
                if (callbackListener.isStorageSpaceFullHelper(contentLength)) {
                    callbackListener.onStorageSpaceFullHelper(tag, downloadedCount, contentLength);
                    return;
                } else {
                    inputStream = httpURLConnection.getInputStream();
                    File saveFile = new File(savePath);
                    File parentFile = saveFile.getParentFile();
                    if ((parentFile != null) && (!parentFile.exists())) {
                        parentFile.mkdirs();
                    }
                    if (!saveFile.exists()) {
                        saveFile.createNewFile();
                    }
                    randomAccessFile = new RandomAccessFile(saveFile, "rw");
                    // Writing continues at the saved offset, or at 0 when a 200 reply has reset
                    // the count.
                    randomAccessFile.seek(downloadedCount);
                    progress = 0;
                    byte[] bytes = new byte[1024];
                    intervalStartTimeMillis = System.currentTimeMillis();
                    // Turns the remaining length into the total. For example, 500 saved plus 1500
                    // remaining gives 2000. The total must fit in an int. An unknown length stays -1.
                    if (contentLength >= 0) {
                        contentLength = (int) (contentLength + downloadedCount);
                    }
                    // Initial percentage, e.g. 500 of 2000 gives 25. With an unknown length of -1
                    // this comes out zero or negative.
                    progress = (int) (downloadedCount * 1.0D / contentLength * 100.0D);
                    callbackListener.onDownloadProgress(tag, 0.0D, progress, downloadedCount, contentLength);
                    while (true) {
                        int len = inputStream.read(bytes);
                        // With a known total, completion is reported only when the saved count equals
                        // it exactly. A stream that ends early just stops, with no callback.
                        if (len <= 0) {
                            isDownloading = false;
                            if (contentLength < 0) {
                                contentLength = (int) downloadedCount;
                            }
                            if (contentLength == downloadedCount) {
                                callbackListener.onDownloadComplete(tag, contentLength);
                            }
                            break;
                        }
                        downloadedSizeInInterval += len;
                        downloadedCount += len;
                        // A failed write is reported as storage full and sets isClose, so the loop
                        // ends after this chunk without a progress callback.
                        try {
                            randomAccessFile.write(bytes, 0, len);
                        } catch (IOException ioExc) {
                            callbackListener.onStorageSpaceFullHelper(tag, downloadedCount, contentLength);
                            isClose = true;
                        }
                        // Progress is reported only while no stop flag is set. The flags are
                        // volatile, so a pause or cancel from another thread is seen here after
                        // the current chunk.
                        if ((!isIntercept) && (!isPause) && (!isDisconnexion) && (!isClose)) {
                            downloadProgressChange();
                        }
                        if ((isIntercept) || (isPause) || (isDisconnexion) || (isClose)) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception exc) {
            // Errors from connecting, reading or setting up the file are reported with speed 0 and
            // the last computed progress. finally still runs afterwards, so flag callbacks may
            // follow this one.
            if (callbackListener != null) {
                callbackListener.onDownloadException(tag, 0.0D, progress, downloadedCount, contentLength, exc);
            }
        } finally {
            // Runs on every exit path, including the storage-full return, so the pause, cancel and
            // disconnect callbacks and the stream closing happen once per run.
            compeleteDownLoadHelper(inputStream , randomAccessFile);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * <p>
     * 线程关闭
     * </p>
     */
    public void closeDownLoadHelper() {
        // Only a running download is closed; on an idle helper this sets nothing, so a later run
        // is unaffected.
        if (isDownloading) {
            isDownloading = false;
            isClose = true;
        }
    }

    /**
     * <p>
     * 线程停止
     * </p>
     */
    public void destroyDownLoadHelper() {
        // Like closeDownLoadHelper, this sets isIntercept only while downloading, so cancelling a
        // queued helper leaves it runnable.
        if (isDownloading) {
            isDownloading = false;
            isIntercept = true;
        }
    }

    /**
     * <p>
     * 线程暂停
     * </p>
     */
    public void pauseDownLoadHelper() {
        // Sets isPause even when idle. A helper paused while queued stops after its first chunk if
        // it is run again without setPause(false).
        isDownloading = false;
        isPause = true;
    }

    /**
     * <p>
     * 线程断网
     * </p>
     */
    public void disconnetionDownLoadHelper() {
        // Called from DownLoadThread.interrupt and from the pool's disconnect handling; like
        // pause, it sets the flag unconditionally.
        isDownloading = false;
        isDisconnexion = true;
    }

    /**
     * <p>
     * 线程完成
     * </p>
     * 
     * @param inputStream
     * @param randomAccessFile
     */
    public void compeleteDownLoadHelper(InputStream inputStream, RandomAccessFile randomAccessFile) {
        // Each set flag gets its own callback, so a helper that is both paused and disconnected
        // reports both, on the download thread and before the streams close.
        isDownloading = false;
        if (isPause) {
            callbackListener.onDownloadPauseHelper(tag, downloadedCount, contentLength);
        }
        if (isIntercept) {
            callbackListener.onCancelHelper(tag);
        }
        if (isDisconnexion) {
            callbackListener.disconnectionDownloadPauseHelper(tag);
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after each chunk but fires only when more than interval ms have passed. Example: 5000
     * bytes in 1250 ms gives a speed of 5000/1250*1000 = 4000 bytes per second, and 1000 of 2000
     * bytes saved gives progress 50. The interval and progress callbacks get the same values, and
     * then the window restarts.
     */
    private void downloadProgressChange() {
        if (callbackListener != null) {
            long elapsedMillis = System.currentTimeMillis() - intervalStartTimeMillis;
            if (elapsedMillis > interval) {
                long tmpCount = downloadedCount;
                progress = (int) (tmpCount * 1.0D / contentLength * 100.0D);
                speed = (downloadedSizeInInterval * 1.0D / elapsedMillis * 1000L);
                callbackListener.onDownloadIntervalElapse(tag, speed, progress, tmpCount, contentLength);
                callbackListener.onDownloadProgress(tag, speed, progress, downloadedCount, contentLength);
                downloadedSizeInInterval = 0L;
                intervalStartTimeMillis = System.currentTimeMillis();
            }
        }
    }

    public boolean isIntercept() {
        return isIntercept;
    }

    public void setIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isDisconnexion() {
        return isDisconnexion;
    }

    public void setDisconnexion(boolean isDisconnexion) {
        this.isDisconnexion = isDisconnexion;
    }

    public void setDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    /**
     * 文件下载回调接口
     */
    public static  interface IDownloadCallbackListener {
        /**
         * Called both when isStorageSpaceFullHelper reports no room and when a file write throws
         * IOException.
         */
        void onStorageSpaceFullHelper(String tag, long downloadedCount, long contentLength);

        /**
         * Receives the length the server reported for this request, before run turns it into the
         * file total; returning true makes run stop and call onStorageSpaceFullHelper.
         */
        boolean isStorageSpaceFullHelper(int contentLength);

        void onDownloadStart(String tag, double speed, int progress, long downloadedCount, long contentLength);

        void onDownloadIntervalElapse(String tag, double speed, int progress, long downloadedCount, long contentLength);

        void onWaitDownloadHelper(String tag);

        void onDownloadPauseHelper(String tag, long downloadedCount, long contentLength);

        void onDownloadDelayStartHelper(String tag);

        void disconnectionDownloadPauseHelper(String tag);

        void onDownloadProgress(String tag, double speed, int progress, long downloadedCount, long contentLength);

        void onCancelHelper(String tag);

        void onDownloadComplete(String tag, long contentLength);

        void onDownloadException(String tag, double speed, int progress, long downloadedCount, long contentLength,
                Exception exception);
    }

}
