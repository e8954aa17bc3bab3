package com.zalrezo.gundam.tools.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrezo.gundam.application.BaseApplication;

/**
 * 云挂机订单与远程会话的本地表 xby_order_tb(xby_order.db): 订单号 → 会话ID
 */
public class XBYOrderInfoDao {

    private static final String TABLE_NAME = "xby_order_tb";
    private static volatile XBYOrderInfoDao instance;
    private final SQLiteOpenHelper helper;

    private XBYOrderInfoDao(Context context) {
        helper = new SQLiteOpenHelper(context, "xby_order.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_NAME + " (OrderId INTEGER PRIMARY KEY, SessionId TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static XBYOrderInfoDao getInstance() {
        if (instance == null) {
            synchronized (XBYOrderInfoDao.class) {
                if (instance == null) {
                    instance = new XBYOrderInfoDao(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public void updateSessionId(long orderId, String sessionId) {
        ContentValues values = new ContentValues();
        values.put("OrderId", orderId);
        values.put("SessionId", sessionId);
        helper.getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteById(long orderId) {
        helper.getWritableDatabase().delete(TABLE_NAME, "OrderId = ?", new String[]{String.valueOf(orderId)});
    }
}
