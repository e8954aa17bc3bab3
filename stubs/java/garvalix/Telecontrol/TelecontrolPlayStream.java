/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix.Telecontrol;

import garvalix.PlayStream;
import garvalix.UDTInfo;

public class TelecontrolPlayStream extends PlayStream {
    public TelecontrolPlayStream(IPlayStreamEvent event, int verCode) { super(event, verCode); }

    @Override
    public StreamMode getStreamMode() { return StreamMode.STREAM_MODE_Telecontrol; }

    public int getRtt() { return 0; }

    public int getKa() { return 0; }

    public long getOffset() { return 0; }

    public UDTInfo getUDTInfo() { return null; }

    public int setUDFlag(int flag) { return -1; }
}
