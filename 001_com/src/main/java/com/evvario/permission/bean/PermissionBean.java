/*
 * Pairs a permission string with the explanatory remarks shown for it.
 */
package com.evvario.permission.bean;

public class PermissionBean {

    public String PermissionName;
    public String Remarks;

    public PermissionBean() {
    }
}
