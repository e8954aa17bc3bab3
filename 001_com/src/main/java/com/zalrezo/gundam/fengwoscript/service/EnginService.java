package com.zalrezo.gundam.fengwoscript.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalrezo.gundam.fengwoscript.bean.ScriptGameInfo;
import com.zalrezo.gundam.fengwoscript.service.stub.EnginAidlStub;
import com.lbd.moduleva.core.models.PXKJGameInfo;
import com.lbd.moduleva.core.repo.PackageAppDataStorage;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.lody.virtual.remote.InstalledAppInfo;

/**
 * 引擎服务: 经 IEnginAidl 向主程序提供虚拟空间中正在运行的游戏信息 (EnginConnection 绑定)
 */
public class EnginService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        EnginAidlStub stub = new EnginAidlStub();
        for (InstalledAppInfo app : VirtualCore.get().getInstalledApps(0)) {
            PXKJGameInfo game = PackageAppDataStorage.get().acquire(app.packageName).getPXKJGameInfo();
            if (game != null && VActivityManager.get().isAppRunning(app.packageName, 0)) {
                ScriptGameInfo info = new ScriptGameInfo();
                info.GameID = game.GameId;
                info.ImgPath = game.GameIco;
                info.TopicName = game.GameName;
                stub.setmGameInfo(info);
            }
        }
        return stub;
    }
}
