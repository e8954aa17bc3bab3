/*
 * Wraps a native UDT connection. Start connects and runs the receive loop on its own thread, and
 * Stop disconnects and waits for that thread. The static fireData passes received messages to the
 * listener of the most recently constructed UDTAgent. Static fields track whether received video
 * is stored and when the stored file is closed.
 */
package garvalix;

import android.content.Context;
import android.util.Log;

import com.garretix.sdk.common.Common;
import com.garretix.sdk.common.DataWriter;
import com.garretix.sdk.common.QCLog;
import com.garretix.sdk.common.SharedPreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UDTAgent {

    private UDTInfo mUDTInfo = null;
    private static DataWriter mDataWriter = null;
    private IUDTAgentEvent mEvent = null;
    private Thread mThread = null;
    private String mSessionId;
    private int mConnectTimes;
    private boolean mHasWritten;
    private static String mLogName;
    private Timer timer;
    private TimerTask task;
    private static boolean mIsStore;
    private static int mStoreVideoDuration;
    private static boolean mWriteLog = false;
    //mIsStore为本地配置标志，mWriteLog在mIsStore为true且为远控模式时设置为true

    static UDTAgent gAgent = null;

    public UDTAgent() {
        gAgent = this;
    }

    private native int Connect(String ip, String port, String sessionid);

    private native int Disconnect();

    private native int RecvLoop();

    private native UDTInfo Info();

    private native double ReadRTT();

    private native int ReadKa();

    private native int SetBufSize(int size);

    private native int SetClear(int time);


    /**
     * Returns -1 while a receive thread is still running, otherwise 0 as soon as the thread starts.
     * The connect result comes later and only as onConnectionFiled.
     */
    public int Start(final IUDTAgentEvent event, final String ip, final int port, final String sessionid,
                     int time, final Context context, SurfacePlayer.PlayMode playMode) {
        if (mThread != null && mThread.isAlive()) {
            return -1;
        }
        mConnectTimes = 0;
        this.mEvent = event;
        mSessionId = sessionid;
        mHasWritten = false;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int nRet = Connect(ip, port + "", sessionid);
                if (nRet != 0) {
                    mEvent.onConnectionFiled();//回调给上层处理
                    Log.v("QC", "UDT  连接失败");
                } else {
                    Log.v("QC", ip + "//" + port + "//" + sessionid);
                    String bufSize = Common.getBufferSize(context);
                    // Integer.parseInt throws on a non-numeric setting, which ends this thread
                    // without a callback. Otherwise the size is clamped to 256..2048: 100 becomes
                    // 256, 4096 becomes 2048, and 512 stays.
                    int iBufSize = Integer.parseInt(bufSize);
                    if (iBufSize < 256) {
                        iBufSize = 256;
                    }
                    if (iBufSize > 2048) {
                        iBufSize = 2048;
                    }
                    Log.v("QC", "SetBufSize  " + iBufSize);
                    SetBufSize(iBufSize);//设置缓冲区大小
                    // A nonzero result from RecvLoop is reported through onConnectionFiled, the
                    // same way as a failed connect.
                    nRet = RecvLoop();
                    if (nRet != 0) {
                        Log.v("QC", "RecvLoop  fail");
                        mEvent.onConnectionFiled();//回调给上层处理
                        if (!mHasWritten) {
                        }
                    }
                }
            }
        });
        mThread.start();
        mLogName = QCLog.getInstance().getSystemTimeFormat("MM-dd-HH-mm-ss");
        mIsStore = SharedPreferencesUtil.getBoolean(context, "store_video");
        // The static field keeps the closed writer rather than null.
        if (mDataWriter != null) {//先关闭之前的文件
            mDataWriter.close();
        }

        // mWriteLog is never set back to false, so once it is on, later sessions keep it on.
        if (mIsStore && playMode == SurfacePlayer.PlayMode.PlayMode_Telecontrol) {//只有在远控模式才记录日志
            mWriteLog = mIsStore;
        }
        return 0;
    }

    /**
     * 初始化定时器，到时关闭视频文件
     */
    private void initTimer() {
        mIsStore = false;
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                if (mDataWriter != null) {
                    mDataWriter.close();
                }

            }
        };
        // Runs once after mStoreVideoDuration seconds, so 30 gives 30000 ms.
        timer.schedule(task, mStoreVideoDuration * 1000);

    }

    public int Stop() {
        if (mThread == null) {
            return -1;
        }
        mConnectTimes = 0;
        // join has no timeout, so Stop blocks until RecvLoop returns and the receive thread ends.
        Disconnect();
        if (!mHasWritten) {
        }
        try {
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing mThread makes a second Stop return -1 until Start runs again.
        mThread = null;

        return 0;
    }

    public static void fireRawData(byte[] buf) {
    }


    public static void fireData(int type, int msgtype, byte[] buf) {
        try {
            // A missing agent or listener, or a null buf, raises an exception that is printed and
            // swallowed here.
            gAgent.mEvent.onRecvData(type, msgtype, buf, buf.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double getRtt() {
        return ReadRTT();
    }

    public int getKa() {
        return ReadKa();
    }

    public UDTInfo getUDTInfo() {
        return Info();
    }

    public int setClearUDTFlage(int time) {
        return SetClear(time);
    }


    static {
        // Loads the udt library when the class is first initialized, before any native method here
        // can be called.
        System.loadLibrary("udt");
    }
}
