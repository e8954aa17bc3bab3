/*
 * Keeps the list of app downloads, mirrored in an xUtils DbUtils table, and forwards start and
 * stop requests to FileDownloadService through its bound DownloadBinder. The constructor binds the
 * service, loads the saved rows, keeps one row per app id and moves entries in states 0, 1 or 2 to
 * state 4. The binder arrives asynchronously in onServiceConnected. Until then, start and stop
 * calls skip the service but still update the list, the database and the sticky
 * NotifyProgressEvent. The database handle and the context are static, so every instance shares
 * them.
 */
package com.torvenix.downframework.manage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.arouter.ArouterApplcation;
import com.torvenix.downframework.data.AppCache;
import com.torvenix.downframework.data.entity.ResetAppInfo;
import com.torvenix.downframework.service.FileDownloadService;
import com.torvenix.downframework.utils.BuildAppInfoBiz;
import com.torvenix.downframework.utils.FileUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.drasalia.basecommonlib.download.interfaces.Callback;
import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent;
import com.drasalia.downframework.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class BMDownloadManager {

    protected static DbUtils db;

    private List<AppInfo> downloadInfoList;
    public static Context mContext;
    private FileDownloadService.DownloadBinder mBinder;

    //Service的连接
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set once the bind completes. onServiceDisconnected leaves the old binder in place.
            mBinder = (FileDownloadService.DownloadBinder) service;
        }
    };

    @SuppressWarnings({"unchecked"})
    public BMDownloadManager(Context context) {
        mContext = context;
        db = getDb();
        mContext.bindService(new Intent(mContext, FileDownloadService.class), connection, Context.BIND_AUTO_CREATE);
        try {
            List<AppInfo> list = db.findAll(Selector.from(AppInfo.class));

            // Rows are grouped by app id. The first row seen for an id goes into idAppInfo and
            // later ones go into idAppInfoRepeat, where a later duplicate replaces an earlier one.
            ConcurrentHashMap<Long, AppInfo> idAppInfo = new ConcurrentHashMap<Long, AppInfo>();
            ConcurrentHashMap<Long, AppInfo> idAppInfoRepeat = new ConcurrentHashMap<Long, AppInfo>();

            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {

                    if (idAppInfo.containsKey(list.get(i).getAppid())) {
                        idAppInfoRepeat.put(list.get(i).getAppid(), list.get(i));
                    } else {
                        idAppInfo.put(list.get(i).getAppid(), list.get(i));
                    }

                }
                if (idAppInfoRepeat.size() != 0) {
                    List<AppInfo> listRepeat = new ArrayList<>(idAppInfoRepeat.values());
                    for (int i = 0; i < listRepeat.size(); i++) {
                        AppInfo appTemp = listRepeat.get(i);

                        AppInfo compAppInfo = idAppInfo.get(appTemp.getAppid());
                        if (compAppInfo != null) {
                            // The row with the larger database id is kept and the other is
                            // deleted. For example, rows with ids 3 and 9 for one app keep 9 and
                            // delete 3.
                            if (appTemp.getId() > compAppInfo.getId()) {
                                idAppInfo.put(appTemp.getAppid(), appTemp);
                                // 做删除操作
                                db.delete(compAppInfo);
                            } else {
                                // 做删除操作
                                db.delete(appTemp);
                            }

                        }
                    }
                }
                // Built from hash map values, so the list order does not follow database order.
                downloadInfoList = new ArrayList<>(idAppInfo.values());
            }

        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
        // Stays null when the table is empty or reading fails. It is then replaced with an empty
        // list, so later scans need no null check.
        if (downloadInfoList == null) {
            downloadInfoList = new ArrayList<>();
        } else {
            for (AppInfo downloadInfo : downloadInfoList) {
                // Entries saved in states 0, 1 or 2 are loaded as 4, the same state
                // stopDownloadOkHttp writes after a stop. Only the in-memory objects change here.
                if (downloadInfo.getState() == 2
                        || downloadInfo.getState() == 0
                        || downloadInfo.getState() == 1) {
                    downloadInfo.setState(4);
                }
            }
        }

    }

    public static DbUtils getDb() {
        if (db == null) {
            // Version 4 makes the listener run for any existing database with a lower version.
            DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(ArouterApplcation.getInstance());
            daoConfig.setDbVersion(4);
            daoConfig.setDbUpgradeListener(new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils dbUtils, int oldVersion, int nowVersion) {

                    // On upgrade, all AppInfo rows are read, both tables are dropped and the
                    // AppInfo rows are saved again. ResetAppInfo rows are not restored.
                    if (nowVersion > oldVersion) {
                        try {
                            List<AppInfo> savedInfos = dbUtils.findAll(AppInfo.class);
                            dbUtils.dropTable(AppInfo.class);
                            dbUtils.dropTable(ResetAppInfo.class);
                            dbUtils.saveAll(savedInfos);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The instance kept is the one returned by the second create call.
            db = DbUtils.create(daoConfig);
            db.close();
            db = DbUtils.create(daoConfig);
        }
        return db;
    }

    /**
     * Linear scan that returns the first entry with this app id, or null.
     */
    public AppInfo getDownloadInfo(long appid) {
        for (int i = 0; i < downloadInfoList.size(); i++) {
            if (downloadInfoList.get(i).getAppid() == appid) {
                return downloadInfoList.get(i);
            }
        }
        return null;
    }

    /**
     * True when the entry has a task whose status is 0, 1 or 2, which are not restarted.
     */
    private static boolean isRunning(AppInfo info) {
        if (info == null || info.getTaskEntity() == null) {
            return false;
        }
        int status = info.getTaskEntity().getTaskStatus();
        return status == 0 || status == 1 || status == 2;
    }

    public List<AppInfo> getDownloadInfoList() {
        return downloadInfoList;
    }

    public void removeDownloadOkhttp(AppInfo appInfo) throws DbException {
        // Iterator.remove lets entries be dropped during the scan without
        // ConcurrentModificationException. Every entry with the app id is stopped, cleared of its
        // task handler, removed from the list and deleted from the database.
        Iterator<AppInfo> iterator = downloadInfoList.iterator();
        while (iterator.hasNext()) {
            AppInfo downloadInfo = iterator.next();
            if (downloadInfo.getAppid() == appInfo.getAppid()) {
                if (mBinder != null) {
                    mBinder.getService().stopDownload(downloadInfo);
                }

                downloadInfo.setTaskHandler(null);
                iterator.remove();

                // A delete failure is only printed, and the entry is already gone from the list.
                try {
                    db.delete(downloadInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < downloadInfoList.size(); i++) {
            Log.i("LIU", downloadInfoList.get(i).getAppname() + "--->" + downloadInfoList.get(i).getAppid());
        }
    }

    /**
     * 添加新的下载
     */
    public AppInfo addNewDownloadForGameOkhttp(AppInfo appinfo, Callback callBack)
            throws DbException {
        long appId = appinfo.getAppid();
        boolean isSameAppId = false;
        for (int j = 0; j < downloadInfoList.size(); j++) {
            // 如果app id未变，并且已经安装了该应用，则不重复安装
            if (downloadInfoList.get(j).getAppid() == appId
                    && !appinfo.isResetUrl() && !downloadInfoList.get(j).isResetUrl()
                    && (isAppInstalled(mContext,
                    appinfo.getApppackagename())
                    || AppCache.modInstall.containsKey(appinfo.getApppackagename()))) {
                return appinfo;
            }
        }
        String apkFileName = BuildAppInfoBiz.getSaveApkName(
                appinfo.getAppname(), appinfo.getAppid()) + ".apk";
        String downloadUrl = appinfo.getDownloadUrl();
        // A null download URL throws NullPointerException here, before any file, list or row has
        // changed.
        downloadUrl = downloadUrl.trim();
        // The old APK file is deleted before either branch below runs, unless a listed entry for
        // this app is still downloading.
        if (!isRunning(getDownloadInfo(appId))) {
            FileUtil.deleteFile(appinfo.getApksavedpath());
        }
        // An existing entry is restarted through the listed object, not the passed one, and only
        // when it is not running. The passed object and its trimmed URL are not stored in that
        // case.
        for (int i = 0; i < downloadInfoList.size(); i++) {
            if (appId == downloadInfoList.get(i).getAppid()) {
                // 已有同一app的下载信息，未在下载中时重新开始下载
                isSameAppId = true;
                AppInfo listed = downloadInfoList.get(i);
                if (!isRunning(listed)) {
                    if (mBinder != null) {
                        mBinder.getService().startDownload(listed, FileUtil.SAVED_PATH, apkFileName);
                    }
                    // postSticky keeps this event for subscribers that register later.
                    EventBus.getDefault().postSticky(new NotifyProgressEvent(listed));
                }
                break;
            }
        }

        // 该应用首次下载，添加下载信息，并发起下载
        if (!isSameAppId) {
            // For a new app, the trimmed URL is stored and the row is saved, with any save error
            // ignored. The download starts only if the service is already bound.
            downloadInfoList.add(appinfo);
            try {
                appinfo.setDownloadUrl(downloadUrl);
                db.saveBindingId(appinfo);
            } catch (DbException e) {
            }
            if (mBinder != null) {
                mBinder.getService().startDownload(appinfo, FileUtil.SAVED_PATH, apkFileName);
            }
            EventBus.getDefault().postSticky(new NotifyProgressEvent(appinfo));
        }
        // The passed object is returned on every path, even when a listed entry was the one
        // restarted.
        return appinfo;
    }


    /**
     * 恢复暂停的下载
     */
    public void resumeDownloadOkhttp(AppInfo info, Callback callBack) throws DbException {
        Log.i("DownloadFramework", "resumeDownload");
        // Starts the download without the running check used by addNewDownloadForGameOkhttp and
        // without adding the entry to the list, then saves or updates its row.
        String apkFileName = BuildAppInfoBiz.getSaveApkName(
                info.getAppname(), info.getAppid()) + ".apk";

        if (mBinder != null) {
            mBinder.getService().startDownload(info, FileUtil.SAVED_PATH, apkFileName);
        }
        db.saveOrUpdate(info);
        EventBus.getDefault().postSticky(new NotifyProgressEvent(info));
    }

    /**
     * okhttp 全部暂停
     */
    public void stopAllDownloadOkhttp() throws DbException {
        // Only entries with a task handler are stopped, and their state is not changed here. The
        // whole list is then saved.
        for (AppInfo info : downloadInfoList) {
            if (info.getTaskHandler() != null) {
                if (mBinder != null) {
                    mBinder.getService().stopDownload(info);
                }
            }
        }
        db.saveOrUpdateAll(this.downloadInfoList);
    }

    /**
     * okhttp 单个暂停
     */
    @SuppressWarnings("unused")
    public void stopDownloadOkHttp(AppInfo info) throws DbException {
        if (mBinder != null) {
            mBinder.getService().stopDownload(info);
        }
        // State 4 is set after the stop request, so it is written and saved even when the service
        // is not bound.
        info.setState(4);
        EventBus.getDefault().postSticky(new NotifyProgressEvent(info));
        db.saveOrUpdate(info);
    }

    public static boolean isAppInstalled(Context context, String packagename) {

        PackageInfo packageInfo;

        try {
            // A package unknown to PackageManager raises NameNotFoundException, which makes the
            // result false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);

        } catch (PackageManager.NameNotFoundException e) {

            packageInfo = null;

        }

        return packageInfo != null;

    }



}
