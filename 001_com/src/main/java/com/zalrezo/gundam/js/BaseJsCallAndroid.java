package com.zalrezo.gundam.js;

import com.zalrezo.gundam.core.com.beltato.core.utils.KeyValue;

import java.util.Random;

/**
 * 网页 JavaScript 调用 java 的接口基类(子类的方法加 @JavascriptInterface)
 */
public class BaseJsCallAndroid {

    /**
     * 签名用的随机数, 为 KeyValue.keys 的下标
     */
    protected int getRandomInt() {
        return new Random().nextInt(KeyValue.keys.length);
    }
}
