package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrezo.gundam.model.ShareInfo;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;

/**
 * 底部分享面板: 每个平台一项, 点击后分享 info
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(final Activity activity, final ShareItemInfo info) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        for (final ShareInfo shareInfo : UMManager.M_SHARE_INFOS) {
            TextView item = new TextView(activity);
            item.setText(shareInfo.getName());
            item.setCompoundDrawablesWithIntrinsicBounds(0, shareInfo.getIcoId(), 0, 0);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMManager.getInstance().performShare(activity, SharePopupWindow.this,
                            shareInfo.getmShare_MEDIA(), info);
                }
            });
            root.addView(item);
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }
}
