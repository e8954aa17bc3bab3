/*
 * Creates and versions push.db, which holds the single pushInfo_tb table; PushDao uses the public
 * column-name constants in its queries.
 */
package com.zalrezo.gundam.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PushSQLiteHelper extends SQLiteOpenHelper {

	private final static String DB_NAME = "push.db";
	private final static int DB_VERSION = 1;
	/**
	 * Column names are shared by the SQL built in onCreate and the cursor lookups in PushDao.
	 * Renaming one makes existing databases mismatch until the table is recreated.
	 */
	public static final String pushTitle = "pushTitle";
	public static final String pushContent = "pushContent";
	public static final String title = "title";
	public static final String url = "url";
	public static final String messageId = "messageId";
	public static final String messageTime = "messageTime";
	public static final String ShowRedPoint = "ShowRedPoint";

	public static final String TABLE_NAME = "pushInfo_tb";

	public PushSQLiteHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder createTableSQL = new StringBuilder();
		createTableSQL.append("create table if not exists ");
		createTableSQL.append(TABLE_NAME + " (");
		createTableSQL.append("_id integer primary key autoincrement,");
		createTableSQL.append(pushTitle + " text,");
		createTableSQL.append(pushContent + " text,");
		createTableSQL.append(title + " text,");
		createTableSQL.append(url + " text,");
		// The database rejects rows without a messageId or a messageTime.
		createTableSQL.append(messageId + " text not null,");
		createTableSQL.append(messageTime + " text not null,");
		createTableSQL.append(ShowRedPoint + " text)");

		// create table
		db.execSQL(createTableSQL.toString());

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		StringBuilder dropSQL = new StringBuilder();
		dropSQL.append("DROP TABLE IF EXISTS ");
		dropSQL.append(TABLE_NAME);

		db.execSQL(dropSQL.toString());

		// create table
		onCreate(db);

	}

}
