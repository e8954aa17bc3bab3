package com.drasalia.basecommonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalia.basecommonlib.bean.AppCornerMarkEntity;
import com.drasalia.basecommonlib.utils.BmImageLoader;

import java.util.List;

/**
 * 应用图标：圆角图，左上角显示第一个角标的文字
 */
public class BmRoundCardImageView extends FrameLayout {
    private final ImageView icon;
    private final TextView tag;

    public BmRoundCardImageView(Context context) {
        this(context, null);
    }

    public BmRoundCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setClipToOutline(true);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tag = new TextView(context);
        tag.setTextSize(9);
        tag.setTextColor(Color.WHITE);
        tag.setGravity(Gravity.CENTER);
        tag.setVisibility(GONE);
        addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setIconImage(String url) {
        BmImageLoader.displayImage(getContext(), url, icon);
    }

    public void setTagImage(List<AppCornerMarkEntity> cornerMarks) {
        if (cornerMarks == null || cornerMarks.isEmpty() || TextUtils.isEmpty(cornerMarks.get(0).getName())) {
            tag.setVisibility(GONE);
            return;
        }
        AppCornerMarkEntity mark = cornerMarks.get(0);
        tag.setText(mark.getName());
        GradientDrawable bg = new GradientDrawable();
        int color = Color.parseColor("#FF5343");
        try {
            if (!TextUtils.isEmpty(mark.getColor())) {
                color = Color.parseColor(mark.getColor());
            }
        } catch (IllegalArgumentException ignored) {
        }
        bg.setColor(color);
        bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        tag.setBackground(bg);
        tag.setVisibility(VISIBLE);
    }
}
