package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 一个应用的下载信息: 下载地址和包名
 */
public class TopicListInfoResultInfo implements Serializable {

    private String DownPath;
    private String PackName;

    public String getDownPath() {
        return DownPath;
    }

    public void setDownPath(String downPath) {
        DownPath = downPath;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }
}
