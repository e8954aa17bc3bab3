/*
 * Builds AppInfo download records from server package data and starts, resumes or installs them.
 * Most builders return the record already held in AppCache for the same id and refresh only a
 * field or two, so their other arguments matter only for new records. The startDownload overloads
 * store a jump URL per package, stop when checkReset shows a "package replaced" dialog, and then
 * call download. download installs a finished file through checkFile and installApk, or hands the
 * cached record to DownManage. installApk chooses between the plain installer, a mod event and the
 * sandbox, based on sign, mod name, mod list id and state.
 */
package com.torvenix.downframework.utils;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils;
import com.torvenix.bamenshenqi.download.utils.SPUtils;
import com.torvenix.downframework.android.interfaces.NotifyAppInstallEvent;
import com.torvenix.downframework.data.AppCache;
import com.torvenix.downframework.data.ResetAppDownloadUrl;
import com.torvenix.downframework.manage.AppManage;
import com.torvenix.downframework.manage.DownManage;
import com.torvenix.downframework.manage.MessageManage;
import com.drasalia.basecommonlib.bean.AppPackageEntity;
import com.drasalia.basecommonlib.download.bean.AppListInfo;
import com.drasalia.basecommonlib.download.interfaces.IUpdateDownloadButton;
import com.drasalia.basecommonlib.download.utils.CommonUtils;
import com.drasalia.basecommonlib.sandbox.SandBox32And64Util;
import com.drasalia.basecommonlib.utils.BMToast;
import com.drasalia.basecommonlib.utils.BmLog;
import com.drasalia.basecommonlib.utils.CheckVersionUtil;
import com.drasalia.basecommonlib.utils.TDBuilder;
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils;
import com.drasalia.downframework.data.entity.AppInfo;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class BuildAppInfoBiz {
    /**
     * Delegates with version "1.0.0" and an empty speed MD5, so a new forum record gets an empty
     * file MD5.
     */
    public static AppInfo initAppInfoForum(long gameSize, String downloadUrl, String appName, String image, long appId, String packageName, String versionCodeStr, String downloadUrlMd5, String slotId) {
        return initAppInfo(gameSize, downloadUrl, appName, image, appId, packageName, versionCodeStr, downloadUrlMd5, slotId, "1.0.0", "");
    }

    /**
     * For an id already in AppCache, the cached record is reused, and only its app MD5 is
     * overwritten with downloadUrlMd5. A null versionCodeStr leaves the version code at 0, and an
     * empty version becomes "1.0.0".
     */
    public static AppInfo initAppInfo(long gameSize, String downloadUrl, String appName, String image, long appId, String packageName, String versionCodeStr, String downloadUrlMd5, String slotId, String version,String speedUrlMd5) {
        if (TextUtils.isEmpty(version)) {
            version = "1.0.0";
        }
        int versionCode = 0;
        if (versionCodeStr != null) {
            versionCode = CommonUtils.getStringToInt(versionCodeStr, 0);
        }

        AppInfo appInfo;

        if (AppCache.isContainId(appId)) {
            appInfo = AppCache.getAppInfoById(appId);
        } else {
            appInfo = new AppInfo();
            appInfo.setFileMd5(speedUrlMd5);
            appInfo.setGameSize(gameSize);
            appInfo.setDownloadUrl(downloadUrl);
            appInfo.setAppname(appName);
            appInfo.setVersion(version);
            appInfo.setApksavedpath(FileUtil.SAVED_PATH + getSaveApkName(appName, appId) + ".apk");
            appInfo.setIcon(image);
            appInfo.setAppid(appId);
            appInfo.setApppackagename(packageName);
            appInfo.setSign(slotId);
            appInfo.setVersioncode(versionCode);
        }
        appInfo.setAppMd5(downloadUrlMd5);
        return appInfo;
    }

    /**
     * Unlike initAppInfo, this never consults AppCache and always builds a fresh record, even when
     * the id is cached.
     */
    public static AppInfo initJBAppInfo(long gameSize, String downloadUrl, String appName, String image, long appId, String packageName, String versionCodeStr, String downloadUrlMd5, String slotId, String version,String speedUrlMd5) {
        if (TextUtils.isEmpty(version)) {
            version = "1.0.0";
        }
        int versionCode = 0;
        if (versionCodeStr != null) {
            versionCode = CommonUtils.getStringToInt(versionCodeStr, 0);
        }

        AppInfo appInfo = new AppInfo();
        appInfo.setFileMd5(speedUrlMd5);
        appInfo.setGameSize(gameSize);
        appInfo.setDownloadUrl(downloadUrl);
        appInfo.setAppname(appName);
        appInfo.setVersion(version);
        appInfo.setApksavedpath(FileUtil.SAVED_PATH + getSaveApkName(appName, appId) + ".apk");
        appInfo.setIcon(image);
        appInfo.setAppid(appId);
        appInfo.setApppackagename(packageName);
        appInfo.setSign(slotId);
        appInfo.setVersioncode(versionCode);
        appInfo.setAppMd5(downloadUrlMd5);
        return appInfo;
    }

    //历史
    public static AppInfo initAppInfoHistorical(AppPackageEntity bean, String name, String imgUrl, int mod, long appId) {
        int versionCode = 0;
        if (bean.getVersionCode() != null) {
            versionCode = CommonUtils.getStringToInt(bean.getVersionCode(), 0);
        }
        AppInfo appInfo;
        if (AppCache.isContainId(appId)) {
            appInfo = AppCache.getAppInfoById(appId);
        } else {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(bean.getDownloadUrl());
            appInfo.setAppname(name);
            appInfo.setApksavedpath(FileUtil.SAVED_PATH + getSaveApkName(name, appId) + ".apk");
            appInfo.setIcon(imgUrl);
            appInfo.setAppid(appId);
            appInfo.setHistoryId(bean.getAppId());
            appInfo.setApppackagename(bean.getPackageName());
            appInfo.setFileMd5(bean.getDownloadUrlMd5());
            appInfo.setSign("0");
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(bean.getSignature());
            appInfo.setVersion(bean.getVersion());
            appInfo.setGameSize(bean.getSize());
            appInfo.setModName("");
            if (mod == 1) {
                appInfo.setModName("mod");
            }
        }
        return appInfo;
    }

    /**
     * The speedEditions overrides are applied even to a record returned from AppCache, so they
     * change the cached object itself. "1" switches to the speed URL and MD5, "3" switches to
     * localUrl and the packageName argument, "2" changes only the sign, and any other value leaves
     * sign as initAppInfo returned it.
     */
    public static AppInfo initAppInfoDetail(AppPackageEntity bean, String name, String imgUrl, int mod, String speedEditions, String localUrl, String packageName) {

        AppInfo appInfo = initAppInfo(bean, name, imgUrl, mod);
        //游戏加速包和平台包
        if ("1".equals(speedEditions)) {
            appInfo.setDownloadUrl(bean.getSpeedUrl());
            appInfo.setFileMd5(bean.getSpeedUrlMd5());
            appInfo.setSign("1");
        } else if ("3".equals(speedEditions)) {
            appInfo.setDownloadUrl(localUrl);
            appInfo.setApppackagename(packageName);
            appInfo.setSign("3");
        } else if ("2".equals(speedEditions)) {
            appInfo.setSign("2");
        }
        return appInfo;
    }

    /**
     * For a cached id, only hasSpeedEdition is refreshed from whether the bean has a speed URL.
     * That flag later stops BMPackageReceiver from dropping the record on uninstall. A new record
     * gets sign "0" and mod name "mod" only when mod is 1, and otherwise "".
     */
    public static AppInfo initAppInfo(AppPackageEntity bean, String name, String imgUrl, int mod) {

        int versionCode = 0;
        if (bean.getVersionCode() != null) {
            versionCode = CommonUtils.getStringToInt(bean.getVersionCode(), 0);
        }
        AppInfo appInfo;
        if (AppCache.isContainId(bean.getAppId())) {
            appInfo = AppCache.getAppInfoById(bean.getAppId());
            if (appInfo != null) {
                appInfo.setHasSpeedEdition(!TextUtils.isEmpty(bean.getSpeedUrl()));
            }
        } else {
            appInfo = new AppInfo();
            appInfo.setHasSpeedEdition(!TextUtils.isEmpty(bean.getSpeedUrl()));
            appInfo.setDownloadUrl(bean.getDownloadUrl());
            appInfo.setAppname(name);
            appInfo.setApksavedpath(FileUtil.SAVED_PATH + getSaveApkName(name, bean.getAppId()) + ".apk");
            appInfo.setIcon(imgUrl);
            appInfo.setAppid(bean.getAppId());
            appInfo.setApppackagename(bean.getPackageName());
            appInfo.setFileMd5(bean.getDownloadUrlMd5());
            appInfo.setSign("0");
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(bean.getSignature());
            appInfo.setVersion(bean.getVersion());
            appInfo.setGameSize(bean.getSize());
            appInfo.setModName("");
            if (mod == 1) {
                appInfo.setModName("mod");
            }
        }
        return appInfo;
    }

    /**
     * Same as initAppInfo(bean, ...) except that identification is stored, and only on newly built
     * records, never on cached ones.
     */
    public static AppInfo initSearchAppInfo(AppPackageEntity bean, String name, String imgUrl, int mod, int identification) {

        int versionCode = 0;
        if (bean.getVersionCode() != null) {
            versionCode = CommonUtils.getStringToInt(bean.getVersionCode(), 0);
        }
        AppInfo appInfo;
        if (AppCache.isContainId(bean.getAppId())) {
            appInfo = AppCache.getAppInfoById(bean.getAppId());
        } else {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(bean.getDownloadUrl());
            appInfo.setAppname(name);
            appInfo.setApksavedpath(FileUtil.SAVED_PATH + getSaveApkName(name, bean.getAppId()) + ".apk");
            appInfo.setIcon(imgUrl);
            appInfo.setAppid(bean.getAppId());
            appInfo.setApppackagename(bean.getPackageName());
            appInfo.setFileMd5(bean.getDownloadUrlMd5());
            appInfo.setSign("0");
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(bean.getSignature());
            appInfo.setVersion(bean.getVersion());
            appInfo.setGameSize(bean.getSize());
            appInfo.setModName("");
            if (mod == 1) {
                appInfo.setModName("mod");
            }
            appInfo.setIdentification(identification);
        }
        return appInfo;
    }

    /**
     * Strips whitespace and the characters \ / : * ? " < > | from the name, then appends appid
     * minus 20. For example, "My Game?" with appid 100 gives "MyGame80". A null name is not
     * cleaned, and string concatenation turns it into "null80".
     */
    public static String getSaveApkName(String appName, long appid) {
        if (!TextUtils.isEmpty(appName)) {
            Pattern p = Pattern.compile("[\\s\\\\/:\\*\\?\\\"<>\\|]");
            Matcher m = p.matcher(appName);
            appName = m.replaceAll("");
        }
        return appName + (appid - 20);
    }

    public static void startDownload(Context context, AppInfo appInfo, IUpdateDownloadButton upddateButton, String jumpUrl) {
        // A record without a package name is ignored, because the jump URL is keyed by the package
        // name.
        if (TextUtils.isEmpty(appInfo.getApppackagename())) {
            return;
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            SPUtils.putJumpUrl(appInfo.getApppackagename(), jumpUrl);
        } else {
            SPUtils.putJumpUrl(appInfo.getApppackagename(), "bm://app.details?pageCode=details&appId=" + (appInfo.getHistoryId() > 0 ? appInfo.getHistoryId() : appInfo.getAppid()));//跳转到游戏详情
        }

        // A true result means a dialog is now showing, and any re-download happens only from its
        // callback.
        if (checkReset(context, appInfo)) return;
        startDownload(context, appInfo, upddateButton);
    }

    public static void startDownload(Context context, AppInfo appInfo, IUpdateDownloadButton upddateButton) {
        apkDownLoad(context, appInfo, upddateButton);
    }

    /**
     * The status is read from the record that updateAppInfoDownStatus returns, not from the
     * argument. The button is refreshed only while the network is available, but download is
     * called either way.
     */
    private static void apkDownLoad(Context context, AppInfo appInfo, IUpdateDownloadButton upddateButton) {
        TDBuilder.onEvent(context, "全部应用-开始下载", appInfo.getAppname());

        AppInfo downFileInfo_cache = AppCache.updateAppInfoDownStatus(appInfo);
        int appstatus = downFileInfo_cache.getAppstatus();
        int state = downFileInfo_cache.getState();
        if (BmNetWorkUtils.isNetwork()) {
            if (upddateButton != null) {
                upddateButton.updateStatus(downFileInfo_cache);
                if (DownUtil.showDownLoadBar(state, appstatus)) {
                    upddateButton.updateStatus(downFileInfo_cache);
                }
            }
        }
        download(state, appstatus, context, appInfo, downFileInfo_cache, true);
    }

    /**
     * This overload has no empty-package guard, and it reads state and appstatus from the caller's
     * record before updateAppInfoDownStatus runs. download therefore decides using the caller's
     * values while passing the cached record on.
     */
    public static void startDownload(Context context, AppInfo appInfo, boolean isAddTask) {
        /**开始下载的总数**/
        TDBuilder.onEvent(context, "" + CheckVersionUtil.getAppVersionName(context) + " " + "所有开始下载的应用", "" + appInfo.getAppname() + "开始下载了");

        //默认跳转到游戏详情
        SPUtils.putJumpUrl(appInfo.getApppackagename(), "bm://app.details?pageCode=details&appId=" + (appInfo.getHistoryId() > 0 ? appInfo.getHistoryId() : appInfo.getAppid()));


        if (checkReset(context, appInfo)) return;
        int appstatus = appInfo.getAppstatus();
        int state = appInfo.getState();
        AppInfo downFileInfo_cache = AppCache.updateAppInfoDownStatus(appInfo);
        download(state, appstatus, context, appInfo, downFileInfo_cache, isAddTask);
    }

    /**
     * Shows the dialog only when ResetAppDownloadUrl flags the record and its state is neither 7
     * nor 2 and its appstatus is not 3. A null record never blocks the download.
     */
    private static boolean checkReset(final Context context, final AppInfo appInfo) {
        if (appInfo == null) return false;
        final ResetAppDownloadUrl resetAppDownloadUrl = ResetAppDownloadUrl.getInstance();
        if (resetAppDownloadUrl.isReset(appInfo)
                && appInfo.getState() != 7
                && appInfo.getAppstatus() != 3
                && appInfo.getState() != 2) {

            BMDialogUtils.getDialogTwoBtn(context, "提示", "检测到游戏包有替换，建议重新下载", (dialog, which) -> {
                // Only a callback value of 3 resets the URL, marks the record with setResetUrl and
                // restarts it through RestartDownloadUtils. Any other value leaves the download
                // stopped.
                if (which == 3) {
                    BmLog.e("ljx", "游戏包有替换,重新下载");
                    resetAppDownloadUrl.resetAppInfoDownloadUrl(appInfo);
                    appInfo.setResetUrl(true);
                    RestartDownloadUtils.INSTANCE.redownload(context, appInfo);
                }
            }).show();
            return true;
        }
        return false;
    }

    /**
     * A record that counts as downloaded, or as a downloaded update, goes to checkFile for
     * installation. Every other combination is queued in DownManage with the cached record and the
     * isAddTask flag.
     */
    private static void download(int state, int appstatus, Context context, AppInfo appInfo, AppInfo downFileInfo_cache, boolean isAddTask) {
        if (DownUtil.isDownloaded(state, appstatus) || DownUtil.isUpdateDownloaded(state, appstatus)) {//文件已下载完成
            //文件存在，直接安装
            checkFile(appInfo, context, downFileInfo_cache);
        } else {
            DownManage.getInstance().down(context, downFileInfo_cache, isAddTask);
        }
    }

    /**
     * Through checkFile's argument order, app is the record passed to startDownload and appInfo is
     * the cached record. The sign and the path come from app, while the mod checks read appInfo.
     * Sign "1" only logs an event, and other non-mod installs also post a sticky
     * NotifyAppInstallEvent.
     */
    private static void installApk(Context context, AppInfo app, AppInfo appInfo) {
        if (TextUtils.equals("1", app.getSign())) {
            //游戏加速器包点击安装
            TDBuilder.onEvent(context, "游戏加速包点击安装", app.getAppname());
        } else {
            if (!"mod".equals(appInfo.getModName())) {

                //不是MOD包才上报埋点信息
                TDBuilder.onEvent(context, "全部应用-下载完成直接点击了安装按钮", app.getAppname());

                EventBus.getDefault().postSticky(new NotifyAppInstallEvent(app));
            }
        }
        if ("mod".equals(appInfo.getModName())) {
            // Mod records with mod list id 1, 2 or 3 and state 5 use installMod when app has
            // auto-resume set, and otherwise the plain installer. All other mod records go to the
            // sandbox.
            if ((appInfo.getModListId() == 1 || appInfo.getModListId() == 2 || appInfo.getModListId() == 3) && appInfo.getState() == 5) {
                if ("mod".equals(appInfo.getModName()) && app.isAutoResume()) {
                    installMod(appInfo, context);
                } else {
                    AppManage.getInstance().installApk(context, app.getApksavedpath(), app.getApppackagename(), app.getDownloadUrl(), app.getAppid());
                }
            } else {
                SandBox32And64Util.INSTANCE.installToSandbox(context, app);
            }
        } else {
            AppManage.getInstance().installApk(context, app.getApksavedpath(), app.getApppackagename(), app.getDownloadUrl(), app.getAppid());
        }
    }

    /**
     * An empty saved path returns silently. If the file is missing, the cached record is reset to
     * appstatus 0 and state 8, persisted, announced through MessageManage and reported with a
     * toast, so the next start downloads it again.
     */
    private static void checkFile(final AppInfo app, Context context, AppInfo appInfo) {
        if (TextUtils.isEmpty(app.getApksavedpath())) {
            return;
        }
        File file = new File(app.getApksavedpath());
        if (file.exists()) {
            installApk(context, app, appInfo);
        } else {
            appInfo.setAppstatus(0);
            appInfo.setState(8);
            AppCache.updateAppStatus(appInfo);
            // init runs before sendMessage each time, so MessageManage has a context even if
            // nothing else set it up.
            MessageManage.getInstance().init(context);
            MessageManage.getInstance().sendMessage(0, appInfo);
            BMToast.show(context, "文件不存在，请重新下载");
        }
    }

    /**
     * Posts an android.os.Message with what set to -1003 and the record as obj on the default
     * EventBus, so the install is done by whichever subscriber handles that message. The context
     * argument is not read.
     */
    public static void installMod(AppInfo bean, Context context) {
        Message message = new Message();
        message.what = -1003;
        message.obj = bean;
        EventBus.getDefault().post(message);
    }

    /**
     * Marks the record as "mod" when any tag's start way is "mod", and stops at the first match.
     * It never clears an existing mod name, and it returns without changes for a null list, a null
     * tag list or an empty tag list.
     */
    public static void isAppMOD(AppListInfo appListInfo, AppInfo appInfo) {
        if (appListInfo == null) {
            return;
        }
        if (appListInfo.getTagList() == null) {
            return;
        }
        if (appListInfo.getTagList().size() == 0) {
            return;
        }
        int size = appListInfo.getTagList().size();
        for (int i = 0; i < size; i++) {
            if ("mod".equals(appListInfo.getTagList().get(i).getStartWay())) {
                appInfo.setModName("mod");
                break;
            }
        }
    }

}
