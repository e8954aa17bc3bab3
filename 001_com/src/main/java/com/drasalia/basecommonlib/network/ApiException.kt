package com.drasalia.basecommonlib.network

/**
 * 接口返回失败
 */
class ApiException(val errorMsg: String, val errorCode: Int = 0) : RuntimeException(errorMsg)
