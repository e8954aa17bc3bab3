package com.zaldetec.kaifaban.guagua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ArouterRebind;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.ui.activity.GameScriptListActivity;
import com.zaldetec.kaifaban.guagua.adapter.ScriptMarkitNewAdapter;
import com.zalrezo.gundam.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.BackendStub;

/** N20: the script market lists games by letter, the filter narrows them and a game opens its script list. */
@RunWith(RobolectricTestRunner.class)
public class ScriptMarketActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
        BackendStub.reset();
    }

    private static List<String> names(RecyclerView grid) {
        ScriptMarkitNewAdapter adapter = (ScriptMarkitNewAdapter) grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String name = ((AppItemBean) adapter.getItem(i)).getName();
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }

    @Test
    public void gamesByLetterFilterNarrowsAndAGameOpensItsScripts() {
        Application app = RuntimeEnvironment.getApplication();
        ArouterRebind.rebind(app);   // ARouter keeps an earlier test's Application otherwise
        // the home tab's entry opens the market through its route
        Robolectric.buildActivity(ScriptMarketAndGameActivity.class).setup();
        assertTrue(Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ScriptMarketActivity.class.getName(), open.getComponent().getClassName());
        ScriptMarketActivity market = Robolectric.buildActivity(ScriptMarketActivity.class, open).setup().get();
        RecyclerView grid = market.findViewById(R.id.apps_recyclerview);
        assertTrue(Waits.until(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0, 15000));
        // at first the games that have scripts, A-Z by pinyin; each letter starts a new row of three
        assertEquals(Arrays.asList("和平精英", "梦幻西游", "趣头条", "王者荣耀", "原神", "阴阳师"), names(grid));
        ScriptMarkitNewAdapter adapter = (ScriptMarkitNewAdapter) grid.getAdapter();
        assertEquals(0, adapter.getPositionForSection('H'));
        assertEquals(3, adapter.getPositionForSection('M'));
        assertEquals(12, adapter.getPositionForSection('Y'));

        // filter: games without a script
        market.findViewById(R.id.iv_filter).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_no_script).performClick();
        assertEquals(Arrays.asList("Arena Heroes", "开心消消乐"), names(grid));
        // filter: wool apps
        market.findViewById(R.id.iv_filter).performClick();
        popup.getContentView().findViewById(R.id.tv_wool).performClick();
        assertEquals(Arrays.asList("开心消消乐", "趣头条"), names(grid));

        assertTrue(Waits.until(() -> grid.findViewHolderForAdapterPosition(0) != null, 5000));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GameScriptListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2007L, intent.getLongExtra(GameScriptListActivity.INTENT_GAME_ID, 0));
        assertEquals("开心消消乐", intent.getStringExtra(GameScriptListActivity.INTENT_GAME_NAME));
    }
}
