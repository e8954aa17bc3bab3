/*
 * Binds downloadable script rows whose single button either opens an already installed app, starts
 * a script download, or shows an install label once downloaded. Downloads are requested by posting
 * DownloadEvent objects on EventBus rather than by calling a downloader directly. Progress comes
 * back through an OkHttpDownUtil.HttpDownListener built per download URL, which redraws whichever
 * ViewHolder currently shows that URL. Two URL-keyed maps are shared across binds: holders tracks
 * the visible row per URL and listener tracks registered callbacks until removeDownloadListener
 * releases them. With isShowDes set, descriptions are shown, requested scripts are saved to the
 * local database, and an existing listener is reused instead of rebuilt.
 */
package com.lanberix.assistant.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.arouter.log.ALog;
import com.lanberix.assistant.LanberixApplication;
import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.bean.DownloadScriptBean;
import com.drasalia.basecommonlib.bean.DownloadScriptBeanDao;
import com.drasalia.basecommonlib.dialog.NetHintDialog;
import com.drasalia.basecommonlib.event.DownloadEvent;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.BmNetWorkUtils;
import com.drasalia.basecommonlib.utils.OkHttpDownUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows use the item_download_script layout; listeners registered here stay in the listener map
 * until removeDownloadListener is called.
 */
public class DownloadScriptInfoAdapter extends CommonAdapter<DownloadScriptBean> {
    /**
     * Selects description mode; it also gates database saving in saveData and listener reuse in
     * buildDownloadListener.
     */
    private final boolean isShowDes;
    /**
     * Download URL to the progress listener registered for it; used to skip re-registration and to
     * know which URLs to release.
     */
    private final Map<String, OkHttpDownUtil.HttpDownListener> listener = new HashMap<>();
    /**
     * Download URL to the ViewHolder currently displaying it; callbacks look the holder up here at
     * delivery time because RecyclerView may have rebound the captured holder to another script.
     */
    private final Map<String, ViewHolder> holders = new HashMap<>();

    public DownloadScriptInfoAdapter(Context context, boolean isShowDes) {
        // Passes null as the initial data list.
        super(context, R.layout.item_download_script, null);
        this.isShowDes = isShowDes;
    }

    @Override
    protected void convert(ViewHolder holder, DownloadScriptBean bean, int position) {
        BmImageLoader.displayImage(mContext, bean.getIcon(), (ImageView) holder.getView(R.id.iv_game_icon));
        holder.setText(R.id.tv_game_name, bean.getScriptName());
        holder.setText(R.id.tv_author, bean.getAuthorName());
        holder.setText(R.id.tv_time, bean.getCreateTime());
        if (isShowDes) {
            holder.setVisible(R.id.tv_script_desc,true);
            holder.setText(R.id.tv_script_desc, bean.getIntroduce());
        } else {
            holder.setVisible(R.id.tv_script_desc,false);
        }

        holder.setVisible(R.id.tv_button, true);
        // An installed package wins with "运行" (run); otherwise state 0 shows "下载脚本" (download
        // script), and any other state, such as the 1 set after a successful download, shows "安装"
        // (install).
        if (isInstallApp(bean.getPackageName())) {
            holder.setText(R.id.tv_button, "运行");
        } else {
            holder.setText(R.id.tv_button, bean.getState() == 0 ? "下载脚本" : "安装");
        }


        //脚本下载
        holder.setOnClickListener(R.id.rl_download, v -> {
            if (isInstallApp(bean.getPackageName())) {
                AppUtils.openApp(mContext, bean.getPackageName());
            } else {
                // The download starts at once if the user already accepted non-Wi-Fi downloads or
                // the device is not on mobile data; otherwise NetHintDialog asks first.
                if (BmConstant.isNotWifiDownload || !BmNetWorkUtils.isMobileData()) {
                    EventBus.getDefault().post(new DownloadEvent(bean.getDownloadUrl(), 1));
                    saveData(bean);
                } else {
                    NetHintDialog dialog = new NetHintDialog();
                    dialog.setOnClickListener((view) -> {
                        // Setting this static flag makes later clicks skip the dialog for as long
                        // as the flag stays set.
                        BmConstant.isNotWifiDownload = true;
                        EventBus.getDefault().post(new DownloadEvent(bean.getDownloadUrl(), 1));
                        saveData(bean);
                        dialog.dismissAllowingStateLoss();
                    });
                    // Requires mContext to be an AppCompatActivity; any other Context type fails
                    // the cast here.
                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "netHint");
                }
            }
        });
        // Runs on every bind so the URL-to-holder mapping follows view recycling.
        buildDownloadListener(bean, holder);
    }

    /**
     * Only in description mode: inserts the bean unless a row with the same download URL already
     * exists, so repeated clicks don't store duplicates.
     */
    private void saveData(DownloadScriptBean bean) {
        if (isShowDes) {
            DownloadScriptBeanDao downloadScriptBeanDao = LanberixApplication.getDaoSession(mContext.getApplicationContext())
                    .getDownloadScriptBeanDao();
            List<DownloadScriptBean> list = downloadScriptBeanDao.queryBuilder().where(DownloadScriptBeanDao.Properties.DownloadUrl.eq(bean.getDownloadUrl())).list();
            if (list == null || list.size() == 0) {
                downloadScriptBeanDao.insert(bean);
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * turned into false.
     */
    private boolean isInstallApp(String packageName) {
        try {
            return mContext.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void buildDownloadListener(DownloadScriptBean bean, ViewHolder holder) {
        // Removing this holder from whatever URL it showed before keeps each holder mapped to at
        // most one URL, so an earlier download's callbacks stop drawing on a row reused for
        // another script.
        holders.values().remove(holder);
        holders.put(bean.getDownloadUrl(), holder);
        // In description mode an existing listener is kept and only the holder mapping is
        // refreshed; otherwise a new listener replaces the map entry on every bind.
        if (listener.get(bean.getDownloadUrl()) != null && isShowDes) {
            return;
        }
        OkHttpDownUtil.HttpDownListener downloadListener = new OkHttpDownUtil.HttpDownListener() {
            @Override
            public void onStop() {
                // Posting to the item view runs the update on the main thread; the holder is
                // re-read from holders, and the update is skipped if no row shows this URL.
                holder.itemView.post(() -> {
                    ViewHolder vh = holders.get(bean.getDownloadUrl());
                    if (vh == null) {
                        return;
                    }
                    vh.setVisible(R.id.tv_button, true);
                    vh.setText(R.id.tv_button, "继续下载");
                });
            }

            @Override
            public void onResponse(Call call, Response response, long total, long done) {
                holder.itemView.post(() -> {
                    ViewHolder vh = holders.get(bean.getDownloadUrl());
                    if (vh == null) {
                        return;
                    }
                    vh.setVisible(R.id.tv_button, false);
                    // Integer arithmetic, e.g. done 512 of total 2048 gives 51200 / 2048 = 25,
                    // shown as "25%".
                    long percentage = done * 100 / total;
                    int current = (int) percentage;
                    vh.setProgress(R.id.pb_loading, current);
                    vh.setText(R.id.tv_progress, percentage + "%");
                });

            }

            @Override
            public void onFailure(Call call, Exception e) {
                holder.itemView.post(() -> {
                    ViewHolder vh = holders.get(bean.getDownloadUrl());
                    if (vh == null) {
                        return;
                    }
                    vh.setVisible(R.id.tv_button, true);
                    vh.setText(R.id.tv_button, "重试");
                });
            }

            @Override
            public void onSuccess(File file) {
                holder.itemView.post(() -> {
                    ALog.i("文件大小：" + file.length());
                    //已下载：记入本地数据库
                    bean.setState(1);
                    // Every stored row with this URL is marked state 1, so the install label is
                    // kept when rows are later reloaded from the database.
                    DownloadScriptBeanDao dao = LanberixApplication.getDaoSession(mContext.getApplicationContext()).getDownloadScriptBeanDao();
                    for (DownloadScriptBean stored : dao.queryBuilder().where(DownloadScriptBeanDao.Properties.DownloadUrl.eq(bean.getDownloadUrl())).list()) {
                        stored.setState(1);
                        dao.update(stored);
                    }
                    ViewHolder vh = holders.get(bean.getDownloadUrl());
                    if (vh != null) {
                        vh.setVisible(R.id.tv_button, true);
                        vh.setText(R.id.tv_button, "安装");
                    }
                    // Installation starts even when no visible row shows this URL.
                    AppUtils.installApk(mContext, file);
                });
            }
        };
        listener.put(bean.getDownloadUrl(), downloadListener);
        ALog.e("建立下載監聽：" + downloadListener + "=====" + (isShowDes ? "脚本：" : "首頁"));
        // A code-0 event carries the listener and the expected size to the download side; the size
        // is narrowed from long to int.
        EventBus.getDefault().post(new DownloadEvent(bean.getDownloadUrl(), 0, downloadListener, (int) bean.getSize()));
    }

    /**
     * Posts a code-2 event for each URL that has a listener, then empties the listener map;
     * holders is left unchanged.
     */
    public void removeDownloadListener() {
        if (listener != null) {
            for (String key : listener.keySet()) {
                if (listener.get(key) != null) {
                    EventBus.getDefault().post(new DownloadEvent(key, 2));
                }
            }
            listener.clear();
        }
    }
}
