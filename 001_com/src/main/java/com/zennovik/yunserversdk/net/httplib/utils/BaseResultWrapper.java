package com.zennovik.yunserversdk.net.httplib.utils;

import com.zennovik.yunserversdk.bean.NoProGuard;

/**
 * 接口统一响应: Code 0 = 成功
 */
public class BaseResultWrapper<T> implements NoProGuard {
    public int Code = -1;
    public String Msg;
    public T Data;
}
