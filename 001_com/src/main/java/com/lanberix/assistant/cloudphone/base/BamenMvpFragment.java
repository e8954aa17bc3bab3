package com.lanberix.assistant.cloudphone.base;

import org.greenrobot.eventbus.EventBus;

/**
 * 云手机 MVP Fragment 基类: the presenter is made and attached in initViews, before initDatas.
 */
public abstract class BamenMvpFragment<P extends BamenPresenter> extends BaseFragment implements BamenView {
    protected P mPresenter;

    public abstract P initPresenter();

    /** Return true to receive EventBus events while the view exists. */
    public boolean initEventBus() {
        return false;
    }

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
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
