/*
 * Loads app details on the IO dispatcher and publishes them through gameInfo, which the UI
 * observes. It also starts an update check through the same lazily created repo. It shows a
 * non-cancelable download dialog where closing runs the caller's startPlug callback. Confirming
 * starts a download only the first time in this view model's lifetime, guarded by isDownloading32.
 */
package com.lanberix.assistant.vm.appdetail

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.bean.GameInfoEntity
import com.drasalia.basecommonlib.widget.DownloadPlugDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AppDetailVM : BaseViewModel() {

    /**
     * Set on the first confirm and never cleared here, so only the first confirm in this view
     * model's lifetime starts a download; later confirms only close the dialog.
     */
    private var isDownloading32 = false

    val gameInfo = MutableLiveData<GameInfoEntity>()

    //app详情
    fun getAppInfo(map: Map<String, String>, map2: Map<String, String>) {
        //三个对象看所属线程
        /*两个都不写 默认结构化协程的线程（可能是主线程）,
        只定义主线程 那么 网络请求会在主线程 可能ANR
        只定义IO线程 那么 请求回调会在IO线程 刷新View 需要切主线程*/
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on Dispatchers.IO, so the flow is collected off the main thread and results
            // must reach the UI through postValue.
            loadAppInfo(map, map2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadAppInfo(map: Map<String, String>, map2: Map<String, String>) {
        // The casts only widen key and value types to nullable to fit the repo's signature; errors
        // are printed and nothing is posted for them.
        repo.getAppInfo(map as Map<String?, String?>, map2 as Map<String?, String?>)
            .catch { it.printStackTrace() }
            .collect { gameInfo.postValue(it) }
    }

    /**
     * Lazy, so AppRepo is built on the first getAppInfo or checkForUpdates call even though it is
     * declared after loadAppInfo.
     */
    private val repo by lazy { AppRepo() }

    //app检查升级
    fun checkForUpdates(map: MutableMap<String?, Any?>) {
        // No dispatcher is given, so this runs on viewModelScope's default context, unlike
        // getAppInfo.
        viewModelScope.launch {
            repo.checkForUpdates(map)
                .catch { }
                .collect { }
        }
    }

    fun showDownload32Dialog(
        activity: Activity, manager: FragmentManager,
        downloadUrl: String?, type: Int, updateContent: String?, startPlug: () -> Unit
    ) {
        val download32DialogFragment = DownloadPlugDialogFragment.newInstance(type, updateContent)
        download32DialogFragment.setCloseListener {
            download32DialogFragment.dismissAllowingStateLoss()
            startPlug()
        }
        download32DialogFragment.setConfirmListener {
            if (isDownloading32) {
                download32DialogFragment.dismissAllowingStateLoss()
                return@setConfirmListener
            }
            isDownloading32 = true
            // A null downloadUrl still sets the flag and closes the dialog, so no later confirm
            // can start a download.
            downloadUrl?.let {
                VpnProvider.startDownloadApp(
                    activity, it, DownloadUtil.DOWNLOAD_TASK_DEFAULT,
                    1, ToDesktopHelper.FromTypeDownloadPlugActivity
                )
            }
            download32DialogFragment.dismissAllowingStateLoss()
        }
        if (!download32DialogFragment.isResumed) {
            download32DialogFragment.showNow(manager, "download32")
            // Set after showNow, so back presses and outside touches cannot dismiss it; only the
            // close and confirm listeners do.
            download32DialogFragment.isCancelable = false
        }
    }


}
