/*
 * Implemented by an adapter that wraps another, exposing the inner RecyclerView.Adapter.
 */
package com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.inf;

import androidx.recyclerview.widget.RecyclerView;

public interface IWrapperAdapter {
    public RecyclerView.Adapter getWrappedAdapter();
}
