package com.zennovik.yunserversdk.utils;

/**
 * 摘要工具
 */
public class EncryptUtils {
    /** MD5 of the text as upper-case hex */
    public static String encryptMD5ToString(String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }
}
