package com.evvario.permission;

import androidx.annotation.NonNull;

/**
 * Result of one permission request. When no callback is supplied, RootPermissionDialog uses a
 * default that only shows toasts.
 */
public interface PermissionCallback {


    /**
     * 请求权限成功
     */
    void requestPermissionsSuccess();

    /**
     * 用户拒绝权限 需要重新申请
     *
     * @param permissions 被拒绝的权限数组
     */
    void denyPermission(@NonNull String[] permissions);

    /**
     * 用户拒绝权限 需要跳转到系统设置页面开启权限
     *
     * @param permissions 被拒绝的权限数组
     */
    void denyNotRemindPermission(@NonNull String[] permissions);
}
