package com.zaldetec.kaifaban.guagua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.Waits;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrezo.gundam.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStub;

/** N21: the developer's release records, paged. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseRecordActivityTest {
    private static final String RECORD = "/api/script/v1/script/release-record";

    @BeforeClass
    public static void server() {
        BackendStub.start();
        BackendStub.reset();
    }

    @Test
    public void recordsAreListedAndTheNextPageIsAsked() {
        ReleaseRecordActivity records = Robolectric.buildActivity(ReleaseRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null, 15000));
        assertTrue(BackendStub.requests(RECORD).get(0).query.contains("pageNum=1"));
        TextView fileName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_name);
        assertEquals("文件名称：daily_task", fileName.getText().toString());

        ((SmartRefreshLayout) records.findViewById(R.id.srl)).autoLoadMore();
        assertTrue(Waits.until(() -> BackendStub.requests(RECORD).size() == 2, 15000));
        assertTrue(BackendStub.requests(RECORD).get(1).query.contains("pageNum=2"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void failedNextPageKeepsTheRecordsAndIsAskedAgain() {
        BackendStub.reset();
        try {
            ReleaseRecordActivity records = Robolectric.buildActivity(ReleaseRecordActivity.class).setup().get();
            RecyclerView list = records.findViewById(R.id.rv_record);
            assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 3 && list.isShown(), 15000));

            BackendStub.fail("api.example", RECORD, 500);
            ((SmartRefreshLayout) records.findViewById(R.id.srl)).autoLoadMore();
            assertTrue(Waits.until(() -> BackendStub.requests(RECORD).size() == 2, 15000));
            // lets the failure reach the page
            Waits.until(() -> false, 1000);
            assertTrue(list.isShown());
            assertFalse(records.findViewById(R.id.tv_not_hint).isShown());
            assertEquals(3, list.getAdapter().getItemCount());

            BackendStub.reset();
            ((SmartRefreshLayout) records.findViewById(R.id.srl)).autoLoadMore();
            assertTrue(Waits.until(() -> BackendStub.requests(RECORD).size() == 1, 15000));
            assertTrue(BackendStub.requests(RECORD).get(0).query.contains("pageNum=2"));
        } finally {
            BackendStub.reset();
        }
    }
}
