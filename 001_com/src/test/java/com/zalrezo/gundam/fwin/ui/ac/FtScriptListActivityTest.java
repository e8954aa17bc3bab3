package com.zalrezo.gundam.fwin.ui.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwoscript.model.manager.CurrOpenAppManager;
import com.zalrezo.gundam.fwin.ui.view.FtScriptInfoView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** O14: the floating-window script centre lists the current game's scripts; a logged-in user's tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class FtScriptListActivityTest {
    private static final String LIST = "/api/GetScriptListV1";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void setUp() {
        BackendStub.reset();
        LoginManager.getInstance().clear();
        LoginResultInfo info = new LoginResultInfo();
        info.UserID = 10086;
        SharepreferenceUtils.saveClass(RuntimeEnvironment.getApplication(), "share_name_file", "user_Info", info);
    }

    @After
    public void tearDown() {
        CurrOpenAppManager.getInstance().onDestory();
    }

    @Test
    public void listsTheGamesScripts() {
        Application app = RuntimeEnvironment.getApplication();
        TopicInfo game = new TopicInfo();
        game.setTopicID(3001);
        // the game whose scripts are opened (1001: from the game's own start)
        CurrOpenAppManager.getInstance().execute(app, game, null, GunDamMainActivity.class, 1001);

        FtScriptListActivity.toScriptListActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FtScriptListActivity.class.getName(), intent.getComponent().getClassName());
        FtScriptListActivity page = Robolectric.buildActivity(FtScriptListActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.recycler_view_list);
        assertTrue("list requested", Waits.until(() -> !BackendStub.requests(LIST).isEmpty(), 15000));
        assertTrue(BackendStub.requests(LIST).get(0).query.contains("TopicID=3001"));
        assertTrue("three scripts", Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 15000));
        assertTrue("rows shown", Waits.until(() -> list.getChildCount() > 0, 5000));
        assertEquals("自动日常", ((TextView) list.getChildAt(0)).getText().toString());
        // the game supports cloud hook: its entry image shows
        assertEquals(View.VISIBLE, page.findViewById(R.id.cloudHookEntryImageView).getVisibility());

        list.getChildAt(0).performClick();
        assertEquals(7001, CurrOpenAppManager.getInstance().getScriptInfo().ScriptID);
        assertTrue(Waits.until(() -> BackendStub.requests("/api/CollectData").stream().anyMatch(r -> r.query.contains("1016")), 5000));
    }

    @Test
    public void scriptInfoLauncherOpensTheScriptsPage() {
        Application app = RuntimeEnvironment.getApplication();
        SZScriptInfo script = new SZScriptInfo();
        script.ScriptName = "自动日常";
        FtScriptInfoActivity.toFtScriptInfoActivity(app, script);
        FtScriptInfoActivity page = Robolectric.buildActivity(FtScriptInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        FtScriptInfoView info = (FtScriptInfoView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("自动日常", ((TextView) info.getChildAt(0)).getText().toString());
    }
}
