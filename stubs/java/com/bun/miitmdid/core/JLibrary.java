/** Stand-in for the MSA (OAID) device-id SDK: its native library entry; there is nothing to load here. */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
