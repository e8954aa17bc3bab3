package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.drasalia.basecommonlib.BmConstant;
import com.example.arouter.ArouterApplcation;

import java.util.List;

/**
 * 由盒子应用启动时（启动参数 renyuBoxPackage），打开游戏交给盒子完成
 */
public class BoxRenyuUtils {

    public static boolean isBindBox() {
        return !TextUtils.isEmpty(BmConstant.RY_BOX_PACKAGE);
    }

    /**
     * 让盒子打开 packageName
     */
    public static void openPackage(String packageName) {
        Context context = ArouterApplcation.getInstance();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(BmConstant.RY_BOX_PACKAGE);
        if (intent == null) {
            return;
        }
        intent.putExtra("openPackage", packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 已安装应用列表
     */
    public static List<PackageInfo> getPackageInfo() {
        return ArouterApplcation.getInstance().getPackageManager().getInstalledPackages(0);
    }
}
