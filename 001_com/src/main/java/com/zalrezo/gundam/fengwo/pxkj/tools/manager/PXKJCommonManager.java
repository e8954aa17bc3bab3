/*
 * Process-wide singleton that shows and removes floating overlays and prepares a game inside the
 * virtual environment. Each overlay field doubles as a shown flag: add creates and attaches only
 * when it is null, remove detaches it and nulls it. traversalViews walks a view tree for a
 * TextView with a given id and feeds its text to searchAnswer, which skips repeats by comparing
 * with cddhAnswer before asking the topic panel. checkVAApp installs or adds the game on a
 * background task and reports through VAppStatueCallback. setActivity must come before
 * addFLoatTouch, since the touch view is only created while an activity is held.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.tools.constans.SharedPrefsConstans;
import com.zalrezo.gundam.fengwo.pxkj.tools.constans.YXFWFileUtils;
import com.zalrezo.gundam.fengwo.pxkj.ui.dialog.PXKJLhpGuiedDialog;
import com.zalrezo.gundam.fengwo.pxkj.ui.view.FloatGrapTopicView;
import com.zalrezo.gundam.fengwoscript.script.model.manager.ScriptManager;
import com.zalrezo.gundam.fengwoscript.ui.ScrennAllDialog;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tools.tyit.FloatTouchView;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.SharepreferenceUtil;
import com.lbd.moduleva.core.inf.VAppStatueCallback;
import com.lbd.moduleva.core.models.AppData;
import com.lbd.moduleva.core.models.AppInfo;
import com.lbd.moduleva.core.models.AppInfoLite;
import com.lbd.moduleva.core.models.PXKJGameInfo;
import com.lbd.moduleva.core.models.PackageAppData;
import com.lbd.moduleva.core.repo.AppRepository;
import com.lbd.moduleva.core.repo.PackageAppDataStorage;
import com.lbd.moduleva.core.util.VUiKit;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VPackageManager;
import com.lody.virtual.helper.compat.PermissionCompat;
import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstalledAppInfo;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class PXKJCommonManager {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PXKJCommonManager manager;
    private PXKJLhpGuiedDialog lhpGuiedDialog;
    private FloatGrapTopicView floatGrapTopicView;
    private ScrennAllDialog scrennAllDialog;
    private FloatTouchView floatTouchView;
    /**
     * Last question text handed on; starts empty and is reset by removeFloatGrapTopicView, so the
     * same question is not searched twice in a row.
     */
    private String cddhAnswer = "";
    /**
     * Needed by FloatTouchView; cleared by both removeFloatGrapTopicView and removeFloatTouch,
     * after which addFLoatTouch does nothing until setActivity is called again.
     */
    private Activity activity;

    private PXKJCommonManager() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 添加状态说明刘海屏
     */
    public void addLhpGuiedDialog() {
        // The stored flag defaults to false, so the guide is shown until the flag is stored as
        // true.
        boolean lhpTipsShown = SharepreferenceUtil.getSharePreBoolean(BaseApplication.getInstance(), SharedPrefsConstans.COMMON_SHARED_FILE, SharedPrefsConstans.TYPE_LHP_TIPS, false);
        if (!lhpTipsShown) {
            // The null check keeps a second call from attaching another overlay.
            if (lhpGuiedDialog == null) {
                lhpGuiedDialog = new PXKJLhpGuiedDialog(BaseApplication.getInstance());
                lhpGuiedDialog.addFloat();
            }
        }
    }

    /**
     * 移除
     */
    public void removeLhpGuiedDialog() {
        if (lhpGuiedDialog != null)
            lhpGuiedDialog.removeFloat();

        // Nulling lets the next addLhpGuiedDialog, if the flag is still false, build and attach a
        // new dialog.
        lhpGuiedDialog = null;
    }

    /**
     * 添加
     */
    public void addFloatGrapTopicView() {
        if (floatGrapTopicView == null) {
            floatGrapTopicView = new FloatGrapTopicView(BaseApplication.getInstance());
            floatGrapTopicView.addFloat();
        }
    }

    /**
     * 移除
     */
    public void removeFloatGrapTopicView() {
        if (floatGrapTopicView != null) {
            floatGrapTopicView.removeFloat();
            floatGrapTopicView = null;
        }
        cddhAnswer = "";
        activity = null;
    }

    /**
     * 添加异形屏dialog
     *
     * @param type 为2时仅在脚本运行中添加
     */
    public void addScrennAllDialog(int type) {
        // Any nonzero stored value skips the dialog entirely; the default is 0.
        int typeResolution = SharepreferenceUtil.getSharePreInt(BaseApplication.getInstance(), SharedPrefsConstans.COMMON_SHARED_FILE, SharedPrefsConstans.TYPE_RESOLUTION, 0, false);
        if (typeResolution == 0) {
            // With type 2 the dialog appears only while a script runs; any other type skips this
            // check, so type 1 proceeds with no script running.
            if (type == 2 && !ScriptManager.getInstance().isRunningScript()) {
                return;
            }

            // These three exact brand strings end the method early, so this method does not show
            // the dialog on devices reporting them; the match is case-sensitive.
            if (Build.BRAND.equals("HUAWEI")) {
                return;
            }
            if (Build.BRAND.equals("HONOR")) {
                return;
            }
            if (Build.BRAND.equals("HONOR@HUAWEI")) {
                return;
            }

            try {
                // Blocks the calling thread for 800 ms before attaching; an interrupt only cuts
                // the wait short and the dialog is still added.
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The dialog object is reused across calls, and isShowing keeps it from being attached
            // twice.
            if (scrennAllDialog == null) {
                scrennAllDialog = new ScrennAllDialog(BaseApplication.getInstance());
            }
            if (!scrennAllDialog.isShowing()) {
                scrennAllDialog.addFloat();
            }
        }
    }

    /**
     * 移除异形屏dialog
     */
    public void removeScrennAllDialog() {
        if (scrennAllDialog != null) {
            scrennAllDialog.removeFloat();
        }
        scrennAllDialog = null;
    }

    /**
     * 答案搜索
     *
     * @param questionText
     */
    public void searchAnswer(String questionText) {
        // Does nothing unless the topic panel is attached, so questions seen before
        // addFloatGrapTopicView are dropped.
        if (floatGrapTopicView != null) {
            // Drops the first three characters, e.g. "1. Which?" becomes "Which?". Text shorter
            // than three characters is ignored.
            if (questionText.length() < 3) {
                return;
            }
            String substring = questionText.substring(3);
            // Trimmed comparison means whitespace-only changes do not count: "1. Who?" is searched
            // once, and a later "1. Who? " is ignored.
            if (!cddhAnswer.trim().equals(substring.trim())) {
                cddhAnswer = substring;
                // Only text with a full-width or ASCII question mark is searched; "2. Pick one"
                // still becomes cddhAnswer but starts no search.
                if (cddhAnswer.contains("？") || cddhAnswer.contains("?")) {
                    floatGrapTopicView.searchAnswer(substring);
                }
            }
        }
    }

    /**
     * 添加悬浮
     */
    public void addFLoatTouch() {
        if (floatTouchView == null) {
            // Without an activity the view stays null, so a later call after setActivity can still
            // create it.
            if (activity != null) {
                floatTouchView = new FloatTouchView(BaseApplication.getInstance(), activity);
                floatTouchView.addFloat();
            }
        }
    }

    /**
     * 移除悬浮
     */
    public void removeFloatTouch() {
        if (floatTouchView != null) {
            floatTouchView.removeFloat();
            floatTouchView = null;
        }
        activity = null;
    }

    /**
     * 暂停悬浮
     */
    public void pauseFloatTouch() {
        // Unlike removeFloatTouch this keeps the activity, so addFLoatTouch can recreate the view
        // later.
        if (floatTouchView != null) {
            floatTouchView.removeFloat();
            floatTouchView = null;
        }
    }

    /**
     * 遍历节点
     *
     * @param view
     */
    public void traversalViews(View view, int id) {
        // Depth-first search: a TextView with the matching id is read and not searched further,
        // but sibling branches are still visited, so several matching views each call
        // searchAnswer.
        if (view instanceof TextView) {
            TextView child = (TextView) view;
            int id1 = child.getId();
            if (id1 == id) {
                CharSequence text = child.getText();
                String s = text.toString();
                searchAnswer(s);
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                traversalViews(childAt, id);
            }
        }
    }

    /**
     * Returns at once; the decision runs off the calling thread through VUiKit.defer and results
     * reach appCallback only in the done or fail handler. Result codes are 0 when the game is not
     * found, 1 when adding or installing fails, 2 when ready, and 5 when installed outside.
     */
    public void checkVAApp(VAppStatueCallback appCallback, Context context, PXKJGameInfo mGameInfo, @Nullable AppInfoLite appInfoLite) {
        AppRepository mRepo = new AppRepository(context);

        VUiKit.defer().when(() -> {
            int checkRet = 0;

            // A supplied AppInfoLite skips the device lookup and is added directly: code 2 on
            // success, 1 otherwise.
            if (appInfoLite != null) {
                if (mRepo.addVirtualApp(appInfoLite).isSuccess) {
                    checkRet = 2;
                } else {
                    checkRet = 1;
                }
            } else {

                //内部克隆
                AppInfo appInfo = mRepo.convertPackageInfoToSingleAppData(BaseApplication.getInstance(), mGameInfo.localGamePackage, true);
                // A null lookup result for the local package gives code 0.
                if (appInfo == null) {
                    //添加失败,游戏没有找到
                    checkRet = 0;
                } else {
                    //判断虚拟环境中有没有安装这个游戏
                    if (VirtualCore.get().isAppInstalled(mGameInfo.localGamePackage)) {
                        // Already present virtually: an outside install yields code 5 with nothing
                        // reinstalled; otherwise the copy is refreshed from the apk path the
                        // device reports.
                        if (VirtualCore.get().isOutsideInstalled(mGameInfo.localGamePackage)) {
                            checkRet = 5;
                        } else {
                            //内部已安装
                            //先删除目录下该包名的apk
                            FileUtils.delFileFilter(YXFWFileUtils.FILE_DIR_PXKJAPP_PATH, mGameInfo.localGamePackage);

                            //getUnHookPackageManager没有经过虚拟化
                            ApplicationInfo applicationInfo = VirtualCore.get().getUnHookPackageManager().getApplicationInfo(mGameInfo.localGamePackage, 0);
                            InstallOptions options = InstallOptions.makeOptions(true, false, InstallOptions.UpdateStrategy.COMPARE_VERSION);
                            // Installs from that device apk path: code 2 on success, 1 on failure.
                            if (VirtualCore.get().installPackageSync(applicationInfo.sourceDir, options).isSuccess) {
                                checkRet = 2;
                            } else {
                                //安装失败
                                checkRet = 1;
                            }
                        }
                    } else {
                        //没有安装  添加
                        final AppInfoLite appInfoLite2 = new AppInfoLite(appInfo.packageName, appInfo.path, appInfo.fastOpen, appInfo.PXKJGameInfo);
                        //添加主应用
                        if (mRepo.addVirtualApp(appInfoLite2).isSuccess) {
                            checkRet = 2;
                        } else {
                            checkRet = 1;
                        }
                    }
                }
            }
            return checkRet;
        }).fail(new FailCallback<Throwable>() {
            @Override
            public void onFail(Throwable e) {
                // An exception inside the task lands here and is reported as code 1, the same code
                // as a failed add or install.
                appCallback.failCallback(1);
            }
        }).done(new DoneCallback<Integer>() {
            @Override
            public void onDone(Integer checRet) {
                // Codes 0 and 1 are passed unchanged to failCallback.
                if (checRet == 0) {
                    appCallback.failCallback(checRet);
                } else if (checRet == 1) {
                    //添加失败
                    appCallback.failCallback(checRet);
                } else if (checRet == 2 || checRet == 5) {
                    //2:已安装  5:外部已安装
                    appCallback.addCallback(0);
                    // After addCallback(0) the installed app's data is fetched asynchronously; if
                    // that fetch fails, failCallback gets code 3.
                    mRepo.getVirtualApp(mGameInfo.localGamePackage).done(new DoneCallback<AppData>() {
                        @Override
                        public void onDone(AppData appData) {
                            // Marks the stored app data as already opened and attaches the game
                            // info that runCallback then carries.
                            PackageAppData packageAppData = PackageAppDataStorage.get().acquire(appData.getPackageName());
                            packageAppData.isFirstOpen = false;
                            packageAppData.setPXKJGameInfo(mGameInfo);
                            String packageName = appData.getPackageName();
                            // With a null package name neither runCallback nor failCallback fires,
                            // so the caller gets only the earlier addCallback.
                            if (packageName != null) {
                                boolean canRun = true;
                                // Android 6.0 以上需要检查危险权限
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    InstalledAppInfo installedAppInfo = VirtualCore.get().getInstalledAppInfo(packageName, 0);
                                    ApplicationInfo applicationInfo = installedAppInfo.getApplicationInfo(0);
                                    boolean run64BitProcess = VirtualCore.get().isRun64BitProcess(installedAppInfo.packageName);
                                    // If the app needs runtime checks and a dangerous permission
                                    // is missing, runCallback gets the permission list and mode 2
                                    // instead of mode 1 with null permissions.
                                    if (PermissionCompat.isCheckPermissionRequired(applicationInfo)) {
                                        String[] dangrousPermissions = VPackageManager.get().getDangrousPermissions(installedAppInfo.packageName);
                                        if (!PermissionCompat.checkPermissions(dangrousPermissions, run64BitProcess)) {
                                            appCallback.runCallback(0, dangrousPermissions, packageAppData, 2);
                                            canRun = false;
                                        }
                                    }
                                }
                                if (canRun) {
                                    appCallback.runCallback(0, null, packageAppData, 1);
                                }
                            }
                        }
                    }).fail(new FailCallback<Throwable>() {
                        @Override
                        public void onFail(Throwable e) {
                            appCallback.failCallback(3);
                        }
                    });
                }
            }

        });
    }


    /**
     * Copies TopicInfo fields into a new PXKJGameInfo: localGamePackage comes from Package2,
     * MatchKey from getPackage(), Package from PackageNames, and Weights is fixed at "0".
     */
    public static PXKJGameInfo topicConverToGame(TopicInfo mTopicInfo) {
        PXKJGameInfo mGameInfo = new PXKJGameInfo();
        mGameInfo.GameId = mTopicInfo.getTopicID();
        mGameInfo.GameIco = mTopicInfo.getImgPath();
        mGameInfo.localGameName = mTopicInfo.localAppName;
        mGameInfo.GameName = mTopicInfo.getTopicName();
        mGameInfo.MatchKey = mTopicInfo.getPackage();

        mGameInfo.Package = mTopicInfo.PackageNames;
        mGameInfo.Weights = "0";
        mGameInfo.localGamePackage = mTopicInfo.Package2;

        mGameInfo.localVersonName = mTopicInfo.localVersionName;
        mGameInfo.ShowType = mTopicInfo.ShowType;

        return mGameInfo;
    }

    /**
     * The unlocked first read skips the lock once an instance exists; the second read inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static PXKJCommonManager getInstance() {
        if (manager == null) {
            synchronized (PXKJCommonManager.class) {
                if (manager == null) {
                    manager = new PXKJCommonManager();
                }
            }
        }
        return manager;
    }
}
