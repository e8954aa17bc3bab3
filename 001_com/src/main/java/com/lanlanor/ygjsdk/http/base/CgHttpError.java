package com.lanlanor.ygjsdk.http.base;

/**
 * 请求错误: errorType is the service's Code, or -1 for a network or parse failure
 */
public class CgHttpError {
    public int errorType;
    public String errorMsg;

    public CgHttpError() {
    }

    public CgHttpError(int errorType, String errorMsg) {
        this.errorType = errorType;
        this.errorMsg = errorMsg;
    }

    public String getMessage() {
        return errorType + ":" + errorMsg;
    }
}
