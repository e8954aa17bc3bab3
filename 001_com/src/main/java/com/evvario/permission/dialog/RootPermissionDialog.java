/*
 * Shows one full-screen dialog that cannot be cancelled and lists the permissions still missing.
 * When either button is tapped, it hands them to PermissionsHelp for the system request. Every
 * showDialog overload leads into the list form, which closes any earlier dialog and filters and
 * groups the list through Constant.handlerPermissionList. It keeps the new dialog in the static
 * sDialog, so only one exists at a time. The overridden dismiss and dismissDialog both clear that
 * field, and isShow reads it.
 */
package com.evvario.permission.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionsHelp;
import com.evvario.permission.R;
import com.evvario.permission.adapter.RootPermissionAdapter;
import com.evvario.permission.bean.PermissionBean;
import com.evvario.permission.util.Constant;
import com.evvario.permission.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RootPermissionDialog extends BaseDialog {

    private RecyclerView recyclerView;
    /**
     * Single shared instance: it is replaced on each showDialog and set to null on dismissal, so
     * isShow is false once the dialog is gone.
     */
    private static RootPermissionDialog sDialog;
    private RootPermissionAdapter mAdapter;

    private Context mContext;
    private List<PermissionBean> mList;
    private PermissionCallback permissionCallback;

    public static RootPermissionDialog showDialog(@NonNull final Context context, @NonNull String... permissions) {
        return showDialog(context, null, permissions);
    }

    public static RootPermissionDialog showDialog(@NonNull final Context context, PermissionCallback permissionCallback, @NonNull String... permissions) {

        List<PermissionBean> list = new ArrayList<>();
        for (String permission : permissions) {
            // Beans built here have only PermissionName set, and their Remarks stay null.
            PermissionBean permissionBean = new PermissionBean();
            permissionBean.PermissionName = permission;
            list.add(permissionBean);
        }

        return showDialog(context, permissionCallback, list);
    }

    public static RootPermissionDialog showDialog(@NonNull final Context context, @NonNull List<PermissionBean> list) {
        return showDialog(context, null, list);
    }

    public static RootPermissionDialog showDialog(@NonNull final Context context, PermissionCallback permissionCallback, @NonNull List<PermissionBean> list) {
        // Closing the previous dialog first keeps a single live instance; its dismiss also nulls
        // sDialog before the new one is assigned.
        dismissDialog();
        sDialog = new RootPermissionDialog(context);
        sDialog.mContext = context;


        // The shown list drops permissions already granted and merges members of one group into a
        // single row, so it can be shorter than the input.
        sDialog.mList = Constant.handlerPermissionList(context, list);

        // Without a caller callback, a default one reports success, denial or permanent denial as
        // toasts, naming the denied groups through Constant.getPermissionNames.
        if (permissionCallback == null) {

            sDialog.permissionCallback = new PermissionCallback() {
                @Override
                public void requestPermissionsSuccess() {
                    Toast.makeText(context, "申请权限成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void denyPermission(@NonNull String[] permissions) {
                    Toast.makeText(context, "申请权限失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void denyNotRemindPermission(@NonNull String[] permissions) {
                    Toast.makeText(context, "您禁止了" + Constant.getPermissionNames(permissions) + "，请到系统设置页面允许", Toast.LENGTH_LONG).show();
                }
            };
        } else {

            sDialog.permissionCallback = permissionCallback;
        }

        sDialog.show();

        return sDialog;
    }

    public static void dismissDialog() {
        if ((sDialog != null)) {
            sDialog.dismiss();
            sDialog = null;
        }
    }

    public static boolean isShow() {
        return sDialog != null && sDialog.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        sDialog = null;
    }

    private RootPermissionDialog(@NonNull Context context) {
        super(context, R.style.RootPermissionDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBeforView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        // The window takes the full current screen size, with half-strength dimming behind it.
        lp.width = ScreenUtil.getCurrentScreenWidth(mContext);
        lp.height = ScreenUtil.getCurrentScreenHeight(mContext);
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        // The back key and outside taps cannot close the dialog; only the two buttons end it, and
        // both start the request.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_root_permission);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RootPermissionAdapter(mList);
        recyclerView.setAdapter(mAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list shows at most four 70dp rows. Six items give 4*70+20 = 300dp and scroll, two
        // items give 2*70+10 = 150dp, and an empty list gives only 10dp.
        if (mList.size() > 4) {
            layoutParams.height = ScreenUtil.dip2px(mContext, 70) * 4 + ScreenUtil.dip2px(mContext, 20);
        } else {
            layoutParams.height = ScreenUtil.dip2px(mContext, 70) * mList.size() + ScreenUtil.dip2px(mContext, 10);
        }

        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        findViewById(R.id.iv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
    }


    private void requestPermission() {

        List<String> list = new ArrayList<>();
        for (PermissionBean permissionBean : mList) {
            list.add(permissionBean.PermissionName);
        }

        // Requests exactly the names of the shown rows; for a merged group, only the bean name
        // kept by Constant.handlerPermissionList is sent.
        String[] permissions = list.toArray(new String[list.size()]);

        // mContext must be an Activity, or this cast throws ClassCastException. 101 is the request
        // code passed to PermissionsHelp along with the stored callback.
        new PermissionsHelp().requestPermission((Activity) mContext, 101, permissionCallback, permissions);

        // Dismissing right after the request starts clears sDialog, so isShow reports false while
        // the request proceeds.
        dismissDialog();
    }

}
