package com.zalrezo.gundam.fengwoscript.script.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bangcle.andjni.JniLib;
import com.zalrezo.gundam.fengwoscript.bean.EnginInteraRequestInfo;
import com.zalrezo.gundam.fengwoscript.script.model.inf.IEngineModel;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.LogRecordUtils;
import com.zalrezo.mobileanjian.ipc.interfaces.OnSpecialMqCmdCallback;
import com.zalrezo.mobileanjian.ipc.stuff.Script4Run;
import com.zalrezo.mqm.MQLanguageStub;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.List;

public class PXKJEnginModel implements IEngineModel
{
    MQLanguageStub.MQAuxiliary mqAuxiliary = new MQLanguageStub().new MQAuxiliary();
    int pointX , pointY ;//罩子池中找到点的坐标
    /**
     * Callbacks for special script commands. Apart from getRunningPackages, each body hands its
     * arguments and a fixed number to JniLib; keep those numbers as they are.
     */
    private OnSpecialMqCmdCallback mMqCommandImpl = new OnSpecialMqCmdCallback()
    {
        @Override
        public void launchApp(String packageName)
        {
            JniLib.cV(this, packageName, 638);
        }

        @Override
        public void killApp(String packageName)
        {
            JniLib.cV(this, packageName, 637);
        }

        @Override
        public void keyPress(int keyCode)
        {
            JniLib.cV(this, keyCode, 636);
        }

        @Override
        public void inputText(String text)
        {
            JniLib.cV(this, text, 635);
        }

        @Override
        public String getForegroundPackage()
        {
            return (String) JniLib.cL(this, 634);
        }

        @Override
        public String getRunningPackages()
        {
            CLog.i(PXKJEnginModel.class.getName(), "getRunningPackages:1");
            String packages = null;
            LogRecordUtils.recordTempRoot("正在获取PXKJ正在运行的APP======"+"1");
            List<InstalledAppInfo> installedAppList = VirtualCore.get().getInstalledApps(0);
            if (installedAppList != null && !installedAppList.isEmpty())
            {
                StringBuilder packageBuffer = new StringBuilder();
                int index = 0;
                for (InstalledAppInfo installedAppInfo : installedAppList)
                {
                    // A package running under several users is listed once per user, so names can
                    // repeat.
                    int[] userList = installedAppInfo.getInstalledUsers();
                    if (userList != null && userList.length > 0)
                    {
                        for (int userId : userList)
                        {
                            if (VActivityManager.get().isAppRunning(installedAppInfo.packageName, userId))
                            {
                                // index counts the names appended so far, so '#' goes only between
                                // entries.
                                if (index > 0)
                                {
                                    packageBuffer.append("#");
                                }
                                packageBuffer.append(installedAppInfo.packageName);
                                index++;
                            }
                        }
                    }
                    else
                    {
                        // With no user list, only user 0 is checked.
                        if (VActivityManager.get().isAppRunning(installedAppInfo.packageName, 0))
                        {
                            if (index > 0)
                            {
                                packageBuffer.append("#");
                            }
                            packageBuffer.append(installedAppInfo.packageName);
                            index++;
                        }
                    }
                }
                CLog.i(PXKJEnginModel.class.getName(), "getRunningPackages:" + packageBuffer.toString());
                LogRecordUtils.recordTempRoot("正在获取PXKJ正在运行的APP======"+packageBuffer.toString());
                packages = packageBuffer.toString();
            }
            return packages;
        }
    };
    @Override
    public void initScriptListener()
    {
        JniLib.cV(this, 649);
    }

    @Override
    public void stopScript()
    {
        JniLib.cV(this, 653);
    }

    @Override
    public boolean isRunningScript()
    {
        return JniLib.cZ(this, 650);
    }

    @Override
    public void runScriptInner(Script4Run script)
    {
        JniLib.cV(this, script, 651);
    }

    /**
     * Main-looper handler. The search thread posts 1 when it stores a new point and 2 when the
     * point is lost.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg)
        {
            JniLib.cV(this, msg, 645);
        }
    };

    /**
     * Returns the point last stored by the search thread. -1 means the latest pass found nothing;
     * both fields start at 0 before any pass.
     */
    @Override
    public int getTYTPointX(){
        return pointX;
    }

    @Override
    public int getTYTPointY(){
        return pointY;
    }

    @Override
    public void donwloadScriptEngin(EnginInteraRequestInfo mEnginInteraRequestInfo)
    {
        JniLib.cV(this, mEnginInteraRequestInfo, 646);
    }

    @Override
    public void getScriptPerm(EnginInteraRequestInfo mEnginInteraRequestInfo)
    {
        JniLib.cV(this, mEnginInteraRequestInfo, 648);
    }

    final void SetScreenScale( int nScreenWidth, int nScreenHeight ) {
        JniLib.cV(this, nScreenWidth, nScreenHeight, 655);
    }

    final boolean FindMultiColor(
            int X1, int Y1,
            int[] pX ) {
        return JniLib.cZ(this, X1, Y1, pX, 654);
    }

    /**
     * Cleared to end the search thread's loop. The thread sets it back to true when it starts.
     */
    boolean keepFindLoop = true;
    @Override
    public void findColorLoop() {
        JniLib.cV(this, 647);
    }

    @Override
    public void stopColorLoop(){
        JniLib.cV(this, 652);
    }
}
