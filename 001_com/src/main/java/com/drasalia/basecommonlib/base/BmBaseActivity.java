package com.drasalia.basecommonlib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drasalia.basecommonlib.dialog.BMDialogUtils;

/**
 * DataBinding + ViewModel 页面基类。onCreate 中依次：initViewModel → 绑定布局（getDataBindingConfig
 * 优先，否则 getLayoutId）→ setStatusColor → initView → observe → loadData。
 */
public abstract class BmBaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected Context mContext;
    private B binding;
    private Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        Integer layout = config != null ? Integer.valueOf(config.getLayout()) : getLayoutId();
        if (layout != null && layout != 0) {
            binding = DataBindingUtil.setContentView(this, layout);
            if (binding != null) {
                binding.setLifecycleOwner(this);
                BindingHelper.applyParams(binding, config);
            }
        }
        setStatusColor();
        initView();
        observe();
        loadData();
    }

    public B getBinding() {
        return binding;
    }

    @Nullable
    public Integer getLayoutId() {
        return null;
    }

    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        return null;
    }

    public void initViewModel() {
    }

    public void initView() {
    }

    public void observe() {
    }

    public void loadData() {
    }

    public void setStatusColor() {
    }

    /**
     * 统计用的页面名
     */
    @Nullable
    public String getClassName() {
        return getClass().getSimpleName();
    }

    protected <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    protected void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = BMDialogUtils.createProgressDialog(this, msg).create();
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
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
    protected void onDestroy() {
        dismissProgressDialog();
        if (binding != null) {
            binding.unbind();
        }
        super.onDestroy();
    }
}
