package com.drasalia.basecommonlib.base;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.example.arouter.log.ALog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP Activity基类
 */
public abstract class BamenMvpActivity<T extends BamenPresenter> extends BaseActivity implements BamenView {
    protected T mPresenter;
    private Dialog loadingDialog;

    /**
     * 可返回 null，此时不绑定 Presenter
     */
    public abstract T initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void initViews() {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public <D> AutoDisposeConverter<D> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            ALog.i(e.getMessage());
            e.printStackTrace();
        }
        toast(getString(R.string.network_err));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public void showLoadingDialog(String content) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = BMDialogUtils.createProgressDialog(this, content).create();
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 返回 true 时注册 EventBus，onDestroy 时注销
     */
    public boolean initEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoadingDialog();
        super.onDestroy();
    }
}
