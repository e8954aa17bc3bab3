package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** N6: a game's script list shows, and its wool strategy stays locked for a signed-in user without VIP. */
@RunWith(RobolectricTestRunner.class)
public class GameScriptListActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    @Test
    public void scriptsShowAndWoolStrategyStaysLockedWithoutVip() {
        SPUtils.setIsLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("indexTab", MainActivity.TAB_MINE)).setup().get();
        GameScriptListActivity.Start.startGameScriptList(main, 2001L, "王者荣耀", "com.example.wzry", null,
                "http://api.example/img/game1.png", "首页");
        Intent intent = shadowOf(main).getNextStartedActivity();
        GameScriptListActivity page = Robolectric.buildActivity(GameScriptListActivity.class, intent).setup().get();

        RecyclerView scripts = page.findViewById(R.id.rv_script);
        assertTrue(Waits.until(() -> scripts.getAdapter() != null && scripts.getAdapter().getItemCount() == 3 && scripts.getChildCount() > 0, 15000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_wool_raiders).getVisibility());

        page.findViewById(R.id.ll_wool_raiders).performClick();
        assertTrue(Waits.until(() -> page.getSupportFragmentManager().findFragmentByTag("RechargeHint") != null, 15000));
        assertEquals(1, BackendStub.requests("/api/wool/v1/column/wool-link").size());
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("RechargeHint"));
        // no strategy page opened
        Intent next;
        while ((next = shadowOf(page).getNextStartedActivity()) != null) {
            assertTrue(!next.getComponent().getClassName().endsWith("WebViewActivity"));
        }
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
