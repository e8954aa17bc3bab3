/*
 * Base MVP fragment that creates and attaches a presenter, optionally registers with EventBus, and
 * manages two progress dialogs. initViews creates the presenter and registers with EventBus;
 * onDestroyView undoes each step and clears the dialogs. showLoadDialog shows its dialog after a
 * 500 ms delay through a disposable timer, and dismissLoadingDialog or onDestroyView cancels that
 * timer. Errors always end in a network-error toast.
 */
package com.drasalia.basecommonlib.base;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.example.arouter.log.ALog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP Fragment基类
 *
 */
public abstract class BamenMvpFragment<T extends BamenPresenter> extends BaseFragment implements BamenView {
    /**
     * Null when initPresenter returns null, so every presenter call here is null-checked.
     */
    protected T mPresenter;
    protected Dialog progressDialog;
    private Dialog dialog;

    public abstract T initPresenter();

    @Override
    public void initViews() {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The presenter receives this fragment as its view and keeps it until onDestroyView
            // detaches it.
            mPresenter.attachView(this);
        }
        if (initEventBus()) {
            // Registration depends on initEventBus, and onDestroyView checks the same method to
            // unregister, so an override must return the same value both times.
            EventBus.getDefault().register(this);
        }


    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the fragment's lifecycle reaches
        // ON_DESTROY.
        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider
                .from(this, Lifecycle.Event.ON_DESTROY);
        return AutoDispose.autoDisposable(provider);
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            ALog.i(e.getMessage());
            e.printStackTrace();
        }
        // The toast is shown even when e is null; only the logging depends on it.
        toast(getString(R.string.network_err));
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (initEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The pending timer is disposed before the dialog is cleared, so a late tick cannot create
        // or show a dialog after the view is gone.
        if (showProgressDialogSubscribe != null) {
            showProgressDialogSubscribe.dispose();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        dismissProgressNewDialog();
        me = null;
        super.onDestroyView();
    }

    protected void showLoadDialog(String content) {
        showLoadDialog(content, false);
    }

    private Disposable showProgressDialogSubscribe;

    protected void showLoadDialog(String content, boolean cancelable) {
        if (showProgressDialogSubscribe != null) {
            showProgressDialogSubscribe.dispose();
        }
        // Each call disposes the previous timer first, so only the latest call can show the
        // dialog. A call followed within 500 ms by dismissLoadingDialog shows nothing.
        showProgressDialogSubscribe =
                Flowable.timer(500, TimeUnit.MILLISECONDS)
                        .onBackpressureBuffer()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            ALog.e("測試：" + content + "==" + progressDialog);
                            if (progressDialog == null) {
                                // An existing dialog is reused unchanged, so content only sets the
                                // text when the dialog is first created.
                                progressDialog = BMDialogUtils.createProgressDialog(getActivity(), content).create();
                            }
                            progressDialog.setCancelable(cancelable);
                            ALog.e("測試：" + content + " == " + progressDialog + " === " + progressDialog.isShowing());
                            progressDialog.show();
                        });
    }

    protected void dismissLoadingDialog() {
        if (progressDialog != null) {
            // The dialog is dismissed and cleared only when BmGlideUtils.checkContext returns
            // false for the activity. The timer below is disposed in either case.
            if (!BmGlideUtils.checkContext(getActivity())) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        if (showProgressDialogSubscribe != null) {
            showProgressDialogSubscribe.dispose();
        }
    }

    public void showProgressNewDialog(Context mContext, String content) {
        if (dialog == null) {
            dialog = BMDialogUtils.createProgressDialog(mContext, content).create();
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is created and configured even when the fragment is not added, but it is
        // shown only while the fragment is added.
        if (isAdded())
            dialog.show();
    }

    public void dismissProgressNewDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Subclasses return true to have initViews register and onDestroyView unregister this fragment
     * with EventBus.
     */
    public boolean initEventBus() {
        return false;
    }
}
