/*
 * Lazily creates one process-wide instance that caches the device property phone.id, read through
 * a shell getprop call.
 */
package com.zennovik.yunserversdk.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ShellUtils;

public class PhoneIDUtil {

    private String phoneID;

    private PhoneIDUtil() {

    }

    public static PhoneIDUtil getInstance(){
        return LazyHolder.INSTANCE;
    }

    public String getPhoneID() {
        // Only a non-empty result is kept; an empty result makes the next call run the command
        // again.
        if(TextUtils.isEmpty(phoneID)){
            phoneID = ShellUtils.execCmd("getprop phone.id", false).successMsg;
        }

        return phoneID;
    }

    private static class LazyHolder{
        private static final PhoneIDUtil INSTANCE = new PhoneIDUtil();
    }

}
