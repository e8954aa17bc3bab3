package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * 底部弹窗广告: 图片点击打开广告链接; "不再提示" 关闭后本页不再弹出, 直到有新广告
 */
public class IndexADpopwinInBottom extends PopupWindow {

    private final AdResultInfoItem mItem;
    private final String mCloseKey;

    public IndexADpopwinInBottom(Activity activity, AdResultInfoItem item, Drawable drawable, Bitmap bitmap) {
        this(activity, item, drawable, bitmap, -1);
    }

    /**
     * @param twitterId 话题页广告的话题, 首页广告为 -1
     */
    public IndexADpopwinInBottom(final Activity activity, AdResultInfoItem item, Drawable drawable, Bitmap bitmap,
                                 long twitterId) {
        super(activity);
        mItem = item;
        mCloseKey = twitterId < 0
                ? MyValues.getInstance().AD_WINDOW_INDEX_BTN + item.getAdPage()
                : MyValues.getInstance().AD_WINDOW_INDEX_BTN + AdTypeEnum.getIntValue("话题页") + (int) twitterId;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(item.Title);
        title.setPadding(24, 12, 24, 12);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView never = new TextView(activity);
        never.setText("不再提示");
        never.setPadding(24, 12, 24, 12);
        never.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharepreferenceUtils.setSharePreferencesToInt(mCloseKey, 1);
                dismiss();
            }
        });
        bar.addView(never, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(bar);

        ImageView iv = new ImageView(activity);
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            iv.setImageDrawable(drawable);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                IndexADpopwinInRight.openAd(activity, mItem);
            }
        });
        root.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public AdResultInfoItem getAdItem() {
        return mItem;
    }
}
