package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drasalia.basecommonlib.bean.LoginBean;
import com.drasalia.basecommonlib.bean.VNetBean;
import com.example.arouter.ArouterApplcation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 应用的本地配置与当前用户信息（SharedPreferences "bm_config"）
 */
public class SPUtils {
    private static final String FILE_NAME = "bm_config";
    /** 搜索记录之间的分隔符 */
    private static final String RECORD_SPLIT = "#_#";
    /** 最多保存的搜索记录条数 */
    private static final int MAX_RECORD = 10;

    private static SharedPreferences sp() {
        return ArouterApplcation.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 按值的类型保存
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 启动页选定的接口地址
     */
    public static String getApiUrl() {
        return (String) get("apiUrl", "");
    }

    public static void setApiUrl(String url) {
        put("apiUrl", url);
    }

    public static boolean isLogin() {
        return (boolean) get("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        put("isLogin", isLogin);
    }

    public static String getToken() {
        return (String) get("token", "");
    }

    public static void setUserTokenFromServer(String token) {
        put("token", token);
    }

    /** Callers keep the id in an int (the cloud-phone tab, the floating window's author check). */
    public static int getUserID() {
        return (int) (long) get("userId", 0L);
    }

    public static String getUserName() {
        return (String) get("userName", "");
    }

    public static String getNickname() {
        return (String) get("nickname", "");
    }

    public static String getUserAvatar() {
        return (String) get("avatar", "");
    }

    /**
     * 0 非会员，1 VIP，2 SVIP，3 已过期，4 CIP
     */
    public static int getVipStatus() {
        return (int) get("vipStatus", 0);
    }

    public static String getVipEndTime() {
        return (String) get("vipEndTime", "");
    }

    public static int getIntegral() {
        return (int) get("integral", 0);
    }

    public static void setIntegral(int integral) {
        put("integral", integral);
    }

    /**
     * 保存登录结果：token 与用户详情
     */
    public static void saveLoginInfo(LoginBean bean, String password) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getToken())) {
            setUserTokenFromServer(bean.getToken());
        }
        saveUserDetail(bean.getUserDetail(), password);
    }

    /**
     * 保存用户详情，password 为空时保留原密码
     */
    public static void saveUserDetail(LoginBean.UserDetailBean user, String password) {
        if (user == null) {
            return;
        }
        SharedPreferences.Editor editor = sp().edit();
        editor.putLong("userId", user.getId());
        editor.putString("userName", user.getUsername());
        editor.putString("nickname", user.getNickname());
        editor.putString("avatar", user.getAvatar());
        editor.putInt("vipStatus", user.getVipStatus());
        editor.putString("vipEndTime", user.getVipEndTime());
        editor.putInt("integral", user.getIntegral());
        if (!TextUtils.isEmpty(user.getToken())) {
            editor.putString("token", user.getToken());
        }
        if (!TextUtils.isEmpty(password)) {
            editor.putString("password", password);
        }
        editor.apply();
    }

    /**
     * 退出登录：清除登录状态与用户信息，保留账号名
     */
    public static void clearUser() {
        sp().edit().remove("isLogin").remove("token").remove("password").remove("userId")
                .remove("nickname").remove("avatar").remove("vipStatus").remove("vipEndTime")
                .remove("integral").apply();
    }

    public static void saveVNetConfig(VNetBean bean) {
        put("vNetConfig", bean == null ? "" : BmGsonUtils.toJson(bean));
    }

    public static VNetBean getVNetConfig() {
        String json = (String) get("vNetConfig", "");
        return TextUtils.isEmpty(json) ? null : BmGsonUtils.fromJson(json, VNetBean.class);
    }

    /**
     * 运行方式：root / sandbox
     */
    public static String getRunType() {
        return (String) get("runType", "");
    }

    public static void setRunType(String runType) {
        put("runType", runType);
    }

    /**
     * 一键启动的配置（json）
     */
    public static String getOneStartUpConfig() {
        return (String) get("oneStartUpConfig", "");
    }

    /**
     * 首页本地游戏脚本缓存
     */
    public static void cacheHomeData(String json) {
        put("homeData", json);
    }

    public static String getHomeData() {
        return (String) get("homeData", "");
    }

    /**
     * 首页菜单缓存
     */
    public static void cacheHomeTabJson(String json) {
        put("homeTabJson", json);
    }

    public static String getHomeTabJson() {
        return (String) get("homeTabJson", "");
    }

    /**
     * 今天是否已签到（按用户记录签到日期）
     */
    public static boolean isSignIn() {
        return today().equals(get("signInDate_" + getUserID(), ""));
    }

    public static void saveSignInDate() {
        put("signInDate_" + getUserID(), today());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 脚本更新提示是否已关闭
     */
    public static boolean isCloseScriptHint(long scriptId, String scriptName) {
        return (boolean) get("closeScriptHint_" + scriptId + "_" + scriptName, false);
    }

    public static void saveCloseScriptHint(long scriptId, String scriptName) {
        put("closeScriptHint_" + scriptId + "_" + scriptName, true);
    }

    /**
     * 保存一条搜索记录：去重后放在最前，最多保留 10 条
     */
    public static void addRecoding(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> records = getRecording(key);
        records.remove(text);
        records.add(0, text);
        while (records.size() > MAX_RECORD) {
            records.remove(records.size() - 1);
        }
        put(key, TextUtils.join(RECORD_SPLIT, records));
    }

    /**
     * 搜索记录，最新的在前
     */
    public static List<String> getRecording(String key) {
        String saved = (String) get(key, "");
        List<String> records = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            records.addAll(Arrays.asList(saved.split(RECORD_SPLIT)));
        }
        return records;
    }

    public static void deleteRecording(String key) {
        remove(key);
    }
}
