/** Stand-in for the vendor's Umeng wrapper module (libumeng): a web-page share being built (platform, link, thumb, title, text). */
package com.eltevan.libumeng.bean;

import android.app.Activity;

public class LibWebSAction {

    private LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform;

    public LibWebSAction(Activity activity) {
    }

    public LibWebSAction withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform) {
        this.platform = platform;
        return this;
    }

    public LIB_SHARE_MEDIA.LIB_SHARE_PLAT getPlatform() {
        return platform;
    }

    public LibWebSAction withTargetUrl(String url) {
        return this;
    }

    public LibWebSAction withThumb(Activity activity, String imageUrl) {
        return this;
    }

    public LibWebSAction withThumb(Activity activity, int imageRes) {
        return this;
    }

    public LibWebSAction withTitle(String title) {
        return this;
    }

    public LibWebSAction withText(String text) {
        return this;
    }
}
