package com.lanberix.assistant;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating windows the app has added to the WindowManager. */
public final class Windows {
    private Windows() {}

    /** The shown window of that type, or null. */
    public static <T extends View> T shown(Class<T> type) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (type.isInstance(v)) return type.cast(v);
        }
        return null;
    }
}
