package com.lanberix.assistant.cloudphone.db;

import android.content.Context;

import com.example.arouter.ArouterApplcation;

/**
 * 云手机本地数据库 (greenDAO): one session per Application, opened on first use.
 */
public class BamenDBManager {
    private static final String DB_NAME = "cloud_phone.db";
    private static BamenDBManager instance;
    private final Context context;
    private final DaoSession daoSession;

    private BamenDBManager(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized BamenDBManager getInstance() {
        Context app = ArouterApplcation.getInstance();
        if (instance == null || instance.context != app) {
            instance = new BamenDBManager(app);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
