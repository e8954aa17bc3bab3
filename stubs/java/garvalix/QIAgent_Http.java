/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

import android.app.Activity;
import android.view.MotionEvent;

/** Control channel to the agent on the remote device. The agent is not here: connect opens nothing and no event arrives. */
public class QIAgent_Http {
    public interface QIAgentEvent {
        void appCrash();
        void clientExit();
        void socketClose();
        void netError(int failTime);
        void topActivity(String name);
        void sendClientMsg(Object msg);
    }

    private static QIAgent_Http current;
    private final QIAgentEvent event;

    public QIAgent_Http(String server, int port, String userId, String chanel, Activity context, QIAgentEvent event) {
        this.event = event;
        current = this;
    }

    static QIAgent_Http current() { return current; }

    public void connect(boolean reconnect) { }

    public void close() {
        if (current == this) {
            current = null;
        }
    }

    public void sendControl(Activity context, MotionEvent event, String userId, int width, int height) { }

    public void switchResolution(String sessionId, String clientId, String quality, Object callback) { }

    public void keyback(String sessionId, String clientId) { }

    /** No agent connection: the message is not delivered (non-zero result). */
    public void sendClientMsg(String channel, String msg, int type, SendMsgCallback callback) {
        if (callback != null) {
            callback.onResponse(-1);
        }
    }
}
