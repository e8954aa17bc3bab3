package com.drasalia.basecommonlib.sandbox

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.AppCache

/**
 * 沙盒插件（com.virtual.aibox）：把游戏交给插件安装或打开，并记下已装入沙盒的游戏
 */
object SandBox32And64Util {
    const val PLUGIN_PACKAGE = "com.virtual.aibox"

    /**
     * 游戏是否已装入沙盒
     */
    fun isAppInstalled(packageName: String?): Boolean =
        !TextUtils.isEmpty(packageName) && AppCache.modInstall.containsKey(packageName!!)

    /**
     * 交给沙盒插件：已装入的直接打开，否则用下载好的安装包安装。插件未安装时提示
     */
    fun installToSandbox(context: Context, info: AppInfo) {
        val intent = context.packageManager.getLaunchIntentForPackage(PLUGIN_PACKAGE)
        if (intent == null) {
            BMToast.show(context, "请先安装沙盒插件")
            return
        }
        intent.putExtra("packageName", info.apppackagename)
        intent.putExtra("appName", info.appname)
        if (!isAppInstalled(info.apppackagename)) {
            intent.putExtra("apkPath", info.apksavedpath)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        info.apppackagename?.let { AppCache.modInstall[it] = true }
    }
}
