package com.drasalia.basecommonlib.base;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * 页面的 DataBinding 配置：布局，以及要设置到 binding 上的变量（变量 id → 值）
 */
public class DataBindingConfig {
    private final int layout;
    private final ViewModel viewModel;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(Integer layout, ViewModel viewModel) {
        this.layout = layout == null ? 0 : layout;
        this.viewModel = viewModel;
    }

    public DataBindingConfig addBindingParam(int variableId, Object object) {
        bindingParams.put(variableId, object);
        return this;
    }

    public int getLayout() {
        return layout;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }
}
