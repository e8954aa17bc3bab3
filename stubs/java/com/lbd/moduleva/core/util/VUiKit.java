/** Stand-in for the VirtualApp wrapper module: background work with results on the main thread, handed on to jdeferred's AndroidDeferredManager. */
package com.lbd.moduleva.core.util;

import org.jdeferred.android.AndroidDeferredManager;

public class VUiKit {

    private static final AndroidDeferredManager DEFERRED = new AndroidDeferredManager();

    public static AndroidDeferredManager defer() {
        return DEFERRED;
    }
}
