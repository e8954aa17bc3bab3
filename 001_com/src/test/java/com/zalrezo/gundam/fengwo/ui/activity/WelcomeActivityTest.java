package com.zalrezo.gundam.fengwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStub;

/** O1: the older app's start page shows its ad and enters GunDamMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static boolean entersMain(WelcomeActivity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && GunDamMainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void showsAdThenEnterOpensMain() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(Waits.until(() -> activity.findViewById(R.id.bottomEntryRL).getVisibility() == View.VISIBLE, 10000));
        assertEquals(1, BackendStub.requests("/api/GetWelcomeV6").size());

        activity.findViewById(R.id.ag_enter_main_btn).performClick();
        assertTrue(entersMain(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAdGoesStraightToMain() {
        BackendStub.answer("app.gamehelper.example", "/api/GetWelcomeV6", "{\"Code\":1,\"Msg\":\"\",\"Data\":null}");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(Waits.until(() -> entersMain(activity), 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.bottomEntryRL).getVisibility());
    }

    @Test
    public void failedRequestGoesStraightToMain() {
        BackendStub.fail("app.gamehelper.example", "/api/GetWelcomeV6", 500);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(Waits.until(() -> entersMain(activity), 10000));
        assertTrue(activity.isFinishing());
    }
}
