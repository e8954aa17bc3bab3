package com.zalrezo.gundam.tools.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.TopicInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 话题(游戏)与本机应用匹配结果的本地表 topicInfo_tb(topic.db), 列名即 TopicInfo 的字段名。
 * 按列名查询/修改的方法只接受本表的列名, 值一律作为参数传入。
 */
public class TopicInfoDao {

    private static final String TABLE_NAME = "topicInfo_tb";
    private static final String[] COLUMNS = {"id", "TopicID", "TopicName", "Package", "PackageNames", "Package2",
            "localAppName", "localVersionName", "ImgPath", "BgImg", "FnTags", "ScriptCount", "VaScriptCount",
            "IfRecommend", "Attention", "time", "isHidden", "isShield", "isTop", "isVip", "isVipType", "MatchType",
            "ShowOrder", "sportModel", "SportXBY", "SportYGJ"};
    private static final Set<String> COLUMN_SET = new HashSet<>(Arrays.asList(COLUMNS));

    private static volatile TopicInfoDao instance;
    private final TopicSQLiteHelper helper;

    private TopicInfoDao(Context context) {
        helper = new TopicSQLiteHelper(context);
    }

    public static TopicInfoDao getInstance() {
        if (instance == null) {
            synchronized (TopicInfoDao.class) {
                if (instance == null) {
                    instance = new TopicInfoDao(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 一个事务内插入; id 为 0 的行由库分配 id, 否则沿用(同 id 的旧行被替换)
     */
    public void batchInsert(List<TopicInfo> topicInfos) {
        if (topicInfos == null || topicInfos.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (TopicInfo info : topicInfos) {
                db.insertWithOnConflict(TABLE_NAME, null, toValues(info), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void batchDelete(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Long id : ids) {
                db.delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public int deleteById(long id) {
        return helper.getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(id)});
    }

    public int deleteSingleCondition(String name, String value) {
        return helper.getWritableDatabase().delete(TABLE_NAME, column(name) + " = ?", new String[]{value});
    }

    /**
     * 某一类(1 普通脚本, 2 合集脚本)中已匹配到本机应用的行
     */
    public List<TopicInfo> queryForMatch(int matchType) {
        return query("MatchType = ? AND Package2 IS NOT NULL AND Package2 != ''",
                new String[]{String.valueOf(matchType)}, null);
    }

    public List<TopicInfo> queryForSingleCondition(String name, String value) {
        return query(column(name) + " = ?", new String[]{value}, null);
    }

    /**
     * 已匹配到本机应用且在当前模式下有脚本的行; countName 为该模式的脚本数列(ScriptCount 或 VaScriptCount),
     * scriptModel 只决定调用方传哪一列
     */
    public List<TopicInfo> queryLocalTopic(int scriptModel, String countName) {
        return query("Package2 IS NOT NULL AND Package2 != '' AND " + column(countName) + " > 0", null, null);
    }

    /**
     * 本机包名对应的某一类行
     */
    public List<TopicInfo> queryTopicForPackageMatch(String packageName, int matchType) {
        return query("Package2 = ? AND MatchType = ?", new String[]{packageName, String.valueOf(matchType)}, null);
    }

    /**
     * 按 id 更新整行, 返回改动的行数
     */
    public int update(TopicInfo topicInfo) {
        return helper.getWritableDatabase().update(TABLE_NAME, toValues(topicInfo), "id = ?",
                new String[]{String.valueOf(topicInfo.id)});
    }

    /**
     * 把 basedName 等于 basedValue 的行的 updateName 列改为 updateValue, 返回改动的行数
     */
    public int updateTopicForString(String updateName, String updateValue, String basedName, String basedValue) {
        ContentValues values = new ContentValues();
        values.put(column(updateName), updateValue);
        return helper.getWritableDatabase().update(TABLE_NAME, values, column(basedName) + " = ?",
                new String[]{basedValue});
    }

    private static String column(String name) {
        if (!COLUMN_SET.contains(name)) {
            throw new IllegalArgumentException("unknown column " + name);
        }
        return name;
    }

    private List<TopicInfo> query(String selection, String[] args, String orderBy) {
        List<TopicInfo> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE_NAME, null, selection, args, null, null, orderBy);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static ContentValues toValues(TopicInfo info) {
        ContentValues values = new ContentValues();
        if (info.id > 0) {
            values.put("id", info.id);
        }
        values.put("TopicID", info.getTopicID());
        values.put("TopicName", info.getTopicName());
        values.put("Package", info.getPackage());
        values.put("PackageNames", info.PackageNames);
        values.put("Package2", info.Package2);
        values.put("localAppName", info.localAppName);
        values.put("localVersionName", info.localVersionName);
        values.put("ImgPath", info.getImgPath());
        values.put("BgImg", info.getBgImg());
        values.put("FnTags", info.getFnTags());
        values.put("ScriptCount", info.getScriptCount());
        values.put("VaScriptCount", info.getVaScriptCount());
        values.put("IfRecommend", info.getIfRecommend());
        values.put("Attention", info.getAttention());
        values.put("time", info.getTime());
        values.put("isHidden", info.isHidden);
        values.put("isShield", info.isShield);
        values.put("isTop", info.isTop);
        values.put("isVip", info.isVip);
        values.put("isVipType", info.isVipType);
        values.put("MatchType", info.MatchType);
        values.put("ShowOrder", info.ShowOrder);
        values.put("sportModel", info.sportModel);
        values.put("SportXBY", info.SportXBY ? 1 : 0);
        values.put("SportYGJ", info.SportYGJ ? 1 : 0);
        return values;
    }

    private static TopicInfo fromCursor(Cursor c) {
        TopicInfo info = new TopicInfo();
        info.id = c.getLong(c.getColumnIndexOrThrow("id"));
        info.setTopicID(c.getLong(c.getColumnIndexOrThrow("TopicID")));
        info.setTopicName(c.getString(c.getColumnIndexOrThrow("TopicName")));
        info.setPackage(c.getString(c.getColumnIndexOrThrow("Package")));
        info.PackageNames = c.getString(c.getColumnIndexOrThrow("PackageNames"));
        info.Package2 = c.getString(c.getColumnIndexOrThrow("Package2"));
        info.localAppName = c.getString(c.getColumnIndexOrThrow("localAppName"));
        info.localVersionName = c.getString(c.getColumnIndexOrThrow("localVersionName"));
        info.setImgPath(c.getString(c.getColumnIndexOrThrow("ImgPath")));
        info.setBgImg(c.getString(c.getColumnIndexOrThrow("BgImg")));
        info.setFnTags(c.getString(c.getColumnIndexOrThrow("FnTags")));
        info.setScriptCount(c.getInt(c.getColumnIndexOrThrow("ScriptCount")));
        info.setVaScriptCount(c.getInt(c.getColumnIndexOrThrow("VaScriptCount")));
        info.setIfRecommend(c.getInt(c.getColumnIndexOrThrow("IfRecommend")));
        info.setAttention(c.getInt(c.getColumnIndexOrThrow("Attention")));
        info.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
        info.isHidden = c.getInt(c.getColumnIndexOrThrow("isHidden"));
        info.isShield = c.getInt(c.getColumnIndexOrThrow("isShield"));
        info.isTop = c.getLong(c.getColumnIndexOrThrow("isTop"));
        info.isVip = c.getInt(c.getColumnIndexOrThrow("isVip"));
        info.isVipType = c.getInt(c.getColumnIndexOrThrow("isVipType"));
        info.MatchType = c.getInt(c.getColumnIndexOrThrow("MatchType"));
        info.ShowOrder = c.getInt(c.getColumnIndexOrThrow("ShowOrder"));
        info.sportModel = c.getInt(c.getColumnIndexOrThrow("sportModel"));
        info.SportXBY = c.getInt(c.getColumnIndexOrThrow("SportXBY")) != 0;
        info.SportYGJ = c.getInt(c.getColumnIndexOrThrow("SportYGJ")) != 0;
        return info;
    }

    /**
     * 表结构; 升级时丢弃旧表重建(表内容每次同步都会重写)
     */
    private static class TopicSQLiteHelper extends SQLiteOpenHelper {

        private static final String DB_NAME = "topic.db";
        private static final int DB_VERSION = 1;

        TopicSQLiteHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table if not exists " + TABLE_NAME + " ("
                    + "id integer primary key autoincrement,"
                    + "TopicID integer, TopicName text, Package text, PackageNames text, Package2 text,"
                    + "localAppName text, localVersionName text, ImgPath text, BgImg text, FnTags text,"
                    + "ScriptCount integer, VaScriptCount integer, IfRecommend integer, Attention integer,"
                    + "time integer, isHidden integer, isShield integer, isTop integer, isVip integer,"
                    + "isVipType integer, MatchType integer, ShowOrder integer, sportModel integer,"
                    + "SportXBY integer, SportYGJ integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
