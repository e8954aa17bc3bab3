package com.drasalia.basecommonlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.drasalia.basecommonlib.bean.LoginBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.event.LoginCompleteEvent;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.utils.AccountUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.example.arouter.log.ALog;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动时自动登录：有 token 时用 token 取用户信息，否则用保存的账号密码登录。
 * 成功后保存用户信息、置为已登录并发送 {@link LoginCompleteEvent}；失败时保持未登录。完成后服务停止。
 */
public class LoginService extends Service {
    private Disposable disposable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (disposable != null && !disposable.isDisposed()) {
            return START_NOT_STICKY;
        }
        Flowable<LoginBean.UserDetailBean> login = autoLogin();
        if (login == null) {
            ALog.i("LoginService", "没有保存的账号，不自动登录");
            stopSelf();
            return START_NOT_STICKY;
        }
        disposable = login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    SPUtils.setIsLogin(true);
                    AccountUtils.init();
                    ALog.i("LoginService", "自动登录成功：" + user.getUsername());
                    EventBus.getDefault().post(new LoginCompleteEvent(false));
                    stopSelf();
                }, throwable -> {
                    ALog.i("LoginService", "自动登录失败：" + throwable.getMessage());
                    stopSelf();
                });
        return START_NOT_STICKY;
    }

    private Flowable<LoginBean.UserDetailBean> autoLogin() {
        String token = SPUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            return BmRequestClient.getInstance().getUserApi().getUserInfoByToken(MD5Util.getPublicParams())
                    .map(data -> {
                        LoginBean.UserDetailBean user = content(data);
                        SPUtils.saveUserDetail(user, null);
                        return user;
                    });
        }
        String userName = SPUtils.getUserName();
        String password = (String) SPUtils.get("password", "");
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return null;
        }
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("username", userName);
        params.put("password", password);
        return BmRequestClient.getInstance().getUserApi().login(params)
                .map(data -> {
                    LoginBean bean = content(data);
                    SPUtils.saveLoginInfo(bean, password);
                    if (bean.getUserDetail() == null) {
                        throw new IllegalStateException("no user detail");
                    }
                    return bean.getUserDetail();
                });
    }

    private static <T> T content(DataObject<T> data) {
        if (data == null || data.getStatus() != 1 || data.getContent() == null) {
            throw new IllegalStateException(data == null ? "empty response" : data.getMsg());
        }
        return data.getContent();
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
