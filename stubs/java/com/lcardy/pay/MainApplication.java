/** Stand-in for the lcardy H5 payment SDK: its trade-type names (server code for the app → SDK's own). */
package com.lcardy.pay;

public class MainApplication {
    public static final String PAY_WX_BACODE_APP = "WX_BACODE_APP";
    public static final String PAY_WX_APP = "WX_APP";
    public static final String PAY_ZFB_BACODE_APP = "ZFB_BACODE_APP";
    public static final String PAY_ZFB_APP = "ZFB_APP";
}
