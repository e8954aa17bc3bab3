/*
 * Caches the id of the first input device that has a pointer source, found by scanning InputDevice
 * ids once, and reads the default display's full size.
 */
package patch.Floating.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.InputDevice;
import android.view.WindowManager;

public class DeviceUtils {
    private static int screenDeviceId = -1;

    public static int getScreenDeviceId() {
        // The scan runs only while the cache is -1, and it ends with a found id or 0, so it runs
        // once and devices added later are never seen.
        if (screenDeviceId == -1) {
            int[] deviceIds = InputDevice.getDeviceIds();
            if (deviceIds != null) {
                for (int id : deviceIds) {
                    InputDevice inputDevice = InputDevice.getDevice(id);
                    if (inputDevice.supportsSource(InputDevice.SOURCE_CLASS_POINTER)) {
                        screenDeviceId = inputDevice.getId();
                        break;
                    }
                }
            }
            if (screenDeviceId == -1) {
                screenDeviceId = 0;
            }
        }
        return screenDeviceId;
    }

    /**
     * The point stays (0, 0) when context or the window manager is null.
     */
    public static Point getScreenSize(Context context) {
        Point point = new Point();
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getRealSize(point);
            }
        }
        return point;
    }


}
