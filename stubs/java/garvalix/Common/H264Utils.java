/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix.Common;

public class H264Utils {
    public static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
