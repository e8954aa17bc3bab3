/** Stand-in for SheHuan StatusView: a frame that shows its content child, or an empty, loading or error page instead. */
package com.shehuan.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The pages come from the layout attributes sv_loading_view, sv_empty_view and sv_error_view
 * (layout references); without them a plain spinner or line of text is shown.
 */
public class StatusView extends FrameLayout {

    private static final int LOADING = 1, EMPTY = 2, ERROR = 3;

    private View contentView;
    private final int[] layoutIds = new int[4];
    private final View[] pages = new View[4];
    private final StatusViewConvertListener[] convertListeners = new StatusViewConvertListener[4];

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("sv_loading_view".equals(name)) {
                    layoutIds[LOADING] = attrs.getAttributeResourceValue(i, 0);
                } else if ("sv_empty_view".equals(name)) {
                    layoutIds[EMPTY] = attrs.getAttributeResourceValue(i, 0);
                } else if ("sv_error_view".equals(name)) {
                    layoutIds[ERROR] = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setOnLoadingViewConvertListener(StatusViewConvertListener listener) {
        convertListeners[LOADING] = listener;
    }

    public void setOnEmptyViewConvertListener(StatusViewConvertListener listener) {
        convertListeners[EMPTY] = listener;
    }

    public void setOnErrorViewConvertListener(StatusViewConvertListener listener) {
        convertListeners[ERROR] = listener;
    }

    public void setLoadingView(int layoutId) {
        setPageLayout(LOADING, layoutId);
    }

    public void setEmptyView(int layoutId) {
        setPageLayout(EMPTY, layoutId);
    }

    public void setErrorView(int layoutId) {
        setPageLayout(ERROR, layoutId);
    }

    private void setPageLayout(int status, int layoutId) {
        if (pages[status] != null) {
            removeView(pages[status]);
            pages[status] = null;
        }
        layoutIds[status] = layoutId;
    }

    public void showContentView() {
        show(0);
    }

    public void showLoadingView() {
        show(LOADING);
    }

    public void showEmptyView() {
        show(EMPTY);
    }

    public void showErrorView() {
        show(ERROR);
    }

    private void show(int status) {
        if (contentView != null) {
            contentView.setVisibility(status == 0 ? VISIBLE : GONE);
        }
        for (int i = 1; i < pages.length; i++) {
            if (pages[i] != null && i != status) {
                pages[i].setVisibility(GONE);
            }
        }
        if (status == 0) {
            return;
        }
        View page = pages[status];
        if (page == null) {
            page = layoutIds[status] != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutIds[status], this, false)
                    : defaultPage(status);
            pages[status] = page;
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        page.setVisibility(VISIBLE);
        if (convertListeners[status] != null) {
            convertListeners[status].onConvert(new ViewHolder(page));
        }
    }

    private View defaultPage(int status) {
        if (status == LOADING) {
            ProgressBar bar = new ProgressBar(getContext());
            FrameLayout box = new FrameLayout(getContext());
            box.addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return box;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(status == EMPTY ? "暂无数据" : "加载失败");
        return text;
    }
}
