/** Stand-in for the cloud-device (DDY) SDK: the SDK key's parts; no key is held. */
package com.zalrezo.ddy.base.utils;

public class SdkKeyUtil {
    private static final SdkKeyUtil INSTANCE = new SdkKeyUtil();

    public static SdkKeyUtil getInstance() {
        return INSTANCE;
    }

    /** The app type the key was issued for; empty without a key. */
    public String getSdkType() {
        return "";
    }
}
