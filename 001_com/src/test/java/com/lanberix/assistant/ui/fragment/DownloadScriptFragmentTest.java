package com.lanberix.assistant.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.bean.DownloadScriptBean;
import com.lanberix.assistant.LanberixApplication;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.ui.activity.DownloadGameActivity;
import com.lanberix.assistant.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import stubs.server.BackendStub;

/** N4: a game's script packages download from the server and show on the downloads tab; a failed download offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class DownloadScriptFragmentTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        // FileProvider keeps the paths of the first test's files folder; each test has its own
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // the device is on wifi, so no mobile-data prompt comes first
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static RecyclerView scriptsOfGame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadGameActivity.class)
                .putExtra("gameId", 2001).putExtra("gameName", "王者荣耀");
        DownloadGameActivity game = Robolectric.buildActivity(DownloadGameActivity.class, intent).setup().get();
        RecyclerView rv = game.findViewById(R.id.rv_script);
        assertTrue(Waits.until(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0, 15000));
        return rv;
    }

    private static TextView button(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_button);
    }

    @Test
    public void downloadedPackageIsRecordedAndListedOnTheDownloadsTab() {
        RecyclerView rv = scriptsOfGame();
        assertEquals("下载脚本", button(rv, 0).getText().toString());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_download).performClick();
        assertTrue(Waits.until(() -> "安装".contentEquals(button(rv, 0).getText()), 15000));
        assertEquals(1, BackendStub.requests("/files/scripts/wzry-helper.apk").size());
        List<DownloadScriptBean> stored = LanberixApplication.getDaoSession(RuntimeEnvironment.getApplication())
                .getDownloadScriptBeanDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getState());

        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("indexTab", MainActivity.TAB_SCRIPT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        RecyclerView downloaded = main.findViewById(R.id.rv_download);
        RecyclerView hot = main.findViewById(R.id.rv_hot_script);
        assertTrue(Waits.until(() -> downloaded != null && downloaded.getChildCount() == 1 && hot.getAdapter().getItemCount() == 4, 15000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_download_script).getVisibility());
        TextView name = downloaded.getChildAt(0).findViewById(R.id.tv_game_name);
        assertEquals("王者荣耀日常助手", name.getText().toString());
        assertEquals("安装", button(downloaded, 0).getText().toString());
    }

    @Test
    public void gameOfThreeGigabytesShowsItsSize() {
        BackendStub.answer("api.example", "/api/script/v1/game/hot-game/script", "{\"status\":1,\"msg\":\"\",\"content\":{\"id\":2001,"
                + "\"name\":\"王者荣耀\",\"packageName\":\"com.example.wzry\",\"downloadLink\":\"http://api.example/files/games/wzry.apk\","
                + "\"downloadSize\":\"3221225472\",\"scriptNum\":3}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadGameActivity.class)
                .putExtra("gameId", 2001).putExtra("gameName", "王者荣耀");
        DownloadGameActivity game = Robolectric.buildActivity(DownloadGameActivity.class, intent).setup().get();
        TextView info = game.findViewById(R.id.tv_game_info);
        assertTrue(Waits.until(() -> info.getText().length() > 0, 15000));
        assertEquals("脚本3\n3.00G", info.getText().toString());
    }

    @Test
    public void failedDownloadOffersRetry() {
        BackendStub.fail("api.example", "/files/scripts/wzry-coin.apk", 500);
        RecyclerView rv = scriptsOfGame();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_download).performClick();
        assertTrue(Waits.until(() -> "重试".contentEquals(button(rv, 1).getText()), 15000));
    }
}
