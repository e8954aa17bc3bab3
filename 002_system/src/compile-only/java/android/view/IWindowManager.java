package android.view;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Compile-only declaration (not shipped): the hidden window manager interface with the members SystemHelper
 * calls; android-all 4.4_r1 lacks getDefaultDisplayRotation. The device's framework supplies the real one.
 */
public interface IWindowManager {
    int getRotation() throws RemoteException;

    int getDefaultDisplayRotation() throws RemoteException;

    abstract class Stub {
        public static IWindowManager asInterface(IBinder obj) {
            throw new RuntimeException("compile-only");
        }
    }
}
