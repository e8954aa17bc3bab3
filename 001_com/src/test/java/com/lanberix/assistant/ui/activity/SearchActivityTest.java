package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** N5: searching games shows prompts and results, keeps the history, and refuses an empty search. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static final String SEARCH = "/api/script/v1/game/fuzzy-search";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static SearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("searchType", SearchActivity.TYPE_APPLICATION);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchShowsResultsAndKeepsHistory() {
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_search)).setText("王者");
        // typing asks for prompts first
        assertTrue(Waits.until(() -> search.findViewById(R.id.rv_search_prompt).getVisibility() == View.VISIBLE, 15000));
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.rv_search);
        assertTrue(Waits.until(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 3, 15000));
        assertEquals(2, BackendStub.requests(SEARCH).size());
        assertTrue(BackendStub.requests(SEARCH).get(1).query.contains("name="));

        // a result opens that game's script list
        results.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GameScriptListActivity.class.getName(), next.getComponent().getClassName());

        // the next search page lists the word searched
        SearchActivity again = open();
        RecyclerView history = again.findViewById(R.id.rv_record);
        assertTrue(Waits.until(() -> history.getChildCount() == 1, 5000));
        assertEquals("王者", ((TextView) history.getChildAt(0).findViewById(R.id.tv_record)).getText().toString());
    }

    @Test
    public void emptySearchIsRefusedAndNotSent() {
        SearchActivity search = open();
        search.findViewById(R.id.tv_search).performClick();
        Waits.until(() -> false, 300);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendStub.requests(SEARCH).size());
    }
}
