package com.drasalia.basecommonlib.network

import com.google.gson.annotations.SerializedName

/**
 * 接口返回结构（与 DataObject 相同）：status 为 1 表示成功，msg 为提示，content 为数据
 */
class ApiResponse<T>(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("content") val content: T? = null
) {
    fun isSuccess(): Boolean = status == SUCCESS

    /**
     * 成功且有 content 时返回 content，否则抛出 [ApiException]
     */
    fun data(): T & Any {
        if (!isSuccess()) {
            throw ApiException(msg ?: "请求失败", status)
        }
        return content ?: throw ApiException(msg ?: "没有数据", status)
    }

    companion object {
        const val SUCCESS = 1
    }
}
