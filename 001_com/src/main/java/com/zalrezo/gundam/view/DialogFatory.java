package com.zalrezo.gundam.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;

/**
 * 各种确认框
 */
public class DialogFatory {

    private static DialogFatory instance;

    public static synchronized DialogFatory getInstance() {
        if (instance == null) {
            instance = new DialogFatory();
        }
        return instance;
    }

    /**
     * 安装完成后询问是否删除安装包
     */
    public void deleteApk(Activity activity, final String apkPath, String gameName) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("删除安装包")
                .setMessage((gameName == null ? "" : gameName) + " 已安装, 是否删除安装包以节省空间?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new File(apkPath).delete();
                    }
                })
                .setNegativeButton("保留", null)
                .show();
    }
}
