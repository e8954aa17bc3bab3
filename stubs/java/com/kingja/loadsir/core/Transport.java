/** Stand-in for LoadSir (loading/empty/error page switcher): an edit applied to one state page's view. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
