package com.drasalia.basecommonlib.base;

import com.drasalia.basecommonlib.rx.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * MVP Presenter 基类：持有 View，请求在 io 线程执行、主线程回调，并随 View 的生命周期取消。
 */
public class BamenPresenter<V extends BamenView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttach() {
        return mView != null;
    }

    /**
     * 执行请求；出错时交给 View 的 onError
     */
    protected <D> void execution(Flowable<D> flowable, Consumer<D> onNext) {
        execution(flowable, onNext, throwable -> {
            if (isViewAttach() && mView != null) {
                mView.onError(throwable);
            }
        });
    }

    protected <D> void execution(Flowable<D> flowable, Consumer<D> onNext, Consumer<Throwable> onError) {
        if (mView == null) {
            return;
        }
        flowable.compose(RxScheduler.FlowableIoOnMain())
                .as(mView.<D>bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
