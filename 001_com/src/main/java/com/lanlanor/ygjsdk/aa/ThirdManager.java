/*
 * Singleton that holds an ArrayMap from string keys to DdyOrderInfo, and destory clears that map.
 * Instances come only from getInstance, whose holder class the JVM initializes once, on first
 * call.
 */
package com.lanlanor.ygjsdk.aa;

import androidx.collection.ArrayMap;

import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

public class ThirdManager {
    private ArrayMap<String, DdyOrderInfo> thirdInfoMap = new ArrayMap<>();

    private ThirdManager() {

    }


    public DdyOrderInfo get(String orderId) {
        return null;
    }

    public void put(String ddyOrderId, DdyOrderInfo ddyOrderInfo) {

    }

    public static ThirdManager getInstance() {
        return ThirdManager.SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        private static final ThirdManager INSTANCE = new ThirdManager();
    }

    public void destory() {
        thirdInfoMap.clear();
    }
}
