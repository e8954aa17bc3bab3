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

    /**
     * 修改昵称: 输入新昵称后交给 callBack
     */
    public android.app.Dialog getUserUpdateNameDialog(android.content.Context context,
            final com.zalrezo.gundam.inf.IUpdateUserCallBack callBack) {
        final android.widget.EditText nameEt = new android.widget.EditText(context);
        nameEt.setSingleLine(true);
        return new AlertDialog.Builder(context)
                .setTitle(com.zalrezo.gundam.R.string.user_update_name_title)
                .setView(nameEt)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = nameEt.getText().toString().trim();
                        if (name.length() > 0) {
                            callBack.updateName(name);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * 修改头像: 拍照(结果由页面的 onActivityResult 交给 UserCentreView.updateUserPic)或用默认头像
     */
    public android.app.Dialog getUserPicDialog(final android.content.Context context,
            com.zalrezo.gundam.model.UserInfo info, final com.zalrezo.gundam.inf.IUpdateUserCallBack callBack) {
        String[] items = context.getResources().getStringArray(com.zalrezo.gundam.R.array.user_pic_dialog_items);
        return new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0 && context instanceof Activity) {
                            ((Activity) context).startActivityForResult(
                                    new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), USER_PIC_REQUEST_CODE);
                        } else if (which == 1) {
                            callBack.updateUSer(com.zalrezo.gundam.R.drawable.default_user_img);
                        }
                    }
                })
                .create();
    }

    /** 拍照修改头像的 requestCode */
    public static final int USER_PIC_REQUEST_CODE = 3021;
}
