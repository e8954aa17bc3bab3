package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.VIPAdvancedPrivilege;

import java.util.List;

/**
 * VIP专享页
 */
public interface IVipView {
    void initRecyclerAdapter();

    void setAdapterData(List<VIPAdvancedPrivilege> rdata);

    void setVipSpecialFootView();

    Context getMyContext();

    /**
     * 开通/续费按钮上的文字
     */
    String getVipBtnTxt();

    void setVipState(UserInfo userInfo);

    void setNoVipState(UserInfo userInfo);

    void setViewByVipType(UserInfo userInfo);
}
