/** Stand-in for the cloud-device (DDY) SDK: the life of the surface a stream draws on. */
package com.zalrezo.ddy.media.media.listener;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceCreated(Surface surface, int width, int height);

    void onSurfaceChanged(Surface surface, int width, int height);

    void onSurfaceDestroyed(Surface surface);
}
