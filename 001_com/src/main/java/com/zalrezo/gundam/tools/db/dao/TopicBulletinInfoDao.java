package com.zalrezo.gundam.tools.db.dao;

import com.lidroid.xutils.DbUtils;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.index.bean.TopicBulletinInfo;

/**
 * 游戏运行公告的本地表(topic_bulletin.db), 每个话题一行
 */
public class TopicBulletinInfoDao {

    private static volatile TopicBulletinInfoDao instance;
    private final DbUtils db;

    private TopicBulletinInfoDao() {
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(BaseApplication.getInstance());
        config.setDbName("topic_bulletin.db");
        db = DbUtils.create(config);
    }

    public static TopicBulletinInfoDao getInstance() {
        if (instance == null) {
            synchronized (TopicBulletinInfoDao.class) {
                if (instance == null) {
                    instance = new TopicBulletinInfoDao();
                }
            }
        }
        return instance;
    }

    /**
     * 同一话题的公告替换旧的
     */
    public void insertOrUpdate(TopicBulletinInfo info) {
        try {
            info.id = info.TopicID;
            db.saveOrUpdate(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
