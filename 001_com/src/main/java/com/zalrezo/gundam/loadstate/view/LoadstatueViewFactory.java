package com.zalrezo.gundam.loadstate.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 加载状态视图(加载中、空、失败): 建好后放在内容视图的父视图中、内容视图之后, 初始隐藏
 */
public class LoadstatueViewFactory {

    public static View getLoadLoadingViewNew(Context context, View contentView) {
        return addBeside(contentView, new ProgressBar(context), null);
    }

    public static View getLoadingView1(Context context, View contentView) {
        return getLoadLoadingViewNew(context, contentView);
    }

    public static View getLoadFailedViewNew(Context context, View contentView, View.OnClickListener onClick) {
        return addBeside(contentView, text(context, R.string.fw_load_failed_retry), onClick);
    }

    public static View getLoadEmptyViewNew(Context context, View contentView, View.OnClickListener onClick) {
        return addBeside(contentView, text(context, R.string.fw_load_empty), onClick);
    }

    public static View getNoDataView(Context context, View contentView, View.OnClickListener onClick) {
        return getLoadEmptyViewNew(context, contentView, onClick);
    }

    /**
     * 最近运行为空
     */
    public static View getEmptyViewNewRun(Context context, View contentView, View.OnClickListener onClick) {
        return addBeside(contentView, text(context, R.string.fw_load_empty_new_run), onClick);
    }

    /**
     * 帖子为空
     */
    public static View getEmptyViewReleased(Context context, View contentView, View.OnClickListener onClick) {
        return addBeside(contentView, text(context, R.string.fw_load_empty_released), onClick);
    }

    /**
     * 发布的脚本为空
     */
    public static View getEmptyViewMyPublic(Context context, View contentView, View.OnClickListener onClick) {
        return addBeside(contentView, text(context, R.string.fw_my_public_empty), onClick);
    }

    /**
     * 统计为空
     */
    public static View getEmptyViewStatistics(Context context, View contentView, View.OnClickListener onClick) {
        return addBeside(contentView, text(context, R.string.fw_load_empty_statistics), onClick);
    }

    public static View getLoadSearchEmpty(Context context, View contentView, View.OnClickListener onClick) {
        return addBeside(contentView, text(context, R.string.fw_load_search_empty), onClick);
    }

    private static TextView text(Context context, int resId) {
        TextView tv = new TextView(context);
        tv.setText(resId);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 60, 0, 60);
        return tv;
    }

    private static View addBeside(View contentView, View stateView, View.OnClickListener onClick) {
        if (onClick != null) {
            stateView.setOnClickListener(onClick);
        }
        stateView.setVisibility(View.GONE);
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            parent.addView(stateView, parent.indexOfChild(contentView) + 1, lp == null
                    ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new ViewGroup.LayoutParams(lp.width, lp.height));
        }
        return stateView;
    }
}
