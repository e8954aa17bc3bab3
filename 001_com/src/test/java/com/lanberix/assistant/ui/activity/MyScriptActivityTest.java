package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** N7: my scripts, opened by its route, lists the scripts used lately. */
@RunWith(RobolectricTestRunner.class)
public class MyScriptActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    @Test
    public void listsRecentScripts() {
        // the route the app opens it by
        ARouter.getInstance().build("/app/ScriptRecentListActivity").navigation(RuntimeEnvironment.getApplication());
        // the router opens it from the main thread's queue
        assertTrue(Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyScriptActivity.class.getName(), intent.getComponent().getClassName());
        MyScriptActivity page = Robolectric.buildActivity(MyScriptActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_script);
        assertTrue(Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0, 15000));
        assertEquals(1, BackendStub.requests("/api/script/v1/script/list-by-use").size());
        assertTrue(BackendStub.requests("/api/script/v1/script/list-by-use").get(0).query.contains("pageNum=1"));
        TextView first = list.getChildAt(0).findViewById(R.id.tv_srcipt_name);
        assertEquals("自动日常", first.getText().toString());
        // a row fits the screen with its run button in view
        View run = list.getChildAt(0).findViewById(R.id.btn_run);
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() && run.getGlobalVisibleRect(new Rect()));
    }
}
