package com.zalrezo.gundam.fengwo.pxkj.script.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.CurrOpenAppManager;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.PXKJScriptManager;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.SZFloatViewManager;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.ScriptHeartAndPermManager;
import com.zalrezo.gundam.fengwo.pxkj.tools.common.IntentUtil;
import com.zalrezo.gundam.fengwo.pxkj.tools.manager.PXKJEnginInfoManager;

/**
 * Started with an int extra under SCRIPT_SETVICE_KEY that selects run, stop or parameter update.
 * It returns no binder.
 */
public class ScriptService extends Service {
    //默认进入该服务不显示任何东西
    private boolean isShow = false;
    public static final String SCRIPTSERVICE_ACTION = "com.zalrezo.gundam.fengwo.pxkj.script.service.ScriptService";

    public static final int SERVCIE_PARAMS = 3;
    public static final int RUN_SCRIPT = 1;
    public static final int STOP_SCRIPT = 2;

    public static final String SCRIPT_SETVICE_KEY = "pxkj_script_setvice_key";
    public static final String SCRIPT_SETVICE_PARAMS_KEY = "pxkj_script_setvice_params_key";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //连接引擎
        PXKJEnginInfoManager.getInstance().init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the key is missing it reads as 0, which matches no case, so the intent does nothing.
        int key = intent.getIntExtra(SCRIPT_SETVICE_KEY,0);
        switch (key){
            case RUN_SCRIPT:
                //点击脚本的时候显示
                if (!isShow) {
                    isShow = true;
                    //开始调用脚本
                    CurrOpenAppManager.getInstance().execute(ScriptService.this);
                }
                break;
            case STOP_SCRIPT:
                //判断脚本是否正在运行
                if (!PXKJScriptManager.getInstance().isRunningScript()) {
                    isShow = false;
                    //关闭
                    CurrOpenAppManager.getInstance().onDestory();
                    //移除脚本部分的定时器
                    ScriptHeartAndPermManager.getInstance().destory();
                }
                //没有break，继续执行SERVCIE_PARAMS
            case SERVCIE_PARAMS:
                // STOP_SCRIPT falls through to this case, so a stop intent also reads and applies
                // the GameInfo extra.
                GameInfo appInfo = intent.getParcelableExtra(SCRIPT_SETVICE_PARAMS_KEY);
                CurrOpenAppManager.getInstance().setAppData(appInfo);
                break;
        }
        // The system does not recreate the service with a null intent after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sends the small-screen broadcast before the float view is adjusted for the new
        // orientation.
        IntentUtil.toLocalBroadcastForSmallScreenAction();
        //横竖屏切换的时候强制修改FloatView
        SZFloatViewManager.getInstance().onConfigurationChanged(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
