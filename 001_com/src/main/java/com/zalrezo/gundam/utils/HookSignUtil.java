/*
 * Builds a request signature from a query string. Parameters are reduced to their values in sorted
 * key order, concatenated and URL-decoded, then passed with an index to the native
 * CJEncrypt/EncryptJni routine. getRandomInt supplies an index in the range the signer takes.
 * getDESSign runs the same native routine with a different crypt type and no index. Both signing
 * helpers return an empty string when the native result is empty.
 */
package com.zalrezo.gundam.utils;

import android.util.Base64;

import com.zalrezo.cjencrypt.CJEncrypt;
import com.zalrezo.cjencrypt.EncryptJni;
import com.zalrezo.gundam.application.BaseApplication;
import com.ta.utdid2.android.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * @FileName:com.zalrezo.gundam.utils.HookSignUtil.java
 * @Descreption: 请求消息加签工具类
 */
public class HookSignUtil {

    /**
     * @return 返回一个[0,8)区间内的随机整数
     */
    public static int getRandomInt() {
        return new Random().nextInt(8);
    }

    /**
     * @param bodystring url地址，需要做urlencoder
     * @param indexval   加签用的indexval，[0,8)整数
     * @return 最终要传给服务器的签名内容
     */
    public static String getAllMsgSigner(String bodystring, int indexval) {
        // Any exception is printed and swallowed, and the method returns strFinally as last
        // assigned, starting from empty.
        String strFinally = "";
        try {
            // url字符串截取规则，并排序
            strFinally = getSigerBody(bodystring, strFinally);
            // 对字符串进行urldecoder
            strFinally = URLDecoder.decode(strFinally, "UTF-8");
            strFinally = getSign(strFinally, indexval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strFinally;
    }

    protected static String getSign(String strFinally, int indexval) throws Exception {
        CJEncrypt cjEncrypt = new CJEncrypt();
        cjEncrypt.setSource(strFinally);
        cjEncrypt.setIndex(indexval);
        cjEncrypt.setCryptType(6);
        EncryptJni cjENDecrypt = EncryptJni.getInstance();
        strFinally = cjENDecrypt.Encrypt(cjEncrypt, BaseApplication.getInstance());
        if (StringUtils.isEmpty(strFinally)) {
            strFinally = "";
        }
        return strFinally;
    }

    private static String getSigerBody(String bodystring, String strFinally) {
        List<String> mList = new ArrayList<String>();
        String[] bodyStringSpiltArray = bodystring.split("&");
        for (String s : bodyStringSpiltArray) {
            String[] arr = s.split("=");
            if (arr.length == 2) {
                String skey = arr[0];
                skey = skey.toLowerCase();
                mList.add(skey + "&" + arr[1]);
            }
        }
        if (mList.size() > 0) {
            String qs = mList.get(0);
            // When the first entry holds exactly one "?", everything before it is dropped, so its
            // key is the bare parameter name.
            String[] qsArr = qs.split("\\?");
            if (qsArr.length == 2) {
                mList.remove(0);
                qs = qsArr[1];
            }
            mList.add(0, qs);
        }
        Comparator com = new HttpSignerComparator();
        // Entries are sorted as whole "key&value" strings. Because '&' sorts before digits and
        // letters, key "a" stays ahead of "ab".
        Collections.sort(mList, com);
        for (String s : mList) {
            String[] keyValue = s.split("&");
            if (keyValue.length == 2) {
                strFinally = strFinally + keyValue[1];
            }
        }
        return strFinally;
    }

    /**
     * Orders by String.compareTo, which compares UTF-16 code units; a non-String element throws
     * ClassCastException.
     */
    public static class HttpSignerComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            String s1 = (String) o1;
            String s2 = (String) o2;
            return s1.compareTo(s2);
        }
    }

    protected static String getDESSign(String result) throws Exception {
        CJEncrypt cjEncrypt = new CJEncrypt();
        cjEncrypt.setSource(result);
        cjEncrypt.setCryptType(1);
        EncryptJni cjENDecrypt = EncryptJni.getInstance();
        result = cjENDecrypt.Encrypt(cjEncrypt, BaseApplication.getInstance());
        if (StringUtils.isEmpty(result)) {
            result = "";
        }
        return result;
    }

    public void getBase64String(String str) {
        try {
            Base64.encodeToString(str.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
