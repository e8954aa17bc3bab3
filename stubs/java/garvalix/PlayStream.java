/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

import android.app.Activity;

import garvalix.Common.MediaData;
import garvalix.LiveShow.ScriptData;

/** No stream source here: play opens nothing and no frames arrive. */
public abstract class PlayStream {
    public enum StreamMode { STREAM_MODE_Telecontrol, STREAM_MODE_DirectBroadcast }

    public interface IPlayStreamEvent {
        void onVideoData(MediaData data);
        void onAudioData(MediaData data);
        void onScriptData(ScriptData data);
        void onConnectionSuccess();
        void onConnectionFiled();
    }

    protected final IPlayStreamEvent mEvent;
    protected final int mVerCode;
    protected int mDelay;

    protected PlayStream(IPlayStreamEvent event, int verCode) {
        mEvent = event;
        mVerCode = verCode;
    }

    public void setDelay(int delay) { mDelay = delay; }

    public void play(String server, int port, String videoName, Activity activity, SurfacePlayer.PlayMode mode) { }

    public void stop() { }

    public abstract StreamMode getStreamMode();
}
