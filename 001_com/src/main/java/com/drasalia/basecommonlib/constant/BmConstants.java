package com.drasalia.basecommonlib.constant;

/**
 * 通用常量
 */
public class BmConstants {
    public static final int COMMON_ZERO = 0;
    public static final int COMMON_ONE = 1;
    public static final int COMMON_TWO = 2;
    public static final int switch_open = 1;

    /** 加速器包名 */
    public static final String GA_PACKAGENAME = "com.lanberix.accelerator";
    /** 沙盒基础版本 */
    public static final String MOD_BASELIN_INSTALL = "1";

    public static final String H5_HOST = "http://h5.appsite.example/h5/";
    public static final String NO_CODE_GIFT_APPLY_URL = H5_HOST + "gift/apply.html";
    public static final String CARDINTR_URL = H5_HOST + "card/intro.html";
    public static final String BMB_URL = H5_HOST + "help/bmb.html";
    public static final String BMDOU_URL = H5_HOST + "help/bmdou.html";
    public static final String CONTACT_US_URL = H5_HOST + "help/contact.html";
    public static final String GUIDE_REBATES_URL = H5_HOST + "help/rebates.html";
    public static final String PURCHASE_MONTHLY_CARD = "bm://purchase.monthly.card";
    public static final String CARD_EXCHANGE_CENTER = "bm://card.exchange.center";
}
