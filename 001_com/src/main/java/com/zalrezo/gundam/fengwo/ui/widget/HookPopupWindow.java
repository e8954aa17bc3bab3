package com.zalrezo.gundam.fengwo.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.HookUserInfo;

/**
 * 代练帐号过期(或没有帐号信息)的提示, 显示在页面中间
 */
public class HookPopupWindow extends PopupWindow {

    private Context mContext;
    private TextView mRemainTv;

    public HookPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(Color.WHITE);
        TextView tipTv = new TextView(context);
        tipTv.setText(R.string.fw_hook_account_expired);
        mRemainTv = new TextView(context);
        layout.addView(tipTv);
        layout.addView(mRemainTv);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * 显示剩余次数并弹出
     */
    public void setRemainNum(HookUserInfo info) {
        mRemainTv.setText(mContext.getString(R.string.fw_hook_account_remain, info == null ? 0 : info.RemainNum));
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
