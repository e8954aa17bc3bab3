/**
 * Stand-in for VirtualApp (app sandbox engine): the host Activity in which the sandbox shows a
 * sandboxed app's Activity. It calls the AppCallback's activity hooks around its own creation and
 * resume, and the activity callbacks the app's process holds; it shows the app's name, as the app's
 * own screens do not run here.
 */
package com.lody.virtual.client.stub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.lody.virtual.client.core.AppCallback;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;

public class StubActivity extends Activity {

    /** The Intent the sandboxed app was started with (VaLifeCycle reads it back under this key). */
    public static final String EXTRA_INTENT = "_VA_|_intent_";
    public static final String EXTRA_USER = "_VA_|_user_id_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent target = getIntent().getParcelableExtra(EXTRA_INTENT);
        String pkg = target == null ? null : target.getPackage();
        StubApplication app = VActivityManager.get().getApplication(pkg, getIntent().getIntExtra(EXTRA_USER, 0));
        if (app != null) {
            for (Application.ActivityLifecycleCallbacks callback : app.callbacks) {
                registerActivityLifecycleCallbacks(callback);
            }
        }
        AppCallback callback = VirtualCore.get().getAppCallback();
        if (callback != null) {
            callback.beforeActivityCreate(this);
        }
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setGravity(Gravity.CENTER);
        try {
            PackageManager pm = getPackageManager();
            label.setText(pm.getApplicationInfo(pkg, 0).loadLabel(pm));
        } catch (Exception e) {
            label.setText(pkg);
        }
        setContentView(label);
        if (callback != null) {
            callback.afterActivityCreate(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppCallback callback = VirtualCore.get().getAppCallback();
        if (callback != null) {
            callback.afterActivityResume(this);
        }
    }
}
