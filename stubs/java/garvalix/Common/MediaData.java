/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix.Common;

public class MediaData {
    private final byte[] data;
    private final int timestemp;

    public MediaData(byte[] data, int timestemp) {
        this.data = data;
        this.timestemp = timestemp;
    }

    public byte[] getData() { return data; }

    public int getTimestemp() { return timestemp; }
}
