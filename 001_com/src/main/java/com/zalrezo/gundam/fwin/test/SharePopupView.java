package com.zalrezo.gundam.fwin.test;

import android.app.Activity;

import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.tools.umeng.UMShareManager;
import com.zalrezo.gundam.view.dialog.SharePopupCenterWindow;
import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;

/**
 * 悬浮窗中的分享面板: 与 SharePopupCenterWindow 相同, 点击后经 performShare2 分享 info
 */
public class SharePopupView extends SharePopupCenterWindow {

    public SharePopupView(Activity activity, ShareItemInfo info) {
        super(activity, info);
    }

    @Override
    protected void share(Activity activity, LIB_SHARE_MEDIA.LIB_SHARE_PLAT plat, ShareItemInfo info) {
        UMShareManager.getInstance().performShare2(activity, this, plat, info);
    }
}
