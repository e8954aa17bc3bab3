package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 云手机连接设置, kept in SharedPreferences ("setting_info")
 */
public class CloudPhoneSettingInfo {
}
