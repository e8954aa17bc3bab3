/** Stand-in for the cloud-game streaming SDK (garvalix): the app's facade, a thin wrapper over GarreTix_Http (same calls and parameter lists). */
package garvalix;

import android.app.Activity;
import android.content.Context;

public class QCInterface {
    private static QCInterface instance;

    public static synchronized QCInterface getInstance() {
        if (instance == null) {
            instance = new QCInterface();
        }
        return instance;
    }

    public void init(String keyID, String chanel, Context c, QCIListener listener) {
        GarreTix_Http.getInstance().init(keyID, chanel, c, listener);
    }

    public void startApp(boolean root, String packageName, FengWooPlugin plugin, QCIDefinition quality, String userId,
            boolean isShowVK, boolean isTryPlay, Activity context, CallbackEvent callback) {
        GarreTix_Http.getInstance().startApp_http(root, packageName, plugin, quality, userId, isShowVK, isTryPlay, context, callback);
    }

    public void attachApp(String userId, String sessionId, QCIDefinition quality, String netFlag, Activity context,
            CallbackEvent callback) {
        GarreTix_Http.getInstance().attachApp_http(userId, sessionId, quality, netFlag, context, callback);
    }

    public void detachApp(long ttl, CallbackEvent callback) {
        GarreTix_Http.getInstance().detach_http(ttl, callback);
    }

    public void closeApp(String sessionId, String userId, String netFlag, CallbackEvent callback) {
        GarreTix_Http.getInstance().closeApp_http(sessionId, userId, netFlag, callback);
    }

    public void speedTest(SpeedTest speedTest, Activity context) {
        GarreTix_Http.getInstance().speedTest(speedTest, context);
    }

    public void stop_speedTest() {
        GarreTix_Http.getInstance().stop_speedTest();
    }

    public boolean sendBackKey() {
        return GarreTix_Http.getInstance().sendBackKey();
    }

    /** Goes over the agent connection of the current session; without one the message is not delivered. */
    public void sendClientMsg(String channel, String msg, int type, SendMsgCallback callback) {
        QIAgent_Http agent = QIAgent_Http.current();
        if (agent != null) {
            agent.sendClientMsg(channel, msg, type, callback);
        } else if (callback != null) {
            callback.onResponse(-1);
        }
    }
}
