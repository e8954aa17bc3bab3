package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStub;

/** N14: 清理云存储 lists the user's files in cloud storage, with their sizes. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadClearActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Test
    public void listsUploadedFiles() {
        BackendStub.reset();
        MyFileManagerActivity manager = Robolectric.buildActivity(MyFileManagerActivity.class).setup().get();
        Waits.until(() -> false, 600); // the page's click filter
        manager.findViewById(R.id.bt_clear).performClick();
        Intent intent = shadowOf(manager).getNextStartedActivity();
        FileUploadClearActivity clear = Robolectric.buildActivity(FileUploadClearActivity.class, intent).setup().get();
        ViewGroup content = clear.findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        assertTrue(Waits.until(() -> rows.getChildCount() == 2, 10000));
        assertEquals("game.apk  50 MB", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("notes.txt  2 KB", ((TextView) rows.getChildAt(1)).getText().toString());
    }
}
