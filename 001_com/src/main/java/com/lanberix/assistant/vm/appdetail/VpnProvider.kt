package com.lanberix.assistant.vm.appdetail

import android.app.Activity
import com.example.arouter.log.ALog
import com.drasalia.basecommonlib.utils.AppUtils
import com.drasalia.basecommonlib.utils.ToastTools
import com.drasalia.usercenter.utils.OkHttpUtils
import java.io.File

/**
 * 下载沙盒插件安装包，下载完成后拉起安装
 */
object VpnProvider {

    @JvmStatic
    fun startDownloadApp(activity: Activity, url: String, taskType: Int, count: Int, fromType: Int) {
        ALog.i("startDownloadApp url=$url taskType=$taskType count=$count fromType=$fromType")
        ToastTools.showToast("插件开始下载")
        OkHttpUtils.getInstance().downApk(url, object : OkHttpUtils.DownloadCallback {
            override fun onProgress(current: Long, total: Long, progress: Int) {
            }

            override fun onComplete(apk: File) {
                activity.runOnUiThread { AppUtils.installApk(activity, apk) }
            }

            override fun onFail(failInfo: String?) {
                activity.runOnUiThread { ToastTools.showToast("插件下载失败，请重试") }
            }
        })
    }
}
