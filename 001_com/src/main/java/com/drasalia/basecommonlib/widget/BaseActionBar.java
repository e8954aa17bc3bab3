package com.drasalia.basecommonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 页面标题栏：左侧返回键，居中标题，右侧文字按钮或两个图标按钮
 */
public class BaseActionBar extends RelativeLayout {
    private final ImageView backBtn;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final ImageView rightBtn;
    private final ImageView rightBtn2;
    private final android.view.View downloadDot;

    public BaseActionBar(Context context) {
        this(context, null);
    }

    public BaseActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(48);
        setMinimumHeight(size);
        backBtn = new ImageView(context);
        backBtn.setId(generateViewId());
        backBtn.setPadding(dp(14), dp(14), dp(14), dp(14));
        LayoutParams backLp = new LayoutParams(size, size);
        backLp.addRule(ALIGN_PARENT_START);
        backLp.addRule(CENTER_VERTICAL);
        addView(backBtn, backLp);

        middleTitle = new TextView(context);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setSingleLine(true);
        middleTitle.setEllipsize(TextUtils.TruncateAt.END);
        middleTitle.setMaxWidth(dp(220));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(middleTitle, titleLp);

        rightBtn = new ImageView(context);
        rightBtn.setId(generateViewId());
        rightBtn.setPadding(dp(12), dp(12), dp(12), dp(12));
        rightBtn.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams(size, size);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightBtn, rightLp);

        rightBtn2 = new ImageView(context);
        rightBtn2.setPadding(dp(12), dp(12), dp(12), dp(12));
        rightBtn2.setVisibility(GONE);
        LayoutParams right2Lp = new LayoutParams(size, size);
        right2Lp.addRule(START_OF, rightBtn.getId());
        right2Lp.addRule(CENTER_VERTICAL);
        addView(rightBtn2, right2Lp);

        downloadDot = new android.view.View(context);
        android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
        dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        downloadDot.setBackground(dot);
        downloadDot.setVisibility(GONE);
        LayoutParams dotLp = new LayoutParams(dp(7), dp(7));
        dotLp.addRule(ALIGN_TOP, rightBtn.getId());
        dotLp.addRule(ALIGN_END, rightBtn.getId());
        dotLp.topMargin = dp(12);
        dotLp.rightMargin = dp(12);
        addView(downloadDot, dotLp);

        rightTitle = new TextView(context);
        rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTitle.setTextColor(Color.parseColor("#333333"));
        rightTitle.setGravity(Gravity.CENTER);
        rightTitle.setPadding(dp(12), 0, dp(12), 0);
        rightTitle.setVisibility(GONE);
        LayoutParams rightTitleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightTitleLp.addRule(ALIGN_PARENT_END);
        rightTitleLp.addRule(CENTER_VERTICAL);
        addView(rightTitle, rightTitleLp);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setActionBarBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public void setBackBtnResource(int resId) {
        backBtn.setImageResource(resId);
    }

    public void setMiddleTitle(String title, String color) {
        middleTitle.setText(title);
        middleTitle.setTextColor(Color.parseColor(color));
    }

    public void setMiddleTitle(int titleRes, String color) {
        setMiddleTitle(getContext().getString(titleRes), color);
    }

    /**
     * @param colorRes 颜色资源
     */
    public void setMiddleTitle(String title, int colorRes) {
        middleTitle.setText(title);
        middleTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTitle(int titleRes, String color) {
        setRightTitle(getContext().getString(titleRes));
        rightTitle.setTextColor(Color.parseColor(color));
    }

    public void setRightTitle(String title) {
        rightTitle.setText(title);
        rightTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setRightBtnResource(int resId) {
        setRightBtnResource(resId, true);
    }

    public void setRightBtnResource(int resId, boolean visible) {
        rightBtn.setImageResource(resId);
        rightBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightBtn2Resource(int resId) {
        rightBtn2.setImageResource(resId);
        rightBtn2.setVisibility(VISIBLE);
    }

    /**
     * 右侧下载按钮上的红点：有进行中的下载时显示
     */
    public void setHasDownload(boolean hasDownload) {
        downloadDot.setVisibility(hasDownload && rightBtn.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    /**
     * 返回键区域
     */
    public ImageView getBackContainer() {
        return backBtn;
    }

    public ImageView getBackBtn() {
        return backBtn;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getRightBtn() {
        return rightBtn;
    }

    public ImageView getRightBtn2() {
        return rightBtn2;
    }
}
