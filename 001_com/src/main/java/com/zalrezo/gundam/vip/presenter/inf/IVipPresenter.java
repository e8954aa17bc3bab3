package com.zalrezo.gundam.vip.presenter.inf;

import com.zalrezo.gundam.vip.bean.VipAdResultInfo;

/**
 * 运行脚本前展示广告
 */
public interface IVipPresenter {
    void showAd(VipAdResultInfo.AdInfoEntity info);
}
