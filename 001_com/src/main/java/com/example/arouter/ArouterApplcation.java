package com.example.arouter;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the one Application: every module reaches the Application through getInstance().
 * Starts ARouter for all modules.
 */
public class ArouterApplcation extends Application {

    /**
     * The route tables each module's ARouter compiler writes (arouter-api's own first). ARouter
     * looks them up in the APK's dex files on a first start and keeps the names in its
     * SharedPreferences; the names are written there directly, so init() reads them as it does
     * on every later start of the same version.
     */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$developerlibrary",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$usercenter",
    };

    private static ArouterApplcation instance;

    public static ArouterApplcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initRouter();
    }

    private void initRouter() {
        Set<String> roots = new HashSet<>();
        for (String root : ROUTE_ROOTS) {
            try {
                Class.forName(root, false, getClassLoader());
                roots.add(root);
            } catch (ClassNotFoundException e) {
                // a module whose table is not in this build
            }
        }
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, roots)
                    .putString(Consts.LAST_VERSION_NAME, pi.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, pi.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
