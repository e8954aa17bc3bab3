package com.zalrezo.gundam.vip.bean;

import com.zalrezo.gundam.model.LoginResultInfo;

import java.util.List;

/**
 * 登录接口返回信息
 */
public class LoginResultV1Info {
    /**
     * 1、-1、-2 表示账号在其它设备登录（被挤）
     */
    public int ReturnType;
    public long UserId;
    public LoginResultInfo UserInfo;
    public String AutoLoginToken;
    /**
     * 已登录的设备列表
     */
    public List<DeviceListEntity> DeviceList;

    public static class DeviceListEntity {
        public String DeviceModel;
        public String LoginTime;
    }
}
