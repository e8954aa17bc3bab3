/*
 * Hooks into the lifecycle of each application and activity launched inside the virtual container,
 * and ties them to the host app's script service, logs and stored settings. On application start
 * it registers a per-package broadcast receiver, and once the application exists it attaches
 * activity callbacks to the guest application context. Those callbacks send numbered requests to
 * the script service, track the top activity and show or remove a floating touch control. Before
 * each activity is created it sets window features and restores the launch intent. After creation
 * and resume it hides the system bars and records the game's on-screen X/Y offsets.
 */
package com.zalrezo.gundam.fengwo.pxkj.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.tools.common.PXKJEnginUtils;
import com.zalrezo.gundam.fengwo.pxkj.tools.manager.PXKJCommonManager;
import com.zalrezo.gundam.fengwoscript.service.PXKJReceiveReceive;
import com.zalrezo.gundam.manager.PXKJScreenManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.LogRecordUtils;
import com.zalrezo.util.SharepreferenceUtil;
import com.lbd.moduleva.TencentSupport;
import com.lody.virtual.client.core.AppCallback;
import com.lody.virtual.helper.utils.Reflect;
import com.lody.virtual.helper.utils.VLog;

import java.io.File;
import java.lang.reflect.Method;

import patch.MyFixer;

/**
 * 需要知道 app和真实Application的生命周期，放在VaLifeCycle中
 */
public class VaLifeCycle implements AppCallback {

    /**
     * Directory that afterActivityCreate writes back into the application base context's
     * mFilesDir; while it stays null that restore is skipped.
     */
    public File bak_mFilesDir = null;

    /**
     * Only logs the package and process name; no state is changed here.
     */
    @Override
    public void beforeStartApplication(String pkg, String s1, Context context) {
        LogRecordUtils.writePXKJMsgToFile("beforeStartApplication-pkg：" + pkg + ",pN:" + s1);
        CLog.i("MCDAA", "beforeStartApplication-pkg：" + pkg + ",pN:" + s1);
    }

    /**
     * Listens for the hosted package's own action on the host application context; for package
     * "a.b" the action is "_VA_a.b".
     */
    @Override
    public void beforeApplicationCreate(String s, String s1, final Application application) {
        if (application != null) {
            CLog.i("MCDAA", "beforeApplicationCreate-s：" + s + ",s1:" + s1 + "app:" + application.getClass().getName());
            LogRecordUtils.writePXKJMsgToFile("beforeApplicationCreate-s：" + s + ",s1:" + s1 + "app:" + application.getClass().getName());
        } else {
            CLog.i("MCDAA", "beforeApplicationCreate-s：" + s + ",s1:" + s1 + "app:" + "null");
            LogRecordUtils.writePXKJMsgToFile("beforeApplicationCreate-s：" + s + ",s1:" + s1 + "app:" + "null");
        }
        // With no application there is no package name to build the action from, so nothing is
        // registered.
        if (application == null) {
            return;
        }
        //实例化广播
        PXKJReceiveReceive mainReceiver = new PXKJReceiveReceive();
        //实例化过滤器
        IntentFilter filter = new IntentFilter();
        //设置接收广播的类型
        filter.addAction("_VA_" + application.getPackageName());
        //动态广播注册广播接收器
        mainReceiver.registerReceiver(BaseApplication.getInstance(), filter);
    }

    @Override
    public void afterApplicationCreate(String s, String s1, Application application) {
        CLog.i("MCDAA", "afterApplicationCreate-1-s：" + s + ",s1:" + s1);
        LogRecordUtils.writePXKJMsgToFile("afterApplicationCreate-1-s：" + s + ",s1:" + s1);
        if (application != null) {
            CLog.i("MCDAA", "afterApplicationCreate-2-s：" + s + ",s1:" + s1 + "app:" + application.getClass().getName());
            LogRecordUtils.writePXKJMsgToFile("afterApplicationCreate-2-s：" + s + ",s1:" + s1 + "app:" + application.getClass().getName());
            // The callbacks go on the Application returned by getApplicationContext, reached
            // through reflection, so they fire for every activity of that guest app rather than
            // only the passed instance.
            Application initApplication = Reflect.on(application).call("getApplicationContext").get();
            initApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    CLog.i("MCDAA", "appint-onActivityCreated-1-activity：" + activity.getClass().getName());
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivityCreated-1-activity：" + activity.getClass().getName());
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    CLog.i("MCDAA", "appint-onActivityStarted-1-activity：" + activity.getClass().getName());
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivityStarted-1-activity：" + activity.getClass().getName());
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivityResumed-1-activity：" + activity.getClass().getName());
                    CLog.i("MCDAA", "appint-onActivityResumed-1-activity：" + activity.getClass().getName());
                    // Every resume of an activity whose package is not in
                    // TencentSupport.TENCENT_APP sends request 1001/4 to the script service, so
                    // the request repeats on each return to the foreground.
                    if (!TencentSupport.TENCENT_APP.contains(activity.getPackageName())) {
                        IntentUtil.toScriptServiceForPxkj(BaseApplication.getInstance(), GunDamMainActivity.class, 1001, 4);
                    }
                    // Only the WeChat mini-program screen gets the floating touch control;
                    // onActivityPaused removes it for the same activity class, so the two must
                    // stay paired.
                    if ("com.tencent.mm".equals(activity.getPackageName())) {
                        String activityName = activity.getClass().getName();
                        if (activityName.equals("com.tencent.mm.plugin.appbrand.ui.AppBrandUI")) {
                            PXKJCommonManager.getInstance().setActivity(activity);
                            PXKJCommonManager.getInstance().addFLoatTouch();
                        }
                    }
                    // Remembers this activity as the top one and adjusts its layout parameters,
                    // for any package.
                    PXKJEnginUtils.saveTopActivity(activity);
                    PXKJScreenManager.fixLayoutParams(activity);
                    CLog.i("MCDAA", "afterApplicationCreate-3-s：" + s + ",s1:" + s1 + "app:" + "null");
                    LogRecordUtils.writePXKJMsgToFile("afterApplicationCreate-3-s：" + s + ",s1:" + s1 + "app:" + "null");
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    CLog.i("MCDAA", "appint-onActivityPaused-1-ac：" + activity.getClass().getName());
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivityPaused-1-ac：" + activity.getClass().getName());
                    // Mirrors the resume branch: the mini-program screen sends request 11 and
                    // drops the floating touch control before the general pause request.
                    if ("com.tencent.mm".equals(activity.getPackageName())) {
                        String activityName = activity.getClass().getName();
                        if (activityName.equals("com.tencent.mm.plugin.appbrand.ui.AppBrandUI")) {
                            IntentUtil.toScriptService(BaseApplication.getInstance(), 11);
                            PXKJCommonManager.getInstance().removeFloatTouch();
                        }
                    }
                    // Request 19 goes to the script service on every pause, whatever the package.
                    IntentUtil.toScriptService(BaseApplication.getInstance(), 19);
                    CLog.i("MCDAA", "appint-onActivityPaused-2-ac：" + activity.getClass().getName());
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivityPaused-2-ac：" + activity.getClass().getName());
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    CLog.i("MCDAA", "appint-onActivityStopped-ac：" + activity.getClass().getName());
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivityStopped-ac：" + activity.getClass().getName());
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    CLog.i("MCDAA", "appint-onActivitySaveInstanceState-ac：" + activity.getClass().getName());
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivitySaveInstanceState-ac：" + activity.getClass().getName());
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    CLog.i("MCDAA", "appint-onActivityDestroyed-ac：" + activity.getClass().getName());
                    LogRecordUtils.writePXKJMsgToFile("appint-onActivityDestroyed-ac：" + activity.getClass().getName());
                }
            });
        } else {
            CLog.i("MCDAA", "afterApplicationCreate-3-s：" + s + ",s1:" + s1 + "app:" + "null");
            LogRecordUtils.writePXKJMsgToFile("afterApplicationCreate-3-s：" + s + ",s1:" + s1 + "app:" + "null");
        }
        CLog.i("MCDAA", "afterApplicationCreate-4-s：" + s + ",s1:" + s1 + "app:" + "null");
        LogRecordUtils.writePXKJMsgToFile("afterApplicationCreate-4-s：" + s + ",s1:" + s1 + "app:" + "null");
    }

    @Override
    public void beforeActivityCreate(final Activity activity) {

        // Runs first so the files path is adjusted before the activity's own onCreate code uses
        // it.
        MyFixer.fixFilesPath(activity);

        // requestWindowFeature only works before content is set, which is why the title bar is
        // removed here, before the activity's onCreate runs.
        if (activity.getPackageName().equals("com.hytc.sg")) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }


        // Each part of the name is checked for null before contains is called, so activities
        // without a component are skipped rather than throwing.
        if (activity.getComponentName() != null && activity.getComponentName().getClassName() != null &&
                activity.getComponentName().getClassName().contains("ShadowDialogActivity")) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }


        // When the launch intent carries a wrapped intent under "_VA_|_intent_", that inner intent
        // replaces it, so the activity reads the extras it was originally started with; getExtras
        // is checked first so intents without extras are left alone.
        Intent intent = activity.getIntent();
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra("_VA_|_intent_")) {
                //找到原始的intent
                Intent destIntent = (Intent) intent.getParcelableExtra("_VA_|_intent_");
                activity.setIntent(destIntent);
            }
        }
    }

    @Override
    public void afterActivityResume(final Activity activity) {
        // Bars are hidden at once; the offset reading waits for the delayed task below.
        CLog.i("MCDAA", "afterActivityResume-4-a1：" + activity.getClass().getName());
        //让虚拟按键隐藏
        hideNavigation(activity.getWindow());
        // The one-second delay on the main looper gives the window time to lay out before its
        // position is measured.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取X,Y轴偏移量
                int[] pos = MyFixer.getGamePos(activity.getWindow());
                CLog.i("MCDAA", "afterActivityResume-4-a1：" + pos[0] + ",a2:" + pos[1]);
                // Only a positive offset is stored and sent; an offset of 0 leaves the previous
                // stored value in place. X and Y each go out as a separate request with code 17.
                if (pos[0] > 0) {
                    SharepreferenceUtil.putSharePreInt(BaseApplication.getInstance(), "common_shared_file", "TYPE_ENGIN_DISX", pos[0], false);
                    IntentUtil.toSSUptDis(BaseApplication.getInstance(), pos[0], 17);
                }
                if (pos[1] > 0) {
                    SharepreferenceUtil.putSharePreInt(BaseApplication.getInstance(), "common_shared_file", "TYPE_ENGIN_DISY", pos[1], false);
                    IntentUtil.toSSUptDis(BaseApplication.getInstance(), pos[1], 17);
                }
            }
        }, 1000);
    }

    /**
     * ORs the flags onto the current visibility, so flags already set stay on;
     * SYSTEM_UI_FLAG_IMMERSIVE is the non-sticky mode, so a user swipe can bring the bars back.
     */
    public static void hideNavigation(Window window) {
        View v = window.getDecorView();
        VLog.d("vatrace-viewUtil", "hideNavigation v=" + v);
        v.setSystemUiVisibility(v.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Hides the bar first, then, if a directory was kept, uses reflection to put it into the
     * mFilesDir field of the application's base context (its mBase), so later getFilesDir calls
     * return that directory.
     */
    @Override
    public void afterActivityCreate(Activity activity) {
        hideNavigationBar(activity);
        if (bak_mFilesDir != null) {
            VLog.d("vatrace", "afterActivityCreate path=" + activity.getApplicationContext().getFilesDir());
            Context application = activity.getApplicationContext();
            Context oldBase = Reflect.on(application).get("mBase");
            Reflect.on(oldBase).set("mFilesDir", bak_mFilesDir);
            VLog.d("vatrace", "afterall=" + activity.getApplicationContext().getFilesDir());
        }
    }

    /**
     * Exact, case-sensitive match, so a manufacturer string in any other case returns false.
     */
    public static boolean isHUAWEI() {
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            return true;
        }
        return false;
    }

    /**
     * The framework resource config_showNavigationBar gives the default, then the qemu.hw.mainkeys
     * property overrides it: resource true with property "1" yields false, and any other value
     * leaves the resource result. Any exception returns whatever was found so far, false if the
     * resource lookup never finished.
     */
    public static boolean hasNavigationBar(Context activity) {
        boolean hasSoftwareKeys = false;
        try {
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasSoftwareKeys = resources.getBoolean(id);
            }

            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) { //没有虚拟按键
                hasSoftwareKeys = false;
            } else if ("0".equals(navBarOverride)) {
                hasSoftwareKeys = true;
            }
        } catch (Exception e) {
        }
        return hasSoftwareKeys;
    }

    /**
     * Only acts on Huawei devices that report a navigation bar; elsewhere afterActivityCreate
     * relies on hideNavigation from afterActivityResume alone.
     */
    @TargetApi(19)
    private void hideNavigationBar(Activity activity) {
        if (!isHUAWEI()) return;
        if (!hasNavigationBar(activity)) return;

        View decorView = activity.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);

        // The listener replaces any listener already set on the decor view.
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // When the system clears the fullscreen bit, for example after a swipe,
                        // the full option set is applied again so the bars hide once more.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(uiOptions);
                        }


                    }
                });
    }
}
