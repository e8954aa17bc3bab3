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
import com.zalrezo.gundam.tools.umeng.UMShareManager;
import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;

/**
 * 分享面板(新样式): 每个平台一项, 点击后分享 info
 */
public class SharePopupCenterWindow extends PopupWindow {

    /** 与 UMShareManager.M_SHARE_INFOS 同序: QQ、微信、朋友圈、QQ空间 */
    private static final LIB_SHARE_MEDIA.LIB_SHARE_PLAT[] PLATS = {LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ,
            LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX, LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE,
            LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE};

    public SharePopupCenterWindow(final Activity activity, final ShareItemInfo info) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < PLATS.length; i++) {
            final LIB_SHARE_MEDIA.LIB_SHARE_PLAT plat = PLATS[i];
            ShareInfo shareInfo = UMShareManager.M_SHARE_INFOS.get(i);
            TextView item = new TextView(activity);
            item.setText(shareInfo.getName());
            item.setCompoundDrawablesWithIntrinsicBounds(0, shareInfo.getIcoId(), 0, 0);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(activity, plat, info);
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

    /** 点击某平台后的分享 */
    protected void share(Activity activity, LIB_SHARE_MEDIA.LIB_SHARE_PLAT plat, ShareItemInfo info) {
        UMShareManager.getInstance().performShareNew(activity, this, plat, info);
    }
}
