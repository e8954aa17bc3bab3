package com.zalrezo.gundam.fengwo.ydl.manager;

import android.content.Context;

import com.zalrezo.gundam.fengwo.ydl.inf.XBYInitCallback;
import com.zalrezo.gundam.manager.ydl.YDLManager;

import garvalix.QCIErr;
import garvalix.QCIListener;
import garvalix.QCInterface;

/**
 * 云端SDK的初始化(注册), 同 YDLManager.initXBY, 结果记在 YDLManager.isInit
 */
public class XBYManager {

    private static XBYManager instance;

    public static synchronized XBYManager getInstance() {
        if (instance == null) {
            instance = new XBYManager();
        }
        return instance;
    }

    public void initXBY(Context context, String appKey, String channel, final XBYInitCallback callback) {
        QCInterface.getInstance().init(appKey, channel, context, new QCIListener() {
            @Override
            public void initResult(QCIErr err, String clientId, String jifang) {
                boolean isSucc = err == QCIErr.QCIErr_INIT_SUCCESS;
                YDLManager.getInstance().isInit = isSucc;
                if (callback != null) {
                    callback.callBack(isSucc, err == null ? null : err.name());
                }
            }
        });
    }
}
