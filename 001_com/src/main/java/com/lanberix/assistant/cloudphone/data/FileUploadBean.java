package com.lanberix.assistant.cloudphone.data;

/**
 * 云存储 (OBS) 中已上传的一个文件
 */
public class FileUploadBean {
    private String fileName;
    private long fileSize;

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }
}
