package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

/**
 * 重新登录时的等待浮层, 收到登录结果后关闭
 */
public class VipLoginView extends VipBaseFloatView {

    private static VipLoginView dialog;

    public static void show(Context context) {
        if (dialog == null) {
            dialog = new VipLoginView(context);
            dialog.show();
        }
    }

    public VipLoginView(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void setView() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.vip_login_loading);
        setContentView(text);
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dialog = null;
    }
}
