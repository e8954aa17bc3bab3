package com.zalrezo.gundam.fengwo.pxkj.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.pxkj.core.models.PackageAppData;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;
import com.lbd.moduleva.core.util.VUiKit;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;

/**
 * 重启游戏时的加载悬浮窗
 */
public class FloatLoadingAppDialog extends BaseFloat {

    public FloatLoadingAppDialog(Context context) {
        super(context);
    }

    /**
     * 显示加载框, 在虚拟空间中为 userId 启动 packageName, 游戏启动后移除
     */
    public static void showDialog(Context context, int userId, String packageName, PackageAppData data) {
        FloatLoadingAppDialog dialog = new FloatLoadingAppDialog(context);
        dialog.addFloat();
        VUiKit.defer().when(() -> {
            Intent intent = VirtualCore.get().getLaunchIntent(packageName, userId);
            if (intent != null) {
                VActivityManager.get().startActivity(intent, userId);
            }
        }).done(result -> {
            dialog.removeFloat();
        });
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.gravity = Gravity.CENTER;
    }

    @Override
    public void initView() {
        TextView tips = new TextView(getContext());
        tips.setText(R.string.pxkj_loading_app);
        addView(tips);
    }

    @Override
    public void initListener() {
        setOnClickListener(v -> removeFloat());
    }

    @Override
    public void initData() {
    }
}
