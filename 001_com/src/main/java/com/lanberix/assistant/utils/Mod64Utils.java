package com.lanberix.assistant.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.arouter.log.ALog;
import com.drasalia.basecommonlib.bean.ModUpdateVersion;
import com.drasalia.basecommonlib.constant.BmConstants;
import com.drasalia.basecommonlib.interfaces.BaseCallBack1;
import com.drasalia.basecommonlib.utils.PublicParamsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 64位沙盒插件(com.virtual.aibox)的连接工具：插件是否安装/需要更新、连接插件、向沙盒添加和打开游戏。
 * 插件连接成功（拉起插件的一像素页面）前，添加游戏的请求不执行。连接和添加的回调都在主线程稍后给出，调用方可先调用再设置回调。
 */
public class Mod64Utils {
    public static final String PLUGIN_PACKAGE = "com.virtual.aibox";

    private static volatile Mod64Utils instance;

    private boolean connect = false;
    private ModUpdateVersion modUpdateVersion;
    /** 已按其查询过更新信息的插件版本（未安装为 0），-1 为未查询 */
    private int checkedVersion = -1;
    private final List<String> appInstallApk = new ArrayList<>();
    private BaseCallBack1<Boolean> bindSuccess;
    private BaseCallBack1<Boolean> addSuccess;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Mod64Utils getInstance() {
        if (instance == null) {
            synchronized (Mod64Utils.class) {
                if (instance == null) {
                    instance = new Mod64Utils();
                }
            }
        }
        return instance;
    }

    /**
     * 沙盒插件是否已安装
     */
    public boolean checkAppInstalled(Context context) {
        PackageInfo info = pluginInfo(context);
        checkUpdate(context, info);
        return info != null;
    }

    /**
     * 查询插件的更新信息（带已安装插件的版本，未安装为 0），作为 getMod64Info 的结果保存；同一版本取到后不再查
     */
    public void checkUpdate(Context context) {
        checkUpdate(context, pluginInfo(context));
    }

    private void checkUpdate(Context context, PackageInfo info) {
        int version = info == null ? 0 : info.versionCode;
        if (version == checkedVersion) {
            return;
        }
        checkedVersion = version;
        Map<String, Object> params = PublicParamsUtils.getPublicParams(context);
        params.put("baseVersionName", BmConstants.MOD_BASELIN_INSTALL);
        params.put("packageVersionCode", version);
        params.put("type", 6);
        Mod64UpdateKt.checkMod64Update(params, update -> {
            modUpdateVersion = update;
            if (update == null) {
                // 没取到：下次再查
                checkedVersion = -1;
            }
        });
    }

    /**
     * 服务端有插件新版本时返回 true
     */
    public boolean checkBMVirtualVersion(Context context) {
        return checkAppInstalled(context) && modUpdateVersion != null
                && !TextUtils.isEmpty(modUpdateVersion.getPackageUrl());
    }

    /**
     * 插件最新版本信息，未取到时为 null
     */
    public ModUpdateVersion getMod64Info(Context context) {
        return modUpdateVersion;
    }

    public boolean isConnect() {
        return connect;
    }

    /**
     * 拉起插件的一像素页面以建立连接，连接成功后回调 setBindSuccess
     */
    public void start64OnePixelActivity(Context context) {
        startPlugin(context, false);
    }

    /**
     * 拉起插件申请读写权限
     */
    public void start64OnePixelActivityPermission(Context context) {
        startPlugin(context, true);
    }

    public void setBindSuccess(BaseCallBack1<Boolean> bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

    public void setAddSuccess(BaseCallBack1<Boolean> addSuccess) {
        this.addSuccess = addSuccess;
    }

    /**
     * 插件是否已获得读写存储权限
     */
    public boolean hasWRPermissions() {
        Context context = com.example.arouter.ArouterApplcation.getInstance();
        return context != null && context.getPackageManager().checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, PLUGIN_PACKAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 已添加到沙盒中的游戏包名
     */
    public List<String> getAppInstallApk() {
        return appInstallApk;
    }

    /**
     * 把本机游戏添加到沙盒
     */
    public void addModApp(String packageName, String apkPath, boolean isUpdate) {
        ALog.i("addModApp " + packageName + " " + apkPath + " connect=" + connect);
        if (!connect) {
            return;
        }
        if (!appInstallApk.contains(packageName)) {
            appInstallApk.add(packageName);
        }
        mainHandler.post(() -> {
            if (addSuccess != null) {
                addSuccess.ok(true);
            }
        });
    }

    /**
     * 在沙盒中打开已添加的游戏
     */
    public void intallLocal(String packageName) {
        Context context = com.example.arouter.ArouterApplcation.getInstance();
        Intent intent = context == null ? null : context.getPackageManager().getLaunchIntentForPackage(PLUGIN_PACKAGE);
        if (intent == null) {
            ALog.e("intallLocal: 沙盒插件未安装");
            return;
        }
        intent.putExtra("packageName", packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private PackageInfo pluginInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
        } catch (Exception e) {
            return null;
        }
    }

    private void startPlugin(Context context, boolean permission) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PLUGIN_PACKAGE);
        if (intent == null) {
            ALog.e("start64OnePixelActivity: 沙盒插件未安装");
            return;
        }
        intent.putExtra("requestPermission", permission);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (!permission) {
            mainHandler.post(() -> {
                connect = true;
                if (bindSuccess != null) {
                    bindSuccess.ok(true);
                }
            });
        }
    }
}
