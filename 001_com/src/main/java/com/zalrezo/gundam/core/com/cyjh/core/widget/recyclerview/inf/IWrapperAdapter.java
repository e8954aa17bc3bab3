package com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.inf;

import android.support.v7.widget.RecyclerView;

public interface IWrapperAdapter {
    public RecyclerView.Adapter getWrappedAdapter();
}
