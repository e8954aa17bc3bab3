package com.lanberix.assistant.vm.appdetail

/**
 * 下载来源页面
 */
object ToDesktopHelper {
    /** 从下载插件弹窗发起 */
    const val FromTypeDownloadPlugActivity = 1
}
