/*
 * Stores push messages in the pushInfo_tb table of PushSQLiteHelper's database, mapping each
 * PushInfo field to the column of the same name. Each public operation gets a handle from the
 * shared helper, does one insert, delete or query, and closes that handle before returning.
 * isExist ties these together as a toggle keyed on messageId: a stored message is deleted, and one
 * not found is inserted.
 */
package com.zalrezo.gundam.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.PushInfo;

import java.util.ArrayList;
import java.util.List;

public class PushDao {
	/**
	 * Static, so every new PushDao replaces the helper used by all instances.
	 */
	private static PushSQLiteHelper dbHelper;
	private static final String TAG = "PushDao";
	private SQLiteDatabase writableDatabase;
	private SQLiteDatabase readableDatabase;

	public PushDao() {
		dbHelper = new PushSQLiteHelper(BaseApplication.getInstance());
	}

	public void insertPushInfo(PushInfo pushInfo) {
		// messageId and messageTime are declared not null, so a PushInfo missing either is not
		// stored. SQLiteDatabase.insert then returns -1, which is the value the log line shows.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("pushTitle", pushInfo.pushTitle);
		contentValues.put("pushContent", pushInfo.pushContent);
		contentValues.put("title", pushInfo.title);
		contentValues.put("url", pushInfo.url);
		contentValues.put("messageId", pushInfo.messageId);
		contentValues.put("messageTime", pushInfo.messageTime);
		contentValues.put("ShowRedPoint", pushInfo.ShowRedPoint);
		long rowID = db.insert("pushInfo_tb", null, contentValues);
		Log.e(TAG, "insertPushInfo: rowID= " + rowID);
		db.close();

	}

	private SQLiteDatabase getWritableDatabase() {
		if (writableDatabase == null) {
			writableDatabase = dbHelper.getWritableDatabase();
		}
		return writableDatabase;
	}

	public void deletePushInfo(PushInfo pushInfo) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String where = PushSQLiteHelper.messageId + " = ?";
		// Deletes every row whose messageId equals this one, not only the first.
		String[] whereargs = { pushInfo.messageId };
		int affected = db.delete("pushInfo_tb", where, whereargs);

		Log.e(TAG, "insertPushInfo: affected= " + affected);

		db.close();
	}

	public PushInfo queryPushInfoByMessageId(String messageid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String where = PushSQLiteHelper.messageId + " = ?";
		String[] whereargs = { messageid };
		Cursor cursor = db.query("pushInfo_tb", null, where, whereargs, null,
				null, null);
		PushInfo pushInfo = null;
		if (cursor != null) {
			// Only the first matching row is read because the break ends the loop; null is
			// returned when nothing matches.
			while (cursor.moveToNext()) {
				pushInfo = new PushInfo();
				pushInfo.pushTitle = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.pushTitle)));
				pushInfo.pushContent = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.pushContent)));
				pushInfo.title = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.title)));
				pushInfo.url = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.url)));
				pushInfo.messageId = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.messageId)));
				pushInfo.messageTime = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.messageTime)));
				pushInfo.ShowRedPoint = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.ShowRedPoint)));
				break;
			}
			cursor.close();
			db.close();
		}
		return pushInfo;
	}

	private SQLiteDatabase getReadableDatabase() {
		if (readableDatabase == null) {
			readableDatabase = dbHelper.getReadableDatabase();
		}
		return readableDatabase;
	}

	public List<PushInfo> queryAll() {
		List<PushInfo> pushInfoList = new ArrayList<PushInfo>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("pushInfo_tb", null, null, null, null, null,
				null);
		// Gives an empty list when the table has no rows, and null only when the query returns no
		// cursor.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				PushInfo pushInfo = new PushInfo();
				pushInfo.pushTitle = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.pushTitle)));
				pushInfo.pushContent = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.pushContent)));
				pushInfo.title = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.title)));
				pushInfo.url = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.url)));
				pushInfo.messageId = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.messageId)));
				pushInfo.messageTime = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.messageTime)));
				pushInfo.ShowRedPoint = (cursor.getString(cursor
						.getColumnIndexOrThrow(PushSQLiteHelper.ShowRedPoint)));
				pushInfoList.add(pushInfo);
			}
			cursor.close();
			db.close();
			return pushInfoList;
		} else {
			return null;
		}
	}

	public boolean isExist(PushInfo pushInfo) {
		Log.e("sql", "isExist: " + pushInfo.messageId );
		// Called with a message already stored, this deletes it and returns true. Called again
		// with the same message, it inserts it and returns false.
		PushInfo queryPushInfo = queryPushInfoByMessageId(pushInfo.messageId);
		boolean isExist = false;
		if (queryPushInfo != null) {
			isExist = true;
		} else {
			isExist = false;
		}

		if (isExist) {
			deletePushInfo(pushInfo);
		} else {
			insertPushInfo(pushInfo);
		}
		
		return isExist;
	}

	/**
	 * Closes only the handles cached in the fields; the public operations already close the
	 * handles they take.
	 */
	public void closeDB() {
		if (writableDatabase != null && writableDatabase.isOpen()) {
			writableDatabase.close();
		}
		if (readableDatabase != null && readableDatabase.isOpen()) {
			readableDatabase.close();
		}
	}
}
