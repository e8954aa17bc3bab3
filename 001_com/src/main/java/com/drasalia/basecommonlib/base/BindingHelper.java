package com.drasalia.basecommonlib.base;

import android.util.SparseArray;

import androidx.databinding.ViewDataBinding;

/**
 * 把 DataBindingConfig 的变量设置到 binding 上
 */
final class BindingHelper {
    private BindingHelper() {
    }

    static void applyParams(ViewDataBinding binding, DataBindingConfig config) {
        if (binding == null || config == null) {
            return;
        }
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            binding.setVariable(params.keyAt(i), params.valueAt(i));
        }
    }
}
