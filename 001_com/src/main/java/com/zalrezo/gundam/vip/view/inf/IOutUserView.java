package com.zalrezo.gundam.vip.view.inf;

import com.zalrezo.gundam.vip.bean.LoginResultV1Info;

import java.util.List;

/**
 * 选择要踢下线的设备
 */
public interface IOutUserView {
    void setView(List<LoginResultV1Info.DeviceListEntity> mInfos);
}
