package com.lanberix.assistant;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.example.arouter.log.ALog;
import com.kingja.loadsir.core.LoadSir;
import com.lanberix.assistant.utils.Mod64Utils;
import com.torvenix.downframework.receiver.BMPackageReceiver;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zalrezo.gundam.application.BaseApplication;
import com.zennovik.yunserversdk.utils.PhoneIDUtil;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.bean.DaoMaster;
import com.drasalia.basecommonlib.bean.DaoSession;
import com.drasalia.basecommonlib.callback.EmptyCallback;
import com.drasalia.basecommonlib.callback.ErrorCallback;
import com.drasalia.basecommonlib.callback.LoadingCallback;
import com.drasalia.basecommonlib.callback.TimeoutCallback;
import com.drasalia.basecommonlib.utils.OkHttpDownUtil;

/**
 * The one Application the manifest names.
 */
public class LanberixApplication extends BaseApplication {

    private static final String DB_NAME = "lanberix.db";

    private static DaoSession daoSession;
    private static Context daoContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Ones.context = this;
        initLoadSir();
        // 下载的应用安装、卸载后更新下载记录
        new BMPackageReceiver().register(this);
        // 脚本、游戏安装包的下载（DownloadEvent）
        OkHttpDownUtil.getInstance();
        // 沙盒插件的下载地址与更新信息
        Mod64Utils.getInstance().checkUpdate(this);
    }

    /**
     * 全局加载状态页：加载中、空数据、加载失败、网络异常，注册后默认显示加载中
     */
    private void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new TimeoutCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    /**
     * 本地数据库（已下载的脚本等），每个 Application 一个会话
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        Context app = context.getApplicationContext();
        if (daoSession == null || daoContext != app) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
            daoContext = app;
        }
        return daoSession;
    }

    /**
     * 运行在云手机上时，记下云手机的设备 id（设备属性 phone.id）为 BmConstant.CLOUD_ID
     */
    public static void checkDUOduoPlatform() {
        String phoneId = PhoneIDUtil.getInstance().getPhoneID();
        if (!TextUtils.isEmpty(phoneId)) {
            try {
                BmConstant.CLOUD_ID = Integer.parseInt(phoneId.trim());
                ALog.i("云手机设备：" + BmConstant.CLOUD_ID);
            } catch (NumberFormatException e) {
                ALog.e("云手机设备 id 无效：" + phoneId);
            }
        }
    }
}
