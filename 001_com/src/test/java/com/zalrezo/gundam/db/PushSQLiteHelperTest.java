package com.zalrezo.gundam.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushSQLiteHelperTest {

    @Test
    public void messageNeedsIdAndTime() {
        SQLiteDatabase db = new PushSQLiteHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put(PushSQLiteHelper.pushTitle, "t");
        assertEquals(-1, db.insert(PushSQLiteHelper.TABLE_NAME, null, row));
        row.put(PushSQLiteHelper.messageId, "1");
        row.put(PushSQLiteHelper.messageTime, "2026-12-15");
        assertTrue(db.insert(PushSQLiteHelper.TABLE_NAME, null, row) > 0);
    }
}
