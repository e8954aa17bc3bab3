package com.zalrezo.mobileanjian.ipc.utils;

/**
 * 远程调用的错误码
 */
public class RpcError {

    public static void printError(int errno) {
        CLog.e("rpc error: " + errno);
    }
}
