package com.zalrezo.gundam.model.request;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.UpDateVersionUtil;

/**
 * 带客户端版本和当前用户的请求参数
 */
public class BaseRequestInfoData extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    public int VersionCode = UpDateVersionUtil.getPackageVersionCode(BaseApplication.getInstance());
    public long UserID = LoginManager.getInstance().getUid();
}
