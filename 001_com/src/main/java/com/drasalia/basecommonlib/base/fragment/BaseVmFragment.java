package com.drasalia.basecommonlib.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.drasalia.basecommonlib.base.DataBindingConfig;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;

/**
 * DataBinding + ViewModel 的 Fragment 基类：onCreateView 绑定布局（getDataBindingConfig 优先），
 * 视图创建完成后（onActivityCreated）调用 observe。
 */
public abstract class BaseVmFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;
    private Dialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        int layout = config != null ? config.getLayout() : getLayoutId();
        binding = DataBindingUtil.inflate(inflater, layout, container, false);
        if (binding == null) {
            return inflater.inflate(layout, container, false);
        }
        binding.setLifecycleOwner(getViewLifecycleOwner());
        if (config != null) {
            for (int i = 0; i < config.getBindingParams().size(); i++) {
                binding.setVariable(config.getBindingParams().keyAt(i), config.getBindingParams().valueAt(i));
            }
        }
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observe();
    }

    public B getBinding() {
        return binding;
    }

    /** Kotlin 子类以 baseBinding 取用 */
    public B getBaseBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        return null;
    }

    public void initViewModel() {
    }

    public void observe() {
    }

    protected void showProgressDialog(String msg) {
        if (getContext() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = BMDialogUtils.createProgressDialog(getContext(), msg).create();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }
}
