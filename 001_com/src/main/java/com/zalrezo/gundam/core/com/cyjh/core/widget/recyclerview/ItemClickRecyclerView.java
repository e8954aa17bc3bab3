package com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;

/**
 * 可点击条目的RecyclerView: 点击由 CYJHRecyclerAdapter 的条目转交给 IOnItemCilick
 */
public class ItemClickRecyclerView extends RecyclerView {

    public interface IOnItemCilick extends CYJHRecyclerAdapter.IOnItemCilick {
    }

    private IOnItemCilick mOnItemCilick;

    public ItemClickRecyclerView(Context context) {
        super(context);
    }

    public ItemClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemClickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClick(IOnItemCilick onItemCilick) {
        this.mOnItemCilick = onItemCilick;
        if (getAdapter() instanceof CYJHRecyclerAdapter) {
            ((CYJHRecyclerAdapter) getAdapter()).setOnItemClick(onItemCilick);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof CYJHRecyclerAdapter && mOnItemCilick != null) {
            ((CYJHRecyclerAdapter) adapter).setOnItemClick(mOnItemCilick);
        }
        super.setAdapter(adapter);
    }
}
