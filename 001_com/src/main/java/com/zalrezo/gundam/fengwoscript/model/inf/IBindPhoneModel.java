package com.zalrezo.gundam.fengwoscript.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 绑定手机的Model
 */
public interface IBindPhoneModel {
    /**
     * 绑定手机
     */
    void loadData(String phone, String code, IUIDataListener uiDataListener);

    /**
     * 获取验证码
     */
    void loadDataForMsg(String phone, IUIDataListener uiDataListener);
}
