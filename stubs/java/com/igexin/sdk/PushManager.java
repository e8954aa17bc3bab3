/** Stand-in for the Getui push SDK: no push service here; alias binding is accepted and recorded nowhere. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }
}
