package com.zalrezo.gundam.manager;

import android.content.Context;

import com.zalrezo.gundam.model.ScriptPathInfo;
import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.mobileanjian.ipc.MqAgent;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptListener;

import java.io.File;

/**
 * 通过 root 进程 (MqAgent) 运行脚本; 脚本启动/停止时通知 ScriptService 的悬浮窗
 */
public class ScriptManager implements OnScriptListener {

    private static final String TAG = "ScriptManager";
    private static ScriptManager manager;
    private Context mContext;
    private ScriptPathInfo mInfo;
    private ScriptRunTJRequestInfo mRequestInfo;

    public static synchronized ScriptManager getInstance() {
        if (manager == null) {
            manager = new ScriptManager();
        }
        return manager;
    }

    public void initContext(Context context) {
        mContext = context;
    }

    /**
     * 引擎初始化: 启动与 root 进程的连接
     */
    public void init(Context context) {
        MqAgent.getInstance().addScriptListener(this);
        MqAgent.getInstance().startRootIpc(context);
    }

    public void startRootIpc() {
        MqAgent.getInstance().startRootIpc(mContext);
    }

    public void startRootIpc(Context context) {
        MqAgent.getInstance().startRootIpc(context);
    }

    public void setScriptRunTJRequestInfo(ScriptRunTJRequestInfo info) {
        mRequestInfo = info;
    }

    public ScriptRunTJRequestInfo getRequestInfo() {
        return mRequestInfo;
    }

    /**
     * @param dirName 脚本解压目录名 (下载地址的 MD5)
     */
    public void setScriptPath(String dirName) {
        String folder = ScriptPathInfo.SCRIPT_FILE_PATH + dirName;
        ScriptPathInfo info = new ScriptPathInfo();
        String[] names = new File(folder).list();
        if (names != null) {
            for (String name : names) {
                String path = folder + File.separatorChar + name;
                if (name.endsWith(".lc")) {
                    info.setLc_path(path);
                } else if (name.endsWith(".atc")) {
                    info.setAtc_Path(path);
                } else if (name.endsWith(".ui")) {
                    info.setUiPath(path);
                } else if (name.endsWith(".uicfg")) {
                    info.setUiCfgPath(path);
                } else if (name.endsWith(".rtd")) {
                    info.setRtd_path(path);
                }
            }
        }
        if (info.getUiCfgPath() == null) {
            info.setUiCfgPath(folder + File.separatorChar + "a.uicfg");
        }
        mInfo = info;
    }

    public void setmInfo(ScriptPathInfo info) {
        mInfo = info;
    }

    public ScriptPathInfo getmInfo() {
        return mInfo;
    }

    public void runScript() {
        if (mInfo == null || mInfo.getLc_path() == null) {
            CLog.e(TAG, "no script to run");
            return;
        }
        MqAgent.getInstance().addScriptListener(this);
        MqAgent.getInstance().runScript(mContext, mInfo.getLc_path());
    }

    public void stopScript() {
        MqAgent.getInstance().stopScript();
    }

    @Override
    public void onStartScript() {
        if (mContext instanceof ScriptService) {
            ((ScriptService) mContext).scriptRunCallBack();
        }
    }

    @Override
    public void onStopScript(int code, String msg) {
        if (mContext instanceof ScriptService) {
            ((ScriptService) mContext).scriptStopCallBack();
        }
    }
}
