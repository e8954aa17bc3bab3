package com.zalrezo.gundam.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 本机装有蜂窝默认版(父版本)时, 提示改用父版本
 */
public class ChildUpdateToFatherPopWin extends PopupWindow {

    private static final String FATHER_PACKAGE = "com.zalrezo.gundam";

    /**
     * @param type 提示来源
     */
    public ChildUpdateToFatherPopWin(final Context context, int type) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0x99000000);
        TextView msg = new TextView(context);
        msg.setText("检测到本机已安装蜂窝助手正式版, 请打开正式版使用");
        msg.setTextColor(Color.WHITE);
        msg.setPadding(32, 32, 32, 32);
        root.addView(msg);
        TextView open = new TextView(context);
        open.setText("打开正式版");
        open.setTextColor(Color.WHITE);
        open.setPadding(32, 16, 32, 32);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(FATHER_PACKAGE);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
        root.addView(open);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
