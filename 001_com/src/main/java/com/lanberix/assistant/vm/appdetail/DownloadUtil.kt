package com.lanberix.assistant.vm.appdetail

/**
 * 下载任务类型
 */
object DownloadUtil {
    /** 普通下载任务 */
    const val DOWNLOAD_TASK_DEFAULT = 0
}
