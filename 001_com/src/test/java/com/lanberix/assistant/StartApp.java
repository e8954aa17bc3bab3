package com.lanberix.assistant;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendStub;

/**
 * Not a test (surefire's default includes skip the name): starts the program the way a user opens it.
 * The Application, then the launcher Activity (-Dstart.activity picks another), with the backend
 * stand-in running; follows the Activities and Services it starts, accepts the first-run dialogs and
 * permission prompts as a user would, prints the visible texts of the screen it ends on (by view id)
 * and writes target/screenshots/start.png. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final Set<String> FIRST_RUN_DIALOGS = new HashSet<>(Arrays.asList("ProtocolAlertDialog", "PermissionAlertDialog"));
    private static final Set<Object> ANSWERED = Collections.newSetFromMap(new IdentityHashMap<>());

    /** The servers are up before the Application starts, whose start-up work already calls them. */
    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        BackendStub.start();
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        long millis = Long.getLong("start.millis", 15000);
        Activity current = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Waits.until(() -> false, 500);
            accept(app, current);
            Intent service;
            while ((service = Shadows.shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
                        .create().startCommand(0, 1);
            }
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            }
        }
        View root = current.getWindow().getDecorView();
        System.out.println("Started " + current.getClass().getName() + " in " + app.getClass().getName());
        dump(root, "  ");
        System.out.println("Screenshot: " + save(root, "start.png").getAbsolutePath());
    }

    /** The first-run dialogs as a user accepts them: the confirm button, then "allow" on Android's permission prompt. */
    private static void accept(Application app, Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && FIRST_RUN_DIALOGS.contains(dialog.getClass().getSimpleName())) {
            View confirm = dialog.findViewById(app.getResources().getIdentifier("tv_dialog_confirm", "id", app.getPackageName()));
            if (confirm != null) {
                System.out.println("Accept " + dialog.getClass().getSimpleName());
                confirm.performClick();
            }
        }
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request != null && !ANSWERED.contains(request)) {
            ANSWERED.add(request);
            System.out.println("Allow " + Arrays.toString(request.requestedPermissions));
            Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // ids made by View.generateViewId() name no resource
        String id = v.getId() > 0 && (v.getId() >>> 24) != 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (!text.isEmpty()) {
            System.out.println(indent + (id.isEmpty() ? v.getClass().getSimpleName() : "#" + id) + ": " + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent);
            }
        }
    }

    private static File save(View root, String name) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 320;
        int h = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, name);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
