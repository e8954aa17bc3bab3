package com.drasalia.basecommonlib.download.utils;

import android.text.TextUtils;

import com.drasalia.basecommonlib.utils.SPUtils;

/**
 * 当前用户的缓存信息（取自本地保存的登录信息）
 */
public class SystemUserCache {
    public long id;
    public String userName;
    public String nickname;
    /** 同 nickname（礼包页的写法） */
    public String nikeName;
    public String headUrl;
    public String token;
    /** 卡券折扣方案，0 表示无 */
    public int discountPlan;
    public long points;
    public boolean showBuyCard;

    public static SystemUserCache getSystemUserCache() {
        SystemUserCache cache = new SystemUserCache();
        cache.id = SPUtils.getUserID();
        cache.userName = SPUtils.getUserName();
        cache.nickname = SPUtils.getNickname();
        cache.nikeName = cache.nickname;
        cache.headUrl = SPUtils.getUserAvatar();
        cache.token = SPUtils.getToken();
        cache.discountPlan = (int) SPUtils.get("discountPlan", 0);
        cache.points = (long) SPUtils.get("points", 0L);
        cache.showBuyCard = (boolean) SPUtils.get("showBuyCard", false);
        return cache;
    }

    public static void putPoints(long points) {
        SPUtils.put("points", points);
    }

    public static void putShowBuyCard(boolean show) {
        SPUtils.put("showBuyCard", show);
    }

    /**
     * 未登录或登录已失效
     */
    public static boolean tokenIsFail() {
        return !SPUtils.isLogin() || TextUtils.isEmpty(SPUtils.getToken());
    }

    /**
     * 实名认证方式
     */
    public static int getCommonRealNameType() {
        return (int) SPUtils.get("common_real_name_type", 0);
    }

    /**
     * 1 已实名且成年
     */
    public static int getCommonAdultStatus() {
        return (int) SPUtils.get("common_adult_status", 0);
    }
}
