package com.evvario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionsHelp;
import com.evvario.permission.PermissionsUtil;
import com.evvario.permission.R;
import com.evvario.policy.PolicyCallback;
import com.evvario.policy.PolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** S3: the permission dialog asks for what is missing and reports the answer; the policy dialog's two buttons. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndPolicyDialogTest {

    private final List<String> results = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override public void requestPermissionsSuccess() { results.add("success"); }
        @Override public void denyPermission(String[] permissions) { results.add("deny " + permissions.length); }
        @Override public void denyNotRemindPermission(String[] permissions) { results.add("never " + permissions[0]); }
    };

    @Test
    public void permissionDialogRequestsMissingOnesAndReportsDenial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionsUtil.requestPermissions(activity, callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowLooper.idleMainLooper();
        assertTrue(PermissionsUtil.getDialogIsShow());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());   // storage is granted already: only the camera row

        dialog.findViewById(R.id.iv_know).performClick();
        assertFalse(PermissionsUtil.getDialogIsShow());
        String[] asked = shadowOf(activity).getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        PermissionsHelp.RequestFragment fragment = (PermissionsHelp.RequestFragment) activity.getFragmentManager().findFragmentByTag("PermissionsHelp");
        fragment.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("never " + Manifest.permission.CAMERA, results.get(0));
    }

    @Test
    public void grantedPermissionsSucceedWithoutDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionsUtil.requestPermissions(activity, callback, Manifest.permission.CAMERA);
        assertFalse(PermissionsUtil.getDialogIsShow());
        assertEquals("success", results.get(0));
    }

    @Test
    public void policyDialogReportsAgreeAndRefuse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        PolicyDialog dialog = PolicyDialog.showDialog(activity, "助手", new PolicyCallback() {
            @Override public void userAgreementClick() { clicks.add("agreement"); }
            @Override public void privacyProvisionsClick() { clicks.add("privacy"); }
            @Override public void agreeClick() { clicks.add("agree"); }
            @Override public void noAgreeClick() { clicks.add("refuse"); }
        });
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("助手"));
        dialog.findViewById(R.id.tv_no_agree).performClick();
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals("[refuse, agree]", clicks.toString());
        assertTrue(dialog.isShowing());   // the buttons leave closing to the caller
        PolicyDialog.dismissDialog();
        assertFalse(dialog.isShowing());
    }
}
