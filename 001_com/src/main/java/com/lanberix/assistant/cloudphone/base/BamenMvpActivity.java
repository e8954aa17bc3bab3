package com.lanberix.assistant.cloudphone.base;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 云手机 MVP Activity 基类: the presenter is made and attached before initViews, so initDatas can
 * already use it.
 */
public abstract class BamenMvpActivity<P extends BamenPresenter> extends BaseActivity implements BamenView {
    protected P mPresenter;

    public abstract P initPresenter();

    /** Return true to receive EventBus events between onCreate and onDestroy. */
    public boolean initEventBus() {
        return false;
    }

    /** Ends an Rx chain with this page's lifecycle. */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeInit() {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
