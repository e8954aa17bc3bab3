package com.drasalia.basecommonlib.widget.noviceGuide;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drasalia.basecommonlib.widget.noviceGuide.support.OnStateChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：全屏半透明遮罩，在每个高亮控件的位置下方显示它的说明图；点遮罩交给监听
 */
public class NoviceGuideHelper {
    private final Activity activity;
    private final int maskAlpha;
    private final List<View> views = new ArrayList<>();
    private final List<Integer> guideRes = new ArrayList<>();
    private OnStateChangedListener listener;
    private Dialog dialog;

    NoviceGuideHelper(Activity activity, int maskAlpha) {
        this.activity = activity;
        this.maskAlpha = maskAlpha;
    }

    NoviceGuideHelper addHighlight(View view, int guideDrawable) {
        if (view != null) {
            views.add(view);
            guideRes.add(guideDrawable);
        }
        return this;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        FrameLayout mask = new FrameLayout(activity);
        mask.setBackgroundColor(Color.argb(Math.min(255, maskAlpha * 25 + 80), 0, 0, 0));
        int[] location = new int[2];
        for (int i = 0; i < views.size(); i++) {
            View target = views.get(i);
            target.getLocationInWindow(location);
            ImageView guide = new ImageView(activity);
            guide.setImageResource(guideRes.get(i));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = location[0];
            lp.topMargin = location[1] + target.getHeight();
            mask.addView(guide, lp);
        }
        mask.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHeightlightViewClick(v);
            }
        });
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mask);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
