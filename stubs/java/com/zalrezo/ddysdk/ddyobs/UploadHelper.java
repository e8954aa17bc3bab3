/** Stand-in for the cloud-device (DDY) SDK: the user's cloud storage (OBS), asked of the backend stand-in. */
package com.zalrezo.ddysdk.ddyobs;

import android.os.Handler;
import android.os.Looper;

import com.zalrezo.ddysdk.DdyStubServer;
import com.zalrezo.ddysdk.ddyobs.bean.UploadFileBean;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class UploadHelper {
    private static final UploadHelper INSTANCE = new UploadHelper();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile OnUploadListener onUploadListener;

    public static UploadHelper getInstance() {
        return INSTANCE;
    }

    /** The user's uploaded files, as JSON {"items":[{"fileName":..,"fileSize":..},..]}. */
    public void requestFileList(String ucid, IResultCall call) {
        DdyStubServer.post("/ddy/obs/file-list", DdyStubServer.params("ucid", ucid), (data, error) -> {
            if (call == null) {
                return;
            }
            if (error == null) {
                call.onSuccess(data == null ? "{}" : data.toString());
            } else {
                call.onFail(-1, error);
            }
        });
    }

    /** One listener for the progress of every upload; a new one replaces the last. */
    public void setOnUploadListener(OnUploadListener listener) {
        this.onUploadListener = listener;
    }

    /**
     * Sends the file's bytes in one POST to /ddy/obs/upload (the backend stand-in keeps them). Progress
     * goes to the listener on the main thread once the bytes are written, before the answer is read;
     * the answer ({"code":0,"data":{"url":..}} or an error) goes to {@code listener} on the main thread.
     */
    public void requestFileUpload(String ucid, String md5, String fileName, String filePath, long fileSize,
                                  String dirPath, boolean isApk, String extra, UploadFileListener listener) {
        POOL.execute(() -> {
            UploadFileBean bean = new UploadFileBean();
            boolean ok = false;
            long sent = 0;
            try {
                String url = DdyStubServer.HOST + "/ddy/obs/upload?ucid=" + enc(ucid) + "&md5=" + enc(md5)
                        + "&fileName=" + enc(fileName) + "&fileSize=" + fileSize + "&dirPath=" + enc(dirPath) + "&isApk=" + isApk;
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                conn.setFixedLengthStreamingMode(fileSize);
                try (InputStream in = new FileInputStream(filePath); OutputStream os = conn.getOutputStream()) {
                    byte[] b = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        os.write(b, 0, n);
                        sent += n;
                    }
                    os.flush();
                    progress(fileName, sent, fileSize);
                }
                int code = conn.getResponseCode();
                if (code != 200) {
                    conn.disconnect();
                    throw new java.io.IOException("HTTP " + code);
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] b = new byte[8192];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        buf.write(b, 0, n);
                    }
                }
                conn.disconnect();
                JSONObject json = new JSONObject(new String(buf.toByteArray(), "UTF-8"));
                if (json.optInt("code", -1) == 0 && json.optJSONObject("data") != null) {
                    bean.data = new UploadFileBean.DataBean();
                    bean.data.url = json.optJSONObject("data").optString("url");
                    ok = true;
                } else {
                    bean.errorcode = json.optInt("code", -1);
                    bean.errormsg = json.optString("msg", "上传失败");
                }
            } catch (Exception e) {
                bean.errorcode = -1;
                bean.errormsg = "上传失败";
            }
            final boolean success = ok;
            final long total = sent;
            if (listener != null) {
                MAIN.post(() -> listener.returnUpload(fileName, success, total, fileSize, 0, bean));
            }
        });
    }

    /** Hands the progress to the main thread and waits until the listener has had it. */
    private void progress(String fileName, long sent, long size) throws InterruptedException {
        OnUploadListener listener = onUploadListener;
        if (listener == null || size <= 0) {
            return;
        }
        CountDownLatch delivered = new CountDownLatch(1);
        MAIN.post(() -> {
            try {
                listener.onUpload(fileName, sent, size, 0);
            } finally {
                delivered.countDown();
            }
        });
        delivered.await(10, TimeUnit.SECONDS);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
}
