package com.zalrezo.gundam.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 居中的等待框; 用户关闭时回调 IWaitPopCallBack
 */
public class WaitPopView extends PopupWindow {

    public interface IWaitPopCallBack {
        void waitPopCallBack();
    }

    private IWaitPopCallBack mCallBack;
    private boolean mDismissByCode;

    public WaitPopView(Context context, String msg, IWaitPopCallBack callBack) {
        super(context);
        mCallBack = callBack;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(pad, 0, 0, 0);
        layout.addView(tv);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mDismissByCode && mCallBack != null) {
                    mCallBack.waitPopCallBack();
                }
            }
        });
    }

    /**
     * 程序关闭, 不回调
     */
    public void close() {
        mDismissByCode = true;
        dismiss();
    }
}
