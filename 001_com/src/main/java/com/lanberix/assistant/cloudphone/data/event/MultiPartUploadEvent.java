package com.lanberix.assistant.cloudphone.data.event;

import com.lanberix.assistant.cloudphone.data.FileUploadEntity;

/**
 * 重新上传一个文件 (UploadService 收到后直接开始上传)
 */
public class MultiPartUploadEvent {
    private final FileUploadEntity fileUploadEntity;

    public MultiPartUploadEvent(FileUploadEntity fileUploadEntity) {
        this.fileUploadEntity = fileUploadEntity;
    }

    public FileUploadEntity getFileUploadEntity() {
        return fileUploadEntity;
    }
}
