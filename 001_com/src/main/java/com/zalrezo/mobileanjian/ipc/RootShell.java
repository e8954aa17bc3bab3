package com.zalrezo.mobileanjian.ipc;

import com.zalrezo.mobileanjian.ipc.log.MetaData;
import com.zalrezo.mobileanjian.ipc.stuff.StartStuff;
import com.zalrezo.mobileanjian.ipc.utils.CLog;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 通过 su 启动 root 进程 (app_process 运行 ClientService), 它再连回 APP 的 IpcServer
 */
public class RootShell {

    private static RootShell instance;

    public static synchronized RootShell open() {
        if (instance == null) {
            instance = new RootShell();
        }
        return instance;
    }

    public boolean startMQRunner(StartStuff stuff) {
        String pkg = MetaData.getInstance().packageName;
        try {
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("export CLASSPATH=$(pm path " + pkg + " | cut -d: -f2)\n");
            os.writeBytes("app_process /system/bin com.zalrezo.mobileanjian.ipc.ClientService " + pkg + " "
                    + stuff.from + " &\n");
            os.writeBytes("exit\n");
            os.flush();
            os.close();
            return true;
        } catch (IOException e) {
            CLog.e("start root process failed: " + e);
            return false;
        }
    }
}
