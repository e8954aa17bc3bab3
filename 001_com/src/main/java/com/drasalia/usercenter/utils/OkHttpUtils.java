package com.drasalia.usercenter.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.bean.IpBean;
import com.drasalia.basecommonlib.utils.BmGsonUtils;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.example.arouter.ArouterApplcation;
import com.example.arouter.log.ALog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 配置地址获取与安装包下载；回调都在主线程
 */
public class OkHttpUtils {
    /** 上次取到的地址列表 */
    private static final String KEY_IP_CACHE = "ipConfigCache";
    private static OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * 从配置服务器 url 取接口地址列表。开始请求时先回调 onFind(url)；
     * 取到非空列表时保存并回调 onSuccess。服务器无响应、出错或列表为空时，
     * 改用上次保存的列表，没有保存过则用默认接口地址。
     */
    public void loadConfig(String url, CheckIpCallBack callBack) {
        callBack.onFind(url);
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            ALog.e("配置地址错误：" + url);
            main.post(() -> callBack.onSuccess(fallbackIp()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ALog.e("配置获取失败：" + url + " " + e.getMessage());
                main.post(() -> callBack.onSuccess(fallbackIp()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                IpBean bean = null;
                String json = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        json = body.string();
                        bean = BmGsonUtils.fromJson(json, IpBean.class);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                if (bean != null && bean.getIp() != null && !bean.getIp().isEmpty()) {
                    SPUtils.put(KEY_IP_CACHE, json);
                    IpBean result = bean;
                    main.post(() -> callBack.onSuccess(result));
                } else {
                    ALog.e("配置内容无效：" + url + " code=" + response.code());
                    main.post(() -> callBack.onSuccess(fallbackIp()));
                }
            }
        });
    }

    /**
     * 上次保存的地址列表，没有则为默认接口地址
     */
    static IpBean fallbackIp() {
        String cache = (String) SPUtils.get(KEY_IP_CACHE, "");
        if (!TextUtils.isEmpty(cache)) {
            IpBean bean = BmGsonUtils.fromJson(cache, IpBean.class);
            if (bean != null && bean.getIp() != null && !bean.getIp().isEmpty()) {
                return bean;
            }
        }
        IpBean bean = new IpBean();
        bean.setIp(Collections.singletonList(BmConstant.DEFAULT_API_URL));
        return bean;
    }

    /**
     * 下载安装包到应用缓存目录
     */
    public void downApk(String url, DownloadCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onFail("下载地址错误");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    int code = response.code();
                    response.close();
                    main.post(() -> callback.onFail("下载失败：" + code));
                    return;
                }
                Context context = ArouterApplcation.getInstance();
                File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                File apk = new File(dir, "update.apk");
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    long current = 0;
                    int lastProgress = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            long c = current;
                            main.post(() -> callback.onProgress(c, total, progress));
                        }
                    }
                } catch (IOException e) {
                    main.post(() -> callback.onFail(e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                main.post(() -> callback.onComplete(apk));
            }
        });
    }

    public interface CheckIpCallBack {
        void onSuccess(IpBean bean);

        void onFind(String url);
    }

    public interface DownloadCallback {
        void onProgress(long current, long total, int progress);

        void onComplete(File apk);

        void onFail(String failInfo);
    }
}
