/*
 * Routes runnables to the main thread through one shared Handler bound to the main looper, so
 * posting works from any thread. The boolean results are the Handler's own, false when the
 * runnable could not be queued.
 */
package patch.Floating.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class UiThreadHandlerUtils {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static final Object callbackToken = new Object();


    public static final Handler getUiHandler() {
        return uiHandler;
    }

    public static final boolean post(Runnable r) {
        if (uiHandler == null) {
            return false;
        }
        return uiHandler.post(r);
    }

    public static final boolean postDelayed(Runnable r, long delay) {
        if (uiHandler == null) {
            return false;
        }
        return uiHandler.postDelayed(r, delay);
    }

    /**
     * Debounces r. Each call cancels the earlier token-tagged post of the same runnable before
     * scheduling again, so only the last call runs. Example: calls at t=0 and t=100 with delay 300
     * cancel the first post, and r runs once, at about t=400.
     */
    public static final boolean postOnceDelayed(Runnable r, long delay) {
        if (uiHandler == null) {
            return false;
        }
        uiHandler.removeCallbacks(r, callbackToken);
        // posted with the token so that a later call can cancel this one
        return uiHandler.postAtTime(r, callbackToken, SystemClock.uptimeMillis() + delay);
    }

    /**
     * This removes every pending post of r, whether or not it was tagged with the token by
     * postOnceDelayed.
     */
    public static void removeCallbacks(Runnable r) {
        if (uiHandler == null) {
            return;
        }
        uiHandler.removeCallbacks(r);
    }

}
