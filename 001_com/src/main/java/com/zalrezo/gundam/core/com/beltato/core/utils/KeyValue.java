/*
 * Holds a fixed table of eight string keys with random and indexed lookup, plus two eight-byte
 * arrays named for a DES key and IV.
 */
package com.zalrezo.gundam.core.com.beltato.core.utils;

import java.util.Random;

public class KeyValue {
    public final static String[] keys = { "KEY_PLACEHOLDER_1",
            "KEY_PLACEHOLDER_2",
            "KEY_PLACEHOLDER_3",
            "KEY_PLACEHOLDER_4",
            "KEY_PLACEHOLDER_5",
            "KEY_PLACEHOLDER_6",
            "KEY_PLACEHOLDER_7",
            "KEY_PLACEHOLDER_8", };

    /**
     * nextInt(8) yields 0 to 7, exactly the indices of keys, so getKey(getRandomInt()) stays in
     * bounds.
     */
    public static int getRandomInt() {
        return new Random().nextInt(8);
    }
    /**
     * Any index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public static String getKey(int positon) {
        return keys[positon];
    }
    public static byte[] DESkey = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
    public static byte[] DESIV = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
}
