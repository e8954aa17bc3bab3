package com.zalrezo.gundam.manager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * 云挂机帐号信息的缓存
 */
public class HookManager {

    static final String HOOK_FILE = "share_hook_file";
    static final String HOOK_USER_INFO_NODE = "hook_user_info_node";

    private static HookManager instance;

    public static synchronized HookManager getInstance() {
        if (instance == null) {
            instance = new HookManager();
        }
        return instance;
    }

    /**
     * 保存挂机帐号信息
     */
    public void saveHookUserInfo(com.zalrezo.gundam.model.HookUserInfo info) {
        SharepreferenceUtils.saveClass(BaseApplication.getInstance(), HOOK_FILE, HOOK_USER_INFO_NODE, info);
    }

    /**
     * 退出登录时清除
     */
    public void clearHookUserInfo() {
        SharepreferenceUtils.saveClass(BaseApplication.getInstance(), HOOK_FILE, HOOK_USER_INFO_NODE, null);
    }
}
