package com.zalrezo.cjencrypt;

import android.content.Context;

/**
 * Stand-in for the native encryption library (absent): it derives no key, Encrypt returns an empty string.
 */
public class EncryptJni {
    private static final EncryptJni INSTANCE = new EncryptJni();

    public static EncryptJni getInstance() { return INSTANCE; }

    public String Encrypt(CJEncrypt request, Context context) { return ""; }
}
