/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix.LiveShow;

import garvalix.PlayStream;

public class LiveShowStream extends PlayStream {
    public LiveShowStream(IPlayStreamEvent event, int verCode) { super(event, verCode); }

    @Override
    public StreamMode getStreamMode() { return StreamMode.STREAM_MODE_DirectBroadcast; }
}
