/*
 * Stores per-app task records in the SQLite table task_info through TaskInfoSQLiteOpenHelper, and
 * finds, updates and deletes them by app_id. A single lazily created instance is shared. init must
 * run before any other method, because each one asks the helper for a writable database and a null
 * helper throws NullPointerException. Rows are mapped to and from TaskInfo by column position in
 * the order type, user_id, app_id, launch_times.
 */
package com.torvenix.downframework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drasalia.basecommonlib.utils.BmLog;

import java.util.ArrayList;
import java.util.List;

public class BmTaskInfoDao {
    private TaskInfoSQLiteOpenHelper taskInfoSQLiteOpenHelper;
    private static BmTaskInfoDao taskInfoDao;
    /**
     * Reused by listTaskInfo. Every call clears it and refills it, so a list returned earlier
     * changes for its holder on the next call.
     */
    List<TaskInfo> taskInfos = new ArrayList<>();
    private BmTaskInfoDao() {

    }

    public static BmTaskInfoDao getInstance() {
        if (taskInfoDao == null) {
            taskInfoDao = new BmTaskInfoDao();
        }
        return taskInfoDao;
    }

    public void init(Context mContext) {
        taskInfoSQLiteOpenHelper = new TaskInfoSQLiteOpenHelper(mContext);
    }

    public List<TaskInfo> listTaskInfo() {
        taskInfos.clear();
        SQLiteDatabase db = taskInfoSQLiteOpenHelper.getWritableDatabase();
        String table = "task_info";
        String[] columns = new String[]{"type, user_id", "app_id", "launch_times"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;
        Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        // Columns are read by index, so the columns array must keep the order type, user_id,
        // app_id, launch_times.
        while (cursor.moveToNext()) {
            TaskInfo taskInfo = new TaskInfo();
            taskInfo.setType(cursor.getInt(0));
            taskInfo.setUserId(cursor.getLong(1));
            taskInfo.setAppId(cursor.getLong(2));
            taskInfo.setLaunchTime(cursor.getLong(3));
            taskInfos.add(taskInfo);
        }
        cursor.close();
        return taskInfos;
    }

    public void insert(TaskInfo taskInfo) {
        SQLiteDatabase db = taskInfoSQLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("type", taskInfo.getType());
        contentValues.put("user_id", taskInfo.getUserId());
        contentValues.put("app_id", taskInfo.getAppId());
        contentValues.put("launch_times", taskInfo.getLaunchTime());
        // insert returns the new row id, or -1 when the row is not inserted. The value is only
        // logged and not returned to the caller.
        long insertSize = db.insert("task_info", null, contentValues);
        BmLog.d("BmTaskInfoDao", "insert result = " + insertSize);
    }

    /**
     * Changes only type and launch_times, on every row whose app_id matches. user_id stays as
     * stored, and no row is added when none matches.
     */
    public void update(TaskInfo taskInfo) {
        SQLiteDatabase db = taskInfoSQLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("type", taskInfo.getType());
        contentValues.put("launch_times", taskInfo.getLaunchTime());
        String whereClause = "app_id = ?";
        String[] whereArgs = new String[]{String.valueOf(taskInfo.getAppId())};
        db.update("task_info", contentValues, whereClause, whereArgs);
    }

    public TaskInfo query(Long appId) {
        SQLiteDatabase db = taskInfoSQLiteOpenHelper.getWritableDatabase();
        String table = "task_info";
        String[] columns = new String[]{"type", "user_id", "app_id", "launch_times"};
        String selection = "app_id = ?";
        String[] selectionArgs = new String[]{String.valueOf(appId)};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        // The TaskInfo is created before the cursor is read, so an unknown app_id yields an object
        // with no setters applied rather than null. Only the first matching row is used.
        TaskInfo taskInfo = new TaskInfo();
        if (cursor.moveToNext()) {
            taskInfo.setType(cursor.getInt(0));
            taskInfo.setUserId(cursor.getLong(1));
            taskInfo.setAppId(cursor.getLong(2));
            taskInfo.setLaunchTime(cursor.getLong(3));
        }
        cursor.close();
        return taskInfo;
    }

    public void delete(long appId) {
        SQLiteDatabase db = taskInfoSQLiteOpenHelper.getWritableDatabase();
        String table = "task_info";
        String whereClause = "app_id = ?";
        String[] whereArgs = new String[]{String.valueOf(appId)};
        db.delete(table, whereClause, whereArgs);
    }

    /**
     * Opens the database through the helper in order to close it. A later call to any method
     * reopens it through getWritableDatabase.
     */
    public void release() {
        SQLiteDatabase db = taskInfoSQLiteOpenHelper.getWritableDatabase();
        if (db != null) {
            db.close();
        }
    }
}
