package com.zalrezo.gundam.view.dialog;

import android.app.Activity;

import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.tools.umeng.UMShareManager;
import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;

/**
 * 分享领取双倍VIP的面板: 与 SharePopupCenterWindow 相同, 分享成功后才领取
 */
public class ShareGetDoubleVipPopupWindow extends SharePopupCenterWindow {

    private final long recordID;

    public ShareGetDoubleVipPopupWindow(Activity activity, ShareItemInfo info, long recordID) {
        super(activity, info);
        this.recordID = recordID;
    }

    @Override
    protected void share(Activity activity, LIB_SHARE_MEDIA.LIB_SHARE_PLAT plat, ShareItemInfo info) {
        UMShareManager.getInstance().performShareForGetDoubleVip(activity, this, plat, info, recordID);
    }
}
