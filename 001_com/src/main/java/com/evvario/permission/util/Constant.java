/*
 * Maps Android permission strings to a Chinese display name, an explanation string resource and
 * one representative permission of their group, and prepares the list the permission dialog shows.
 * Six group arrays let handlerPermissionList fold several permissions of one group into a single
 * bean through getPermissionBean and getHasPermissionBean. Audio, camera, body sensors and unknown
 * permissions stay one bean each. The name, remark and group lookups return an empty string for a
 * permission they do not know.
 */
package com.evvario.permission.util;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.evvario.permission.R;
import com.evvario.permission.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * Each array lists exactly the permissions of one switch group in handlerPermissionList, which
     * is how group members find the bean already made for their group. A case added to the switch
     * but not here would not merge with its group.
     */
    private static String[] storageList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] contactsList = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS};
    private static String[] phoneList = {Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS,
            "com.android.voicemail.permission.ADD_VOICEMAIL"};
    private static String[] locationList = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static String[] smsList = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
    private static String[] calendarList = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    public static String getPermissionName(String permission) {
        // Unknown permissions fall through the switch and return "" rather than null, so joined
        // names show a blank, not "null".
        String name = "";
        switch (permission) {
            //STORAGE
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = "存储权限";
                break;
            case Manifest.permission.RECORD_AUDIO:
                name = "麦克风权限";
                break;
            case Manifest.permission.CAMERA:
                name = "相机权限";
                break;
            //CONTACTS
            case Manifest.permission.WRITE_CONTACTS:
            case Manifest.permission.GET_ACCOUNTS:
            case Manifest.permission.READ_CONTACTS:
                name = "通讯录权限";
                break;
            //PHONE
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.WRITE_CALL_LOG:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                name = "电话权限";
                break;

            //LOCATION
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                name = "位置权限";
                break;

            case Manifest.permission.BODY_SENSORS:
                name = "传感器权限";
                break;

            //SMS
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.RECEIVE_MMS:
                name = "短信权限";
                break;

            //CALENDAR
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                name = "日历权限";
                break;
        }
        return name;
    }

    /**
     * Joins group names with a Chinese comma and puts 和 before the last one. [CAMERA,
     * RECORD_AUDIO, READ_SMS] gives 相机权限，麦克风权限和短信权限; two give A和B, one gives just its name, and an
     * empty array gives "".
     */
    public static String getPermissionNames(String... permissions) {
        String names = "";
        for (int i = 0; i < permissions.length; i++) {
            // Names are not deduplicated, so READ and WRITE_EXTERNAL_STORAGE together yield
            // 存储权限和存储权限.
            if (i == 0) {
                names = getPermissionName(permissions[i]);
            } else if (i == permissions.length - 1) {
                names += "和" + getPermissionName(permissions[i]);
            } else {
                names += "，" + getPermissionName(permissions[i]);
            }
        }

        return names;
    }

    /**
     * Uses the same grouping as getPermissionName but returns the group's explanation from string
     * resources, so context is used only for a known permission; unknown ones give "".
     */
    public static String getPermissionRemarks(Context context, String permission) {
        String remarks = "";
        switch (permission) {
            //STORAGE
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                remarks = context.getString(R.string.permissions_storage);
                break;
            case Manifest.permission.RECORD_AUDIO:
                remarks = context.getString(R.string.permissions_audio);
                break;
            case Manifest.permission.CAMERA:
                remarks = context.getString(R.string.permissions_camera);
                break;
            //CONTACTS
            case Manifest.permission.WRITE_CONTACTS:
            case Manifest.permission.GET_ACCOUNTS:
            case Manifest.permission.READ_CONTACTS:
                remarks = context.getString(R.string.permissions_contacts);
                break;
            //PHONE
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.WRITE_CALL_LOG:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                remarks = context.getString(R.string.permissions_call);
                break;

            //LOCATION
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                remarks = context.getString(R.string.permissions_location);
                break;

            case Manifest.permission.BODY_SENSORS:
                remarks = context.getString(R.string.permissions_body_sensors);
                break;

            //SMS
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.RECEIVE_MMS:
                remarks = context.getString(R.string.permissions_sms);
                break;

            //CALENDAR
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                remarks = context.getString(R.string.permissions_calendar);
                break;
        }
        return remarks;
    }

    /**
     * Builds a new list of beans that still need a grant, in first-seen order. Grouped permissions
     * go through getPermissionBean and collapse to one bean per group. Audio, camera, body sensors
     * and any other permission are added as the caller's own bean if not held, with no duplicate
     * check.
     */
    public static List<PermissionBean> handlerPermissionList(Context context, List<PermissionBean> list) {

        List<PermissionBean> resultList = new ArrayList<>();
        for (PermissionBean permissionBean : list) {
            // A switch on a String throws NullPointerException if a bean's PermissionName is null.
            switch (permissionBean.PermissionName) {
                //STORAGE
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    getPermissionBean(context, resultList, storageList, permissionBean);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    // Single-permission cases are checked directly, so asking for CAMERA twice
                    // adds two CAMERA beans.
                    if (!Util.hasPermission(context, permissionBean.PermissionName)) {
                        resultList.add(permissionBean);
                    }
                    break;
                case Manifest.permission.CAMERA:
                    if (!Util.hasPermission(context, permissionBean.PermissionName)) {
                        resultList.add(permissionBean);
                    }

                    break;
                //CONTACTS
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.READ_CONTACTS:
                    getPermissionBean(context, resultList, contactsList, permissionBean);
                    break;
                //PHONE
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    getPermissionBean(context, resultList, phoneList, permissionBean);
                    break;

                //LOCATION
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    getPermissionBean(context, resultList, locationList, permissionBean);
                    break;
                case Manifest.permission.BODY_SENSORS:
                    if (!Util.hasPermission(context, permissionBean.PermissionName)) {
                        resultList.add(permissionBean);
                    }
                    break;
                //SMS
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                    getPermissionBean(context, resultList, smsList, permissionBean);
                    break;

                //CALENDAR
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    getPermissionBean(context, resultList, calendarList, permissionBean);
                    break;
                // Permissions outside every known group are still checked and kept if missing, so
                // custom permissions pass through unchanged.
                default:
                    if (!Util.hasPermission(context, permissionBean.PermissionName)) {
                        resultList.add(permissionBean);
                    }
                    break;
            }
        }

        return resultList;
    }

    /**
     * Adds or updates the single bean for the group of bean in list. A permission already granted
     * is skipped entirely, so its Remarks are not merged either.
     */
    private static void getPermissionBean(Context context, List<PermissionBean> list, String[] permissions, PermissionBean bean) {

        if (Util.hasPermission(context, bean.PermissionName)) {
            return;
        }
        // Finds a bean already made for any member of this group. The first member seen names the
        // group bean, so a later member such as WRITE_EXTERNAL_STORAGE after READ_EXTERNAL_STORAGE
        // is folded in and not listed by name.
        PermissionBean hasPermissionBean = getHasPermissionBean(list, permissions);

        boolean isNewBean = false;
        if (hasPermissionBean == null) {
            isNewBean = true;
            // A fresh bean is made instead of reusing the caller's, so merging Remarks never
            // alters beans from the caller's list.
            hasPermissionBean = new PermissionBean();
            hasPermissionBean.PermissionName = bean.PermissionName;
        }

        // Remarks merge: empty incoming remarks change nothing, the first non-empty one is taken
        // as is, a different one is appended after a newline, and an identical one is ignored.
        // READ storage with "A" then WRITE storage with "B" gives one bean with "A\nB".
        if (!TextUtils.isEmpty(bean.Remarks)) {
            if (TextUtils.isEmpty(hasPermissionBean.Remarks)) {
                hasPermissionBean.Remarks = bean.Remarks;
            } else if (!hasPermissionBean.Remarks.equals(bean.Remarks)) {
                hasPermissionBean.Remarks += ("\n" + bean.Remarks);
            }
        }

        // Only a newly made bean is appended; an existing one was updated in place and is already
        // in list.
        if (isNewBean) {
            list.add(hasPermissionBean);
        }
    }


    /**
     * Returns one fixed member per group as its key, not always the first in the group's array.
     * Phone maps to CALL_PHONE though READ_CALL_LOG comes first in phoneList, and unknown
     * permissions give "".
     */
    public static String getGroupPermissionName(String permission) {
        String name = "";
        switch (permission) {
            //STORAGE
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            case Manifest.permission.RECORD_AUDIO:
                name = Manifest.permission.RECORD_AUDIO;
                break;
            case Manifest.permission.CAMERA:
                name = Manifest.permission.CAMERA;
                break;
            //CONTACTS
            case Manifest.permission.WRITE_CONTACTS:
            case Manifest.permission.GET_ACCOUNTS:
            case Manifest.permission.READ_CONTACTS:
                name = Manifest.permission.WRITE_CONTACTS;
                break;
            //PHONE
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.WRITE_CALL_LOG:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                name = Manifest.permission.CALL_PHONE;
                break;

            //LOCATION
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                name = Manifest.permission.ACCESS_FINE_LOCATION;
                break;

            case Manifest.permission.BODY_SENSORS:
                name = Manifest.permission.BODY_SENSORS;
                break;

            //SMS
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.RECEIVE_MMS:
                name = Manifest.permission.SEND_SMS;
                break;

            //CALENDAR
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                name = Manifest.permission.READ_CALENDAR;
                break;
        }
        return name;
    }


    /**
     * 判断参数permission是否在数组Permissions中
     */
    public static boolean isBelong(String[] Permissions, String permission) {

        // TextUtils.equals treats two nulls as equal, so a null permission matches a null entry. A
        // null array throws NullPointerException.
        for (String permissionItem : Permissions) {
            if (TextUtils.equals(permissionItem, permission)) {
                return true;
            }
        }
        return false;
    }



    public static PermissionBean getHasPermissionBean(List<PermissionBean> list, String[] permissions) {

        // A null or empty list gives null, which getPermissionBean reads as no bean made yet for
        // the group.
        if (list != null && list.size() > 0) {
            // Scans list in order and returns the first bean whose name is any of the group's
            // permissions, so at most one bean per group is expected in list.
            for (PermissionBean permissionBean : list) {
                for (String permission : permissions) {
                    if (permissionBean.PermissionName.equals(permission)) {
                        return permissionBean;
                    }

                }
            }
        }

        return null;
    }

}
