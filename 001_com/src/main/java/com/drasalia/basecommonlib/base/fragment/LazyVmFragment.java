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
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drasalia.basecommonlib.dialog.BMDialogUtils;

/**
 * 懒加载的 DataBinding Fragment 基类：onCreateView 绑定布局，视图创建后 observe，
 * 第一次可见（onResume 且未隐藏，或已 resume 后由隐藏改为显示）时调用一次 lazyInit。
 */
public abstract class LazyVmFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;
    private boolean isLoaded = false;
    private Dialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViewModel();
        Integer layout = getLayoutId();
        if (layout == null || layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, layout, container, false);
        if (binding == null) {
            return inflater.inflate(layout, container, false);
        }
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            lazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 以隐藏状态加入、之后 show 的页面在这里第一次可见
        if (!hidden && !isLoaded && isResumed()) {
            isLoaded = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        isLoaded = false;
        super.onDestroyView();
    }

    /** Kotlin 子类以 baseBinding 取用 */
    public B getBaseBinding() {
        return binding;
    }

    @Nullable
    public abstract Integer getLayoutId();

    public void initViewModel() {
    }

    public void observe() {
    }

    /**
     * 第一次可见时调用
     */
    public void lazyInit() {
    }

    protected <T extends ViewModel> T getFragmentViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    protected <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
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
}
