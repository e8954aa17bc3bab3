package com.zalrezo.gundam.cloudhook;

import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.util.MD5Util;

/**
 * 云挂机脚本界面设置(.uicfg)的路径: 默认的(与云挂机首页读取的相同)和按订单保存的
 */
public class YDLPathUtils {

    public static String getConfigPath(String onlyID) {
        return MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(onlyID) + ".uicfg";
    }

    public static String getConfigPathByOrderID(String onlyID, long orderID) {
        return MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(onlyID) + "_" + orderID + ".uicfg";
    }
}
