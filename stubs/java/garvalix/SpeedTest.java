/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

public abstract class SpeedTest {
    public void testInfo(String info) { }

    public void onData(long pingTime) { }

    public void connectFail() { }
}
