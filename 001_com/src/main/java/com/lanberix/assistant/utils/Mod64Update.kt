package com.lanberix.assistant.utils

import com.drasalia.basecommonlib.bean.ModUpdateVersion
import com.drasalia.basecommonlib.interfaces.BaseCallBack1
import com.example.arouter.log.ALog
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 检查沙盒插件更新（AppRepo.checkForUpdates），结果在主线程交给 callback；没有更新或请求失败时为 null
 */
fun checkMod64Update(params: MutableMap<String?, Any?>, callback: BaseCallBack1<ModUpdateVersion?>) {
    MainScope().launch {
        AppRepo().checkForUpdates(params)
            .catch {
                ALog.i("checkMod64Update: ${it.message}")
                emit(null)
            }
            .collect { callback.ok(it) }
    }
}
