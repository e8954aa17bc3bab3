package com.drasalia.basecommonlib.utils;

import com.drasalia.basecommonlib.BmConstant;
import com.example.arouter.ArouterApplcation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * MD5 与接口公共参数
 */
public class MD5Util {
    /** 平台：安卓 */
    public static final int PLATFORM_ID = 6;

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String text) {
        if (text == null) {
            text = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 每个接口都带的公共参数：平台、产品、渠道、终端、版本、包名，以及当前用户的 token 与 id
     */
    public static Map<String, Object> getPublicParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("platformId", PLATFORM_ID);
        map.put("productId", BmConstant.PRODUCT_ID);
        map.put("statisticsNo", AppUtils.getTjId());
        map.put("terminal", "android");
        map.put("packageName", ArouterApplcation.getInstance().getPackageName());
        map.put("versionCode", CheckVersionUtil.getVersionCode(ArouterApplcation.getInstance()));
        map.put("token", SPUtils.getToken());
        map.put("userId", SPUtils.getUserID());
        return map;
    }

    /**
     * 请求签名：参数按键名排序后以 key=value&amp;… 拼接，再取 MD5
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return MD5(sb.toString());
    }
}
