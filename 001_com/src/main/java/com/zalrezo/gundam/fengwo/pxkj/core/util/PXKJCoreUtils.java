/*
 * Relaunches a stored app: it looks up the PackageAppData for the package, marks it as no longer a
 * first open, logs and records the relaunch, then shows the floating loading dialog for that user
 * with the stored package name.
 */
package com.zalrezo.gundam.fengwo.pxkj.core.util;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.core.models.PackageAppData;
import com.zalrezo.gundam.fengwo.pxkj.core.repo.PackageAppDataStorage;
import com.zalrezo.gundam.fengwo.pxkj.ui.dialog.FloatLoadingAppDialog;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.LogRecordUtils;

public class PXKJCoreUtils {
    //执行启动游戏
    public static void launchApp(String packageName, int userId) {
        PackageAppData data = PackageAppDataStorage.get().acquire(packageName);
        // An unknown package does nothing at all, with no log, record or dialog.
        if (data != null) {
            data.isFirstOpen = false;
            CLog.i(PXKJCoreUtils.class.getSimpleName(), "launchApp");
            LogRecordUtils.writeNewEnginMsgToFile("newengin:([脚本准备重启游戏 -- last："+packageName+"])");
            FloatLoadingAppDialog.showDialog(BaseApplication.getInstance(), userId, data.packageName, data);
        }
    }
}
