package com.drasalia.basecommonlib.bean;

import java.io.Serializable;

/**
 * 应用宣传图
 */
public class AppPromoteImagesEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
