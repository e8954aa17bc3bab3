package com.zalrezo.gundam.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板中的一个平台
 */
public class ShareInfo {

    private int icoId;
    private String name;
    private SHARE_MEDIA mShare_MEDIA;

    public int getIcoId() {
        return icoId;
    }

    public void setIcoId(int icoId) {
        this.icoId = icoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SHARE_MEDIA getmShare_MEDIA() {
        return mShare_MEDIA;
    }

    public void setmShare_MEDIA(com.eltevan.libumeng.bean.LIB_SHARE_MEDIA media) {
        this.mShare_MEDIA = media.toShareMedia();
    }

    public void setmShare_MEDIA(SHARE_MEDIA mShare_MEDIA) {
        this.mShare_MEDIA = mShare_MEDIA;
    }
}
