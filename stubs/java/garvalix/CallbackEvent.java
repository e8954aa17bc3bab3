/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/** Session callbacks; each caller overrides the ones it handles. */
public abstract class CallbackEvent {
    public void onStartAppResult(QCIErr err, String msg) { }

    public void onAttachResult(QCIErr err, String msg) { }

    public void onDetachResult(QCIErr err, String desc) { }

    public void onCloseResult(QCIErr err, String desc) { }

    public void onDisconnect(QCIErr err) { }

    public void onCrash() { }

    public void onVideoSizeChanged(int width, int height) { }

    public void sendClientMsg(Object data) { }

    public void loading(RelativeLayout view) { }

    public void onVideoTouchEvent(MotionEvent event) { }

    public void getVideoDelay(long delay) { }

    public void getAudioDelay(long delay) { }

    public void getView(View view) { }

    public void onQIKeyClick(View view) { }
}
