/** Stand-in for the vendor's Umeng wrapper module (libumeng): the share and sign-in platform of a call. */
package com.eltevan.libumeng.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class LIB_SHARE_MEDIA {

    public enum LIB_SHARE_PLAT {
        PLAT_QQ, PLAT_QQ_ZONE, PLAT_WX, PLAT_WEIXIN_CIRCLE
    }

    private final LIB_SHARE_PLAT plat;

    private LIB_SHARE_MEDIA(LIB_SHARE_PLAT plat) {
        this.plat = plat;
    }

    public static LIB_SHARE_MEDIA get(LIB_SHARE_PLAT plat) {
        return new LIB_SHARE_MEDIA(plat);
    }

    public LIB_SHARE_PLAT getPlat() {
        return plat;
    }

    public String getName() {
        return plat.name();
    }

    /** The Umeng SDK's platform for this one. */
    public SHARE_MEDIA toShareMedia() {
        switch (plat) {
            case PLAT_QQ:
                return SHARE_MEDIA.QQ;
            case PLAT_QQ_ZONE:
                return SHARE_MEDIA.QZONE;
            case PLAT_WEIXIN_CIRCLE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }
}
