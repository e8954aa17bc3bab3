package com.zalrezo.gundam.fengwo.pxkj.base;

/**
 * View 绑定自己的 Presenter
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);
}
