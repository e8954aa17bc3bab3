package com.lanberix.assistant.sandbox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.example.arouter.ArouterApplcation;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.data.AppInfo;
import com.lanberix.assistant.utils.Mod64Utils;
import com.zaldetec.kaifaban.guagua.engine.ScriptEngine;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;
import com.drasalia.basecommonlib.interfaces.BaseCallBack1;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 沙盒(双开)相关工具：本机游戏列表、收费状态图标、启动游戏
 */
public class ShaheUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 在子线程读取本机已安装的用户应用(不含系统应用和本应用)，结果回到主线程
     */
    public static void getAppList(BaseCallBack1<List<AppInfo>> callBack) {
        Context context = ArouterApplcation.getInstance();
        new Thread(() -> {
            List<AppInfo> list = new ArrayList<>();
            try {
                PackageManager pm = context.getPackageManager();
                for (PackageInfo info : AppUtils.getInstallApp(context)) {
                    ApplicationInfo ai = info.applicationInfo;
                    if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                            || context.getPackageName().equals(info.packageName)) {
                        continue;
                    }
                    list.add(new AppInfo(String.valueOf(ai.loadLabel(pm)), info.packageName, ai.loadIcon(pm)));
                }
            } catch (Exception e) {
                ALog.e("getAppList: " + e.getMessage());
            }
            MAIN.post(() -> callBack.ok(list));
        }, "shahe-app-list").start();
    }

    /**
     * 收费状态图标 0免费 1VIP 2SVIP 4CIP
     */
    public static int getFeeStatusImage(int feeState) {
        switch (feeState) {
            case 1:
                return R.mipmap.ic_vip;
            case 2:
                return R.mipmap.ic_svip;
            case 4:
                return R.mipmap.ic_cip;
            default:
                return R.mipmap.ic_free;
        }
    }

    /**
     * 脚本市场列表的收费状态图标
     */
    public static int getFeeStatusImageMarket(int feeState) {
        return getFeeStatusImage(feeState);
    }

    /**
     * 脚本列表的状态图标：免费 / 收费
     */
    public static int getScriptStatusImage(int feeState) {
        return feeState == 0 ? R.drawable.script_free_ico : R.drawable.script_vip_ico;
    }

    /**
     * 沙盒模式运行前检查：需要已安装沙盒插件
     */
    public static boolean runBeforeOk(Activity activity) {
        if ("sandbox".equals(SPUtils.getRunType()) && !Mod64Utils.getInstance().checkAppInstalled(activity)) {
            ToastTools.showToast("请先安装沙盒插件");
            return false;
        }
        return true;
    }

    /**
     * 打开沙盒内的游戏，沙盒插件未连接时直接打开本机游戏
     */
    public static void openShaheGame(String packageName, Context context) {
        if (Mod64Utils.getInstance().isConnect()
                && Mod64Utils.getInstance().getAppInstallApk().contains(packageName)) {
            Mod64Utils.getInstance().intallLocal(packageName);
        } else {
            AppUtils.openApp(context, packageName);
        }
    }

    /**
     * 启动游戏并显示悬浮窗；游戏已启动时回调 1，本机没有该游戏时回调 0
     */
    public static void runGameHandle(Activity activity, String appName, String gameName, String packageName,
                                     BaseCallBack1<Integer> callBack) {
        ALog.i("runGameHandle: " + appName + " / " + gameName + " / " + packageName);
        if (packageName == null || activity.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            ToastTools.showToast("未找到游戏：" + appName);
            callBack.ok(0);
            return;
        }
        AppUtils.openApp(activity, packageName);
        FloatingShow.showSmallWindow();
        callBack.ok(1);
        // 游戏启动后，脚本引擎创建悬浮窗
        ScriptEngine.start(activity);
    }
}
