package com.lanberix.assistant.cloudphone.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 云手机 MVP 的 Presenter 基类: holds the view while attached; requests still running when the view
 * detaches are disposed, so no answer reaches a dead view.
 */
public abstract class BamenPresenter<V extends BamenView> {
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        disposables.clear();
        mView = null;
    }

    public boolean isViewAttach() {
        return mView != null;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
