package com.evvario.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 向系统申请权限，并把结果交给 PermissionCallback（通过一个无界面的 Fragment 接收结果）
 */
public class PermissionsHelp {

    private static final String TAG = "PermissionsHelp";

    public void requestPermission(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        fragment.callback = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            boolean notRemind = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // 拒绝且不再询问：只能去系统设置开启
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        notRemind = true;
                    }
                }
            }
            if (callback == null) {
                return;
            }
            if (denied.isEmpty() && permissions.length > 0) {
                callback.requestPermissionsSuccess();
            } else if (notRemind) {
                callback.denyNotRemindPermission(denied.toArray(new String[0]));
            } else {
                callback.denyPermission(denied.toArray(new String[0]));
            }
        }
    }
}
