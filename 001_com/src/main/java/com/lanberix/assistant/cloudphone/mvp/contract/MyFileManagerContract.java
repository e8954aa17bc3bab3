package com.lanberix.assistant.cloudphone.mvp.contract;

import com.lanberix.assistant.cloudphone.base.BamenView;

/**
 * 云手机文件管理契约 (the screen reads its data through the device SDK; the view only shows the
 * loading state)
 */
public interface MyFileManagerContract {
    interface View extends BamenView {
    }

    interface Presenter {
    }
}
