package com.zalrezo.gundam.fengwo.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.contract.WelcomeActivityContract;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 启动页 Presenter: 取欢迎页广告, 图片下载到本地后显示, 显示 ShowTime 秒后进入主页;
 * 没有广告、请求或下载失败时直接进入主页
 */
public class WelcomeActivityPresenter implements WelcomeActivityContract.IPresenter {

    /** 广告没有给出显示时长时的秒数 */
    private static final int DEFAULT_SHOW_TIME = 3;

    private WelcomeActivityContract.IView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ActivityHttpHelper mHttpHelper;
    private WelcomeInfo mInfo;
    private boolean isEntered;

    private final Runnable mEnterRunnable = new Runnable() {
        @Override
        public void run() {
            enterMainActivity();
        }
    };

    public WelcomeActivityPresenter(WelcomeActivityContract.IView view) {
        this.mView = view;
    }

    @Override
    public void onStart() {
        mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void uiDataSuccess(Object data) {
                ResultWrapper<WelcomeInfo> wrapper = (ResultWrapper<WelcomeInfo>) data;
                if (wrapper == null || wrapper.getCode() == null || wrapper.getCode() != 1
                        || wrapper.getData() == null || TextUtils.isEmpty(wrapper.getData().ImgUrl)) {
                    enterMainActivity();
                    return;
                }
                mInfo = wrapper.getData();
                downloadAd(mInfo);
            }

            @Override
            public void uiDataError(VolleyError error) {
                CLog.e(WelcomeActivityPresenter.class.getSimpleName(), "welcome ad: " + error);
                enterMainActivity();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<WelcomeInfo>>() {
                });
            }
        });
        try {
            mHttpHelper.sendGetRequest(this, HttpConstants.API_GETWELCOMEV6 + new BaseRequestInfoData().toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            enterMainActivity();
        }
    }

    /**
     * 后台下载广告图, 完成后在主线程显示
     */
    private void downloadAd(final WelcomeInfo info) {
        final File dir = new File(mView.getCurrentContext().getCacheDir(), "welcome");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(dir, MD5Util.MD5(info.ImgUrl));
                boolean ok = file.exists() && file.length() > 0 || download(info.ImgUrl, file);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mView == null || isEntered) {
                            return;
                        }
                        if (!ok) {
                            enterMainActivity();
                            return;
                        }
                        mView.showAdView(file.getAbsolutePath());
                        int seconds = info.ShowTime > 0 ? info.ShowTime : DEFAULT_SHOW_TIME;
                        mHandler.postDelayed(mEnterRunnable, seconds * 1000L);
                    }
                });
            }
        }).start();
    }

    private static boolean download(String url, File file) {
        HttpURLConnection conn = null;
        try {
            file.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(MyValues.getInstance().TIME_OUT);
            conn.setReadTimeout(MyValues.getInstance().TIME_OUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return tmp.length() > 0 && tmp.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public void enterMainActivity() {
        if (isEntered || mView == null) {
            return;
        }
        isEntered = true;
        mHandler.removeCallbacks(mEnterRunnable);
        IntentUtil.toGunDamMainActivity(mView.getCurrentContext(), null);
        mView.closeActivity();
    }

    /**
     * 点击广告: 进入主页并打开广告链接
     */
    @Override
    public void adClickEvent(View view) {
        if (mInfo == null || mView == null) {
            return;
        }
        Context context = mView.getCurrentContext();
        String jumpUrl = mInfo.JumpUrl;
        enterMainActivity();
        if (!TextUtils.isEmpty(jumpUrl)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestory() {
        mHandler.removeCallbacks(mEnterRunnable);
        if (mHttpHelper != null) {
            mHttpHelper.stopRequest(this);
        }
        mView = null;
    }

    /**
     * 欢迎页广告
     */
    public static class WelcomeInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String ImgUrl;
        public String JumpUrl;
        /** 显示秒数 */
        public int ShowTime;
    }
}
