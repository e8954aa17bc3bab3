package com.lanberix.developerlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanberix.assistant.Waits;
import com.lanberix.developerlibrary.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** N8: the people who asked for a game's script are listed, and a like is sent for the tapped wish. */
@RunWith(RobolectricTestRunner.class)
public class MakeWishDetailsActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    @Test
    public void requestListShowsAndLikeIsSent() {
        // opened by its route, as a game's page does
        ARouter.getInstance().build("/developer/MakeWishDetailsActivity").withString("gameName", "王者荣耀").navigation(RuntimeEnvironment.getApplication());
        assertTrue(Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeWishDetailsActivity.class.getName(), intent.getComponent().getClassName());
        MakeWishDetailsActivity page = Robolectric.buildActivity(MakeWishDetailsActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_make_with);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0, 15000));
        assertEquals("3人求脚本", ((TextView) page.findViewById(R.id.tv_total)).getText().toString());
        assertTrue(BackendStub.requests("/api/script/v1/wish/details-name").get(0).query.contains("pageNum=1"));
        TextView name = list.getChildAt(0).findViewById(R.id.tv_wish_name);
        assertEquals("玩家小李", name.getText().toString());

        TextView like = list.getChildAt(0).findViewById(R.id.tv_wish_praise);
        like.performClick();
        assertTrue(Waits.until(() -> BackendStub.requests("/api/script/v1/wish/praise").size() == 1, 15000));
        assertTrue(BackendStub.requests("/api/script/v1/wish/praise").get(0).body.contains("id=4101"));
        assertTrue(Waits.until(() -> "6".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_wish_praise)).getText()), 5000));
    }
}
