package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drasalia.basecommonlib.event.DownloadEvent;
import com.example.arouter.ArouterApplcation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 游戏与脚本包下载：接收 {@link DownloadEvent}，下载到应用的 download 目录，并把进度交给按地址登记的监听。
 * 首次 getInstance 时注册 EventBus。
 */
public class OkHttpDownUtil {
    private static OkHttpDownUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, HttpDownListener> listeners = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();

    private OkHttpDownUtil() {
        EventBus.getDefault().register(this);
    }

    public static synchronized OkHttpDownUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpDownUtil();
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        String url = event.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (event.getState() == DownloadEvent.STATE_LISTEN) {
            if (event.getListener() != null) {
                listeners.put(url, event.getListener());
            }
        } else if (event.getState() == DownloadEvent.STATE_START) {
            download(url);
        } else if (event.getState() == DownloadEvent.STATE_REMOVE) {
            listeners.remove(url);
        }
    }

    /**
     * 下载；同一地址正在下载时再次调用会暂停它
     */
    public void download(String url) {
        Call running = calls.remove(url);
        if (running != null) {
            running.cancel();
            HttpDownListener l = listeners.get(url);
            if (l != null) {
                l.onStop();
                l.onCancelled(url, url.hashCode());
            }
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(url, 0, e);
            return;
        }
        Call call = client.newCall(request);
        calls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> removeCall(url, call));
                if (!call.isCanceled()) {
                    fail(url, 0, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    main.post(() -> removeCall(url, call));
                    fail(url, 0, new IOException("HTTP " + response.code()));
                    return;
                }
                long total = body.contentLength();
                File file = targetFile(url);
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        long d = done;
                        main.post(() -> {
                            HttpDownListener l = listeners.get(url);
                            if (l != null) {
                                l.onResponse(call, response, total, d);
                                l.onLoading(url, url.hashCode(), total, d);
                            }
                        });
                    }
                } catch (IOException e) {
                    main.post(() -> removeCall(url, call));
                    if (!call.isCanceled()) {
                        fail(url, total, e);
                    }
                    return;
                } finally {
                    response.close();
                }
                long length = done;
                main.post(() -> {
                    calls.remove(url);
                    HttpDownListener l = listeners.get(url);
                    if (l != null) {
                        l.onSuccess(file);
                        l.onSuccess(url, url.hashCode(), length, file.getAbsolutePath());
                    }
                });
            }
        });
    }

    private void removeCall(String url, Call call) {
        if (calls.get(url) == call) {
            calls.remove(url);
        }
    }

    private void fail(String url, long total, Exception e) {
        main.post(() -> {
            HttpDownListener l = listeners.get(url);
            if (l != null) {
                l.onFailure(null, e);
                l.onError(url, url.hashCode(), total, e);
            }
        });
    }

    private static File targetFile(String url) {
        Context context = ArouterApplcation.getInstance();
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = MD5Util.MD5(url) + ".apk";
        }
        return new File(dir, name);
    }

    /**
     * 下载监听；按需要覆盖
     */
    public interface HttpDownListener {
        default void onStop() {
        }

        default void onResponse(Call call, Response response, long total, long done) {
        }

        default void onFailure(Call call, Exception e) {
        }

        default void onSuccess(File file) {
        }

        default void onLoading(String url, int id, long total, long current) {
        }

        default void onSuccess(String url, int id, long fileLength, String saveFilePath) {
        }

        default void onError(String url, int id, long total, Exception errorMsg) {
        }

        default void onCancelled(String url, int generatedTaskId) {
        }
    }
}
