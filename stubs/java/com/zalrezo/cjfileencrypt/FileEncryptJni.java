package com.zalrezo.cjfileencrypt;

import android.content.Context;

/**
 * Stand-in for the native script file decryption library (absent): nothing is decrypted, FileDecode returns null.
 */
public class FileEncryptJni {
    private static final FileEncryptJni INSTANCE = new FileEncryptJni();

    public static FileEncryptJni getInstance() { return INSTANCE; }

    public byte[] FileDecode(byte[] content, byte[] k1, byte[] k2, Context context) { return null; }
}
