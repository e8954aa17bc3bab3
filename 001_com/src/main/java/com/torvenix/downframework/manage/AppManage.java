package com.torvenix.downframework.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils;
import com.torvenix.bamenshenqi.download.utils.FileService;
import com.torvenix.downframework.data.AppCache;
import com.torvenix.downframework.service.AppInstallTask;
import com.torvenix.downframework.utils.AppUtil;
import com.torvenix.downloadframework.R;
import com.drasalia.basecommonlib.download.utils.SystemUserCache;
import com.drasalia.basecommonlib.sandbox.SandBox32And64Util;
import com.drasalia.basecommonlib.utils.BMToast;
import com.drasalia.basecommonlib.utils.DataPreferencesUtil;
import com.drasalia.basecommonlib.view.dialog.AntiAddictionDialog;
import com.drasalia.basecommonlib.view.dialog.BmCommonDialog;
import com.drasalia.downframework.data.entity.AppInfo;

import java.io.IOException;

import kotlin.Unit;

public class AppManage {
    private static AppManage appManage;
    /**
     * Created in the constructor but only started by extracted, the first time a browser install
     * runs while the server is not alive.
     */
    FileService http;
    BmCommonDialog bmDialog;
    private static final String DEFAULT_SERVER_IP_ADDRESS = "127.0.0.1";
    private static final int DEFAULT_SERVER_PORT = 52100;
    private static final String KEY_ID = "com.drasalia.joke.bamenshenqi.id";

    private AppManage() {
        http = new FileService(DEFAULT_SERVER_IP_ADDRESS, DEFAULT_SERVER_PORT);
    }

    public static AppManage getInstance() {
        if (appManage == null) {
            appManage = new AppManage();
        }
        return appManage;
    }

    /**
     * 启动app
     *
     * @param appInfo
     */
    public void launchApp(Context context, AppInfo appInfo) {
        // When the app is not installed on the system, it goes to the sandbox if the sandbox
        // reports it installed. Otherwise it is treated as uninstalled: status 0 is set, a toast
        // message is attached, and messages 1 and 7 are sent.
        if (!AppUtil.isInstalled(context, appInfo.getApppackagename())) {
            if (SandBox32And64Util.INSTANCE.isAppInstalled(appInfo.getApppackagename())) {
                SandBox32And64Util.INSTANCE.installToSandbox(context, appInfo);
            } else {
                // When the cache knows the app id, the cached AppInfo is the one reset, written
                // back with updateAppStatus and sent, instead of the object passed in. Without a
                // cache entry, only the passed object changes and nothing is persisted.
                AppInfo info = AppCache.getAppInfoById(appInfo.getAppid());
                if (info == null) {
                    //app 信息为空，该app没有安装到系统和沙盒中
                    appInfo.setAppstatus(0);
                    //toast 提示
                    appInfo.setToastMessage("发现您已经卸载该应用，请重新安装");
                    MessageManage.getInstance().init(context);
                    MessageManage.getInstance().sendMessage(1, appInfo);
                    MessageManage.getInstance().sendMessage(7, appInfo);
                } else {
                    info.setAppstatus(0);
                    AppCache.updateAppStatus(info);
                    //toast 提示
                    info.setToastMessage("发现您已经卸载该应用，请重新安装");
                    MessageManage.getInstance().init(context);
                    MessageManage.getInstance().sendMessage(1, info);
                    MessageManage.getInstance().sendMessage(7, info);
                }
            }
        } else {
            //        直接启动app
            AppUtil.launchApp(context, appInfo.getApppackagename());
            // MessageManage is initialised with this context before each send, as on every path in
            // this class.
            MessageManage.getInstance().init(context);
            MessageManage.getInstance().sendMessage(6, appInfo);
        }

    }

    /**
     * 安装apk，OPPO、VIVO 机型未记录选择时弹框选择安装方式
     */
    public void installApk(Context mContext, String fileName, String apkPath, String packageName, long appid) {
        if (mContext == null) {
            return;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return;
            }
        }
        // The manufacturer is upper-cased, so any casing such as Oppo or vivo still matches.
        if (Build.MANUFACTURER.toUpperCase().contains("OPPO") || Build.MANUFACTURER.toUpperCase().contains("VIVO")) {
            if (!DataPreferencesUtil.getBoolean("install_mode_show")) {//没有记录，弹窗进行选择
                // Each call that reaches here builds a new dialog and keeps it in bmDialog,
                // replacing any earlier one.
                bmDialog = BmCommonDialog.createNewDialog(mContext, 10)
                        .setTitleText(mContext.getString(R.string.warm_prompt))
                        .setContent(mContext.getString(R.string.app_installation_mode))
                        .setConfirm(mContext.getString(R.string.browser_security_free_installation))
                        .setCancel(mContext.getString(R.string.assistant_installation))
                        .setCheckStr(mContext.getString(R.string.stop_prompt), true)
                        .setOnClickListener((dialog, which) -> {
                            // Every click stores the checkbox state, so leaving the box unchecked
                            // shows the dialog again on the next install. which 3 opens the
                            // browser and stores installation_method false. which 2 installs
                            // locally and stores true. Any other value only records the checkbox.
                            DataPreferencesUtil.putBoolean("install_mode_show", dialog != null && dialog.isChecked());
                            if (which == 3) {//打开浏览器
                                extracted(mContext, fileName);
                                DataPreferencesUtil.putBoolean("installation_method", false);
                            } else if (which == 2) {//本地安装
                                localInstall(mContext, fileName, apkPath, appid);
                                DataPreferencesUtil.putBoolean("installation_method", true);
                            }
                        });
                if (!bmDialog.isShowing()) {
                    bmDialog.show();
                }
            } else if (DataPreferencesUtil.getBoolean("installation_method")) {//本地安装
                localInstall(mContext, fileName, apkPath, appid);
            } else {//浏览器安装
                extracted(mContext, fileName);
            }
        } else {
            localInstall(mContext, fileName, apkPath, appid);
        }
    }

    /**
     * 弹起app安装界面
     */
    public void pullUpInstallApk(Context mContext, String fileName, String apkPath, long appid) {
        if (mContext == null) {
            return;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return;
            }
        }
        // 网络不可用且未通过成年认证时，弹出实名认证提示
        if (!BmNetWorkUtils.isNetworkAvailable() && SystemUserCache.getCommonAdultStatus() != 1) {
            showRealName(mContext);
        } else {
            apkDownLoad(mContext, fileName, apkPath, appid);
        }
    }

    /**
     * 按机型和记录的安装方式进行安装
     *
     * @param mContext
     * @param fileName
     * @param apkPath
     * @param appid
     */
    public void apkDownLoad(Context mContext, String fileName, String apkPath, long appid) {
        // Uses the same device rule as installApk but never shows the dialog. On OPPO and VIVO it
        // follows whatever installation_method holds at that moment.
        if (Build.MANUFACTURER.toUpperCase().contains("OPPO") || Build.MANUFACTURER.toUpperCase().contains("VIVO")) {
            if (DataPreferencesUtil.getBoolean("installation_method")) {//本地安装
                localInstall(mContext, fileName, apkPath, appid);
            } else {//浏览器安装
                extracted(mContext, fileName);
            }
        } else {
            localInstall(mContext, fileName, apkPath, appid);
        }
    }

    /**
     * 浏览器安装
     *
     * @param mContext
     * @param apkPath
     */
    public void extracted(Context mContext, String apkPath) {
        try {
            // The server is started only when it is not alive. A failed start throws IOException,
            // which is caught and shown as a toast, and the browser is then not opened.
            if (!http.isAlive()) {
                http.start();
            }
            BMToast.show(mContext, "正在唤起浏览器");
            Uri uri = Uri.parse("http://" + DEFAULT_SERVER_IP_ADDRESS + ":" + DEFAULT_SERVER_PORT + apkPath);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(webIntent);
        } catch (IOException e) {
            e.printStackTrace();
            BMToast.show(mContext, "唤起浏览器失败，请尝试本地安装");
        }
    }


    /**
     * 游戏本地安装
     */
    public void localInstall(Context mContext, String fileName, String apkPath, long appid) {
        // init comes first because the install task receives this same MessageManage instance. The
        // task runs on a new plain thread, so the caller does not wait for the install.
        MessageManage.getInstance().init(mContext);
        AppInstallTask appInstallTask = new AppInstallTask(mContext, MessageManage.getInstance(), fileName, apkPath, appid);
        new Thread(appInstallTask).start();
    }

    /**
     * 下载文件，弹起实名认证
     */
    private static void showRealName(Context mContext) {
        AntiAddictionDialog.createNewDialog(mContext, 1).
                setTitleText(mContext.getString(R.string.apk_real_name_prompt))
                .setContent(mContext.getString(R.string.apk_small_purchase_real_content))
                .setAntiAddictionTime(DataPreferencesUtil.getString("anti_addiction_copywriting"))
                .setConfirm(mContext.getString(R.string.apk_go_real_name_authentication))
                .setOnClickListener(dialog -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("moduleCode", "common_real_name_type");
                    bundle.putInt("authentication_type", SystemUserCache.getCommonRealNameType());
                    bundle.putBoolean("stand_alone_game_real_name", true);
                    return Unit.INSTANCE;
                }).show();
    }
}
