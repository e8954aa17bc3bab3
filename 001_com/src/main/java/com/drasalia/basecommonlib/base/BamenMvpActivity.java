package com.drasalia.basecommonlib.base;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.example.arouter.log.ALog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Completable;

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

    /**
     * 订阅在页面 ON_DESTROY 时取消。onCreate 中（生命周期尚未到 CREATED）发起的请求也可绑定。
     */
    @Override
    public <D> AutoDisposeConverter<D> bindAutoDispose() {
        return AutoDispose.autoDisposable(() -> Completable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onComplete();
                }
            };
            getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> mainHandler.post(() -> getLifecycle().removeObserver(observer)));
        }));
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
     * 不可取消的加载弹窗
     */
    public void showProgressNewDialog(android.content.Context context, String content) {
        if (loadingDialog == null) {
            loadingDialog = BMDialogUtils.createProgressDialog(context, content).create();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissProgressNewDialog() {
        dismissLoadingDialog();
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
