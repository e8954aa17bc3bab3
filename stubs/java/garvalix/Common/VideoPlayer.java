/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix.Common;

/** No decoder here: no frames arrive, so nothing is shown. */
public class VideoPlayer {
    public interface VideoNotification {
        void onVideoSizeChanged(int width, int height);
    }

    private final VideoNotification notification;

    public VideoPlayer(VideoNotification notification) { this.notification = notification; }

    public boolean initMediaCodec() { return true; }

    public void uninitMediaCodec() { }

    public int getVideoWidth() { return 0; }

    public int getVideoHeight() { return 0; }

    public void start() { }

    public void stop() { }

    public void onVideoData(MediaData data) { }

    public int getDebugFps() { return 0; }
}
