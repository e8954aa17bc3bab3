package com.torvenix.downframework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * task_info 表所在的数据库
 */
public class TaskInfoSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "task_info.db";
    private static final int DB_VERSION = 1;

    public TaskInfoSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists task_info (_id integer primary key autoincrement, "
                + "type integer, user_id integer, app_id integer, launch_times integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
