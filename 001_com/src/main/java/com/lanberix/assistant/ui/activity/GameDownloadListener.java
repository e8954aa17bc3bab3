package com.lanberix.assistant.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.OkHttpDownUtil;
import com.drasalia.basecommonlib.utils.ToastTools;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 脚本列表页下载游戏的进度：显示在页面底部的下载栏，完成后拉起安装
 */
public class GameDownloadListener implements OkHttpDownUtil.HttpDownListener {
    private final WeakReference<Activity> activity;

    public GameDownloadListener(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    private void onUi(Runnable r) {
        Activity a = activity.get();
        if (a != null && !a.isFinishing()) {
            a.runOnUiThread(r);
        }
    }

    @Override
    public void onLoading(String url, int id, long total, long current) {
        onUi(() -> {
            Activity a = activity.get();
            ProgressBar pb = a.findViewById(R.id.pb_loading);
            TextView tv = a.findViewById(R.id.tv_progress);
            int percent = total > 0 ? (int) (current * 100 / total) : 0;
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(percent);
            }
            if (tv != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(percent + "%");
            }
        });
    }

    private static void hideProgress(Activity a) {
        View pb = a.findViewById(R.id.pb_loading);
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
        View tv = a.findViewById(R.id.tv_progress);
        if (tv != null) {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String url, int id, long fileLength, String saveFilePath) {
        onUi(() -> {
            Activity a = activity.get();
            hideProgress(a);
            AppUtils.installApk(a, new File(saveFilePath));
        });
    }

    @Override
    public void onError(String url, int id, long total, Exception errorMsg) {
        onUi(() -> {
            hideProgress(activity.get());
            ToastTools.showToast("游戏下载失败，请重试");
        });
    }
}
