package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.util.ScreenUtil;

/**
 * 页面右下角的浮层广告: 点击按广告的命令打开 (AdOnClick)
 */
public class IndexADpopwinInRight extends PopupWindow {

    private final AdResultInfoItem mItem;

    public IndexADpopwinInRight(final Activity activity, AdResultInfoItem item) {
        super(activity);
        mItem = item;
        ImageView iv = new ImageView(activity);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setContentDescription(item.getAdName());
        GlideManager.glide(activity, iv, item.getAdImg());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openAd(activity, mItem);
            }
        });
        int size = ScreenUtil.dip2px(activity, 72);
        setContentView(iv);
        setWidth(size);
        setHeight(size);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    public AdResultInfoItem getAdItem() {
        return mItem;
    }

    static void openAd(Activity activity, AdResultInfoItem item) {
        new AdOnClick().adonClick(activity, item, 3);
    }
}
