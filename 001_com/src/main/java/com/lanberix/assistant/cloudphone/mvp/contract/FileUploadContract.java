package com.lanberix.assistant.cloudphone.mvp.contract;

import com.lanberix.assistant.cloudphone.base.BamenView;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * 文件上传契约
 */
public interface FileUploadContract {
    interface View extends BamenView {
        <T> AutoDisposeConverter<T> bindAutoDispose();
    }

    interface Presenter {
        /** OBS 临时凭证, for the large uploads of third-party apps */
        void getOssToken();

        /** 上传完成, recorded as a user file log; filePath may be null */
        void complete(int type, String fileName, String filePath);
    }
}
