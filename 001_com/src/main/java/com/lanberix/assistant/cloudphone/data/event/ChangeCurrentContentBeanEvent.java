package com.lanberix.assistant.cloudphone.data.event;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;

/**
 * 文件管理切换到另一台云手机
 */
public class ChangeCurrentContentBeanEvent {
    private final CloudPhoneInfo.ContentBean contentBean;

    public ChangeCurrentContentBeanEvent(CloudPhoneInfo.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public CloudPhoneInfo.ContentBean getContentBean() {
        return contentBean;
    }
}
