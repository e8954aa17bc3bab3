package com.drasalia.basecommonlib.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drasalia.basecommonlib.widget.guide.model.GuidePage;
import com.drasalia.basecommonlib.widget.guide.model.HighLight;
import com.drasalia.basecommonlib.widget.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：在页面上盖一层半透明遮罩，镂空高亮区域并在旁边显示说明；点击进入下一页，最后一页后关闭。
 * 设置了 label 时，同一 label 只显示一次。
 */
public class NewbieGuide {
    private static final String SP_NAME = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (activity == null || activity.isFinishing() || pages.isEmpty()) {
                return;
            }
            if (!TextUtils.isEmpty(label)) {
                if (activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(label, false)) {
                    return;
                }
                activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(label, true).apply();
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            GuideLayout layout = new GuideLayout(activity, decor, pages);
            decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @SuppressLint("ViewConstructor")
    static class GuideLayout extends FrameLayout {
        private final ViewGroup root;
        private final List<GuidePage> pages;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int index;

        GuideLayout(Context context, ViewGroup root, List<GuidePage> pages) {
            super(context);
            this.root = root;
            this.pages = pages;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> next());
            post(this::showPage);
        }

        private void next() {
            index++;
            if (index >= pages.size()) {
                root.removeView(this);
            } else {
                showPage();
            }
        }

        private void showPage() {
            removeAllViews();
            for (HighLight highLight : pages.get(index).getHighLights()) {
                RelativeGuide guide = highLight.getRelativeGuide();
                if (guide == null) {
                    continue;
                }
                View tip = LayoutInflater.from(getContext()).inflate(guide.getLayout(), this, false);
                tip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                RectF rect = highLight.getRectF(this);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int gap = guide.getPadding();
                switch (guide.getGravity()) {
                    case Gravity.LEFT:
                        lp.leftMargin = (int) (rect.left - tip.getMeasuredWidth() - gap);
                        lp.topMargin = (int) rect.top;
                        break;
                    case Gravity.TOP:
                        lp.leftMargin = (int) rect.left;
                        lp.topMargin = (int) (rect.top - tip.getMeasuredHeight() - gap);
                        break;
                    case Gravity.RIGHT:
                        lp.leftMargin = (int) (rect.right + gap);
                        lp.topMargin = (int) rect.top;
                        break;
                    default:
                        lp.leftMargin = (int) rect.left;
                        lp.topMargin = (int) (rect.bottom + gap);
                        break;
                }
                lp.leftMargin = Math.max(0, lp.leftMargin);
                lp.topMargin = Math.max(0, lp.topMargin);
                addView(tip, lp);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#B3000000"));
            if (index >= pages.size()) {
                return;
            }
            for (HighLight highLight : pages.get(index).getHighLights()) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, paint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, paint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), paint);
                        break;
                    default:
                        canvas.drawRect(rect, paint);
                        break;
                }
            }
        }
    }
}
