package com.zaldetec.kaifaban.guagua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.entity.AppItemBean;
import com.lanberix.assistant.Waits;
import com.zaldetec.kaifaban.guagua.adapter.ScriptMarkitAdapter;
import com.zalrezo.gundam.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStub;

/** N20: searching the script market by name or pinyin; no match offers the "request a script" page. */
@RunWith(RobolectricTestRunner.class)
public class ScriptSearchActivityTest {
    private static final String LIST = "/api/script/v1/game/list-all";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static ScriptSearchActivity searchFor(String text) {
        ScriptSearchActivity search = Robolectric.buildActivity(ScriptSearchActivity.class).setup().get();
        assertTrue(Waits.until(() -> BackendStub.requests(LIST).size() == 1, 15000));
        // lets the games reach the page
        Waits.until(() -> false, 1000);
        ((EditText) search.findViewById(R.id.apps_search_edit)).setText(text);
        search.findViewById(R.id.tv_search).performClick();
        return search;
    }

    @Test
    public void pinyinSearchShowsMatchingGames() {
        ScriptSearchActivity search = searchFor("y");
        ScriptMarkitAdapter adapter = (ScriptMarkitAdapter) ((RecyclerView) search.findViewById(R.id.apps_recyclerview)).getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("原神", ((AppItemBean) adapter.getItem(0)).getName());
        assertEquals("阴阳师", ((AppItemBean) adapter.getItem(1)).getName());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());
        assertTrue(Waits.until(() -> BackendStub.requests("/api/script/v1/script/add-user-search").size() == 1, 15000));
        assertTrue(BackendStub.requests("/api/script/v1/script/add-user-search").get(0).query.contains("content=y"));
    }

    @Test
    public void searchWithNoResultOffersTheRequestPage() {
        ScriptSearchActivity search = searchFor("xyz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.apps_recyclerview).getVisibility());
        Button request = search.findViewById(R.id.btn_retry);
        assertEquals("求脚本", request.getText().toString());
    }
}
