package com.zalrezo.gundam.fengwo.pxkj.ui.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.pxkj.core.models.PackageAppData;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 重启游戏时的加载悬浮窗
 */
public class FloatLoadingAppDialog extends BaseFloat {

    public FloatLoadingAppDialog(Context context) {
        super(context);
    }

    public static void showDialog(Context context, int userId, String packageName, PackageAppData data) {
        FloatLoadingAppDialog dialog = new FloatLoadingAppDialog(context);
        dialog.addFloat();
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.gravity = Gravity.CENTER;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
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
