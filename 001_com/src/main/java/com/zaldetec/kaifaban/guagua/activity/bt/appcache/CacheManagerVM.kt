package com.zaldetec.kaifaban.guagua.activity.bt.appcache

import android.content.Context
import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 列表第一页的本地缓存（SharedPreferences，按 key 存 JSON）
 */
class CacheManagerVM : BaseViewModel() {

    fun getCacheData(context: Context, key: String): MutableList<AppInfoEntity>? {
        val json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null) ?: return null
        return try {
            Gson().fromJson<MutableList<AppInfoEntity>>(json, object : TypeToken<MutableList<AppInfoEntity>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    fun saveCacheData(context: Context, key: String, list: MutableList<AppInfoEntity>?) {
        val editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        if (list == null) {
            editor.remove(key)
        } else {
            editor.putString(key, Gson().toJson(list))
        }
        editor.apply()
    }

    companion object {
        private const val SP_NAME = "app_center_cache"
    }
}
