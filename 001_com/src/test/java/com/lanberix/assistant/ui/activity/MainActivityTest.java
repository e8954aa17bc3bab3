package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drasalia.basecommonlib.bean.SignInRewardDetailBean;
import com.google.gson.Gson;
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

/** N2: the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    /** The page of the tab that shows now. */
    private static Fragment shown(MainActivity activity) {
        Waits.until(() -> false, 300);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fl_main_content) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndGotoMineOpensMine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("indexTab", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("com.lanberix.assistant.ui.fragment.DownloadScriptFragment", shown(activity).getClass().getName());

        activity.findViewById(R.id.rb_main_home).performClick();
        assertEquals("com.lanberix.assistant.ui.fragment.MainFragment", shown(activity).getClass().getName());
        activity.findViewById(R.id.rb_main_cloud).performClick();
        assertEquals("com.lanberix.assistant.cloudphone.ui.fragment.HomeFragment", shown(activity).getClass().getName());

        activity.gotoMine();
        assertTrue(shown(activity) instanceof MainActivity.MineFragment);
        TextView name = activity.findViewById(R.id.tv_mine_name);
        assertEquals(activity.getString(R.string.main_mine_not_login), name.getText().toString());
        assertFalse(activity.findViewById(R.id.tv_mine_sign).isShown());
    }

    @Test
    public void signDetailFromHomeShowsOnMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.gotoMine();
        Waits.until(() -> false, 300);
        activity.setSignDetail(new Gson().fromJson("{\"signIsOrNot\":1}", SignInRewardDetailBean.class));
        TextView sign = activity.findViewById(R.id.tv_mine_sign);
        assertEquals(activity.getString(R.string.main_mine_signed), sign.getText().toString());
    }
}
