package com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;

/**
 * 可预加载下一页的RecyclerView：滑动到距末尾不足指定条数时回调loadNextPage
 */
public class LoadRecyclerView extends ItemClickRecyclerView {

    private INextLoadCallBack mNextLoadCallBack;
    private int mBeforeLoadNum;

    public LoadRecyclerView(Context context) {
        super(context);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param callBack      加载下一页的回调
     * @param beforeLoadNum 距离末尾还剩多少条时开始加载
     */
    public void preparaLoad(INextLoadCallBack callBack, int beforeLoadNum) {
        this.mNextLoadCallBack = callBack;
        this.mBeforeLoadNum = beforeLoadNum;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mNextLoadCallBack == null || dy <= 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1 - mBeforeLoadNum) {
            mNextLoadCallBack.loadNextPage();
        }
    }
}
