package android.os;

/**
 * Compile-only declaration (not shipped): the hidden power manager interface with the members SystemHelper
 * calls; android-all 4.4_r1 lacks isInteractive. The device's framework supplies the real one.
 */
public interface IPowerManager {
    boolean isScreenOn() throws RemoteException;

    boolean isInteractive() throws RemoteException;

    abstract class Stub {
        public static IPowerManager asInterface(IBinder obj) {
            throw new RuntimeException("compile-only");
        }
    }
}
