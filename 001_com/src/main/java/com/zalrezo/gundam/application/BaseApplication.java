package com.zalrezo.gundam.application;

import com.example.arouter.ArouterApplcation;
import com.zalrezo.gundam.fengwo.pxkj.core.VaLifeCycle;
import com.zalrezo.gundam.manager.AuxiliaryManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.tools.preparadata.PreparaLoadManager;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.lody.virtual.client.core.VirtualCore;

/**
 * The older app's Application, in the parent chain of the one Application.
 */
public class BaseApplication extends ArouterApplcation {

    private static BaseApplication instance;

    /**
     * 当前是否临时 root; 退出程序时置为 true
     */
    public boolean currentIsTempRoot = false;

    private boolean paramsInited = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initParams();
    }

    /**
     * 初始化登录、话题、推送和预加载数据; 进程被回收后由页面再次调用, 已初始化过则不重复
     */
    public void initParams() {
        if (paramsInited) {
            return;
        }
        paramsInited = true;
        LoginManager.getInstance().init();
        VirtualCore.get().setAppCallback(new VaLifeCycle());
        TopicManager.getInstance().init(this);
        AuxiliaryManager.getInstance().init();
        HookPushManager.initPush();
        PreparaLoadManager.getInstance().loadPreparaData();
    }

    /**
     * 程序退出前保存统计
     */
    public void onKillProcess() {
        UMManager.getInstance().destroy(this);
    }
}
