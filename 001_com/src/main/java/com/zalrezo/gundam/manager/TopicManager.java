/*
 * Keeps the app's list of game topics and matches each topic to the installed apps by comparing
 * app labels with the topic's "|"-separated name keys. The singleton is set up by init, which
 * fills mInfos from the cached list or the bundled resource and then requests a fresh list over
 * HTTP. The response passes through updateTopicInfo, which re-sorts it and stores it in shared
 * preferences. Install and uninstall calls then reorder that shared list in place. A second group
 * of methods keeps two more preference lists, a matched local-games list and a hidden list, plus a
 * list of auto-play games, and some of its writes run on ThreadPoolManager.
 */
package com.zalrezo.gundam.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.fengwo.ui.widget.homepage.HomeHeaderCrackGamesView;
import com.zalrezo.gundam.model.AllTopicInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.tempr.manage.ThreadPoolManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.SharepreferenceUtil;
import com.zalrezo.util.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Holds shared state in the single instance from getInstance, so every caller reads and changes
 * the same mInfos and the same preference keys.
 */
public class TopicManager {

    private static TopicManager manager;

    /**
     * Topic list ordered with installed matches first, then unmatched recommended topics, then
     * other unmatched topics; callers that get it from getTopicList2 share this list.
     */
    private List<TopicInfo> mInfos;

    /**
     * Created by initHttpInfo and also on demand in LoadDataForTopic, so a request can be sent
     * even if init was never called.
     */
    private ActivityHttpHelper mActivityHttpHelper;

    /**
     * Raw JSON text read from the bundled string resource in initAllTopic.
     */
    private String allTopic = "";

    private TopicManager() {
    }

    /**
     * Relies on the holder-class idiom: the JVM creates INSTANCE only when LazyHolder is first
     * touched, once, with class initialization making that creation thread-safe.
     */
    public static TopicManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Sets up the HTTP helper before initData, because initData ends by calling LoadDataForTopic
     * to send the request.
     */
    public void init(Context context) {
        initHttpInfo();
        initData(context);
    }

    /**
     * Cancels the requests this manager started, then writes the current mInfos to the topic cache
     * so the next initData can start from it.
     */
    public void destory() {
        this.mActivityHttpHelper.stopRequest(this);
        saveMInfos();
    }

    private void saveMInfos() {
        SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                "topicinfo_cache_file", "topicinfo_cache_node",
                mInfos);
    }

    /**
     * Fetches the full topic list; the result arrives later in the uiDataSuccess callback built by
     * initHttpInfo, not as a return value.
     */
    public void LoadDataForTopic() {
        if (this.mActivityHttpHelper == null) {
            initHttpInfo();
        }
        try {
            // Appends the shared request parameters from BaseRequestInfo to the query string.
            String url = "http://app.topics.example/api/GetAllTopic?" + new BaseRequestInfo().toPrames();
            CLog.sysout("获取话题栏URL=" + url);
            // Passes this manager as the request tag, which is what destory later hands to
            // stopRequest.
            this.mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires parsing and result handling together: getData turns the response text into a
     * ResultWrapper, and uiDataSuccess then receives that parsed object.
     */
    private void initHttpInfo() {
        this.mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void uiDataSuccess(Object data) {
                try {
                    // The cast holds because getData below always parses with a
                    // ResultWrapper<AllTopicInfo> TypeToken; the catch covers parse results of any
                    // other shape.
                    ResultWrapper<AllTopicInfo> wrapper = (ResultWrapper<AllTopicInfo>) data;
                    if (wrapper.getCode() == 1) {
                        updateTopicInfo(BaseApplication.getInstance(), wrapper.getData());

                        // Posts the refresh event only after mInfos has been updated, so
                        // subscribers read the new list; responses whose code is not 1 change
                        // nothing and post nothing.
                        EventBus.getDefault().post(new VipEvent.RefreshEvent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void uiDataError(VolleyError vError) {
                vError.printStackTrace();
            }
        }, new IAnalysisJson() {

            // Uses a TypeToken subclass so the generic type ResultWrapper<AllTopicInfo> is kept at
            // runtime for HttpUtil.dataSwitch.
            @Override
            public Object getData(String content) {
                Object result = HttpUtil.dataSwitch(content,
                        new TypeToken<ResultWrapper<AllTopicInfo>>() {
                        });
                return result;
            }
        });
    }

    /**
     * Parses the topic list shipped in the app's string resources with the same wrapper type as
     * the network response, and feeds it through the same updateTopicInfo path.
     */
    private void initAllTopic() {
        allTopic = BaseApplication.getInstance().getResources().getString(R.string.topicinfos);
        Object result = HttpUtil.dataSwitch(allTopic,
                new TypeToken<ResultWrapper<AllTopicInfo>>() {
                });
        ResultWrapper<AllTopicInfo> wrapper = (ResultWrapper<AllTopicInfo>) result;
        updateTopicInfo(BaseApplication.getInstance(), wrapper.getData());
    }

    /**
     * Prefers the cached list; if nothing is cached or it cannot be parsed, it falls back to the
     * bundled resource. Both paths then ask the server for a newer list.
     */
    private void initData(Context context) {
        String topicStr = SharepreferenceUtil.getSharePreString(context,
                "topicinfo_cache_file", "topicinfo_cache_node", "");
        // The cached entries are re-sorted against the apps installed now, because apps may have
        // been added or removed since the list was saved.
        if (!topicStr.equals("")) {
            List<TopicInfo> infos = SharepreferenceUtil.jsonToList(topicStr);
            if (infos != null) {
                mInfos = matchTopicInfo(context, infos);
                LoadDataForTopic();
                return;
            }
        }
        // Sets an empty list first, so that if the bundled data yields no topics, later getters
        // see an empty list rather than null.
        mInfos = new ArrayList<TopicInfo>();
        initAllTopic();
        LoadDataForTopic();
    }

    /**
     * Replaces mInfos only when the incoming version is not older than the stored version and at
     * least one topic survives matching.
     */
    public void updateTopicInfo(Context context, AllTopicInfo allTopicInfo) {
        if (allTopicInfo == null) {
            return;
        }
        int versionCode = SharepreferenceUtil.getSharePreInt(context,
                "topicinfo_cache_file",
                "topicinfo_version_node", -1);
        // Equal versions still pass, so re-sending the same version refreshes the list. With no
        // stored version the default of -1 lets any version through.
        if (versionCode > allTopicInfo.getVersion()) {
            return;
        }

        // Sorting here also writes Package2 and the time into each matched topic, as a side effect
        // of isMatch.
        List<TopicInfo> infos = matchTopicInfo(context, allTopicInfo.getRdata());
        if (infos == null || infos.size() <= 0) {
            return;
        }

        // Must run before mInfos is replaced, since it reads the old list to carry each topic's
        // attention value over to the new one by topic ID.
        updateAttention(infos);

        // The version number and topic list are saved only after mInfos is set, so a rejected
        // update leaves both the memory and the preferences unchanged.
        mInfos = infos;
        SharepreferenceUtil.putSharePreInt(context,
                "topicinfo_cache_file",
                "topicinfo_version_node",
                allTopicInfo.getVersion());
        // Saves the server's list in the order it was received; initData re-sorts it by
        // matchTopicInfo when it is loaded.
        SharepreferenceUtil.saveArray(context,
                "topicinfo_cache_file", "topicinfo_cache_node",
                allTopicInfo.getRdata());
    }

    /**
     * Sorts into three groups, each keeping its input order: matched to an installed app,
     * unmatched but recommended, then other unmatched. Example: input [A unmatched, B matched, C
     * unmatched recommended] gives [B, C, A]. A null input gives an empty list.
     */
    private List<TopicInfo> matchTopicInfo(Context context, List<TopicInfo> infos) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = PackageUtil.getUserApp(context);

        List<TopicInfo> matchSucceedList = new ArrayList<TopicInfo>();
        List<TopicInfo> matchFailList = new ArrayList<TopicInfo>();
        List<TopicInfo> recommendedFailList = new ArrayList<TopicInfo>();
        if (infos != null) {
            for (TopicInfo topicInfo : infos) {
                boolean flag = isMatch(pm, packageInfos, topicInfo);
                if (flag) {
                    matchSucceedList.add(topicInfo);
                } else {
                    // Only an ifRecommend value of exactly 1 counts as recommended.
                    if (topicInfo.getIfRecommend() == 1) {
                        recommendedFailList.add(topicInfo);
                    } else {
                        matchFailList.add(topicInfo);
                    }
                }
            }
            // The unmatched groups are joined first and then appended, so matched topics always
            // come before both of them.
            recommendedFailList.addAll(matchFailList);
            matchSucceedList.addAll(recommendedFailList);
        }

        return matchSucceedList;
    }

    /**
     * Checks installed apps in the order PackageUtil returns them, and the first app that matches
     * wins.
     */
    private boolean isMatch(PackageManager pm, List<PackageInfo> packageInfos, TopicInfo topicInfo) {
        for (PackageInfo info : packageInfos) {
            if (isMatch(pm, info, topicInfo)) {
                // Records which installed package matched; removeLocalApp and the hide lists later
                // look topics up by this value.
                topicInfo.Package2 = info.packageName;
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the app's visible label, not its package name, against each key in the topic's
     * Package field, which holds keys separated by "|".
     */
    private boolean isMatch(PackageManager pm, PackageInfo info, TopicInfo topicInfo) {
        String name = info.applicationInfo.loadLabel(pm).toString();
        // The pipe is escaped because split takes a regular expression.
        String[] nameArray = topicInfo.getPackage().split("\\|");
        if (nameArray.length == 0) {
            return false;
        }

        for (String string : nameArray) {
            if (string != null) {
                // Matches in either direction: label "Gundam Wars" matches key "Gundam", and label
                // "Gundam" matches key "Gundam Wars".
                if (name.contains(string)
                        || string.contains(name)) {
                    topicInfo.setTime(info.lastUpdateTime);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the user's attention state across list refreshes by copying it from old topics to new
     * ones with the same topic ID; it does nothing when there is no old list.
     */
    private void updateAttention(List<TopicInfo> infos) {
        if (mInfos != null) {
            for (TopicInfo topicInfo : infos) {
                for (TopicInfo info : mInfos) {
                    if (info.getTopicID() == topicInfo.getTopicID()) {
                        topicInfo.setAttention(info.getAttention());
                    }
                }
            }
        }
    }


    /**
     * 获取话题列表
     *
     * @param mResultInfos
     * @param start
     * @param num
     * @return 返回下次的索引
     */
    public int getTopicList(List<TopicInfo> mResultInfos, int start, int num) {
        // Fills mResultInfos from the shared list as a circular window and returns the start index
        // for the next page. Example: with 10 topics, start 8 and num 4, it adds indices 8, 9, 0,
        // 1 and returns 2.
        if (mInfos != null && mResultInfos != null) {
            int size = mInfos.size();
            // When fewer topics exist than were asked for, the whole list is added once and its
            // size is returned, unless start already equals the size.
            if (size < num) {
                num = size;
                if (size != start) {
                    mResultInfos.addAll(mInfos);
                    return size;
                }
            }
            // Stays 0 if num is 0, so the method then returns 1.
            int index = 0;
            for (int i = 0; i < num; i++) {
                // The modulo wraps past the end back to index 0, so a page can cross the end of
                // the list.
                index = (start + i) % size;
                mResultInfos.add(mInfos.get(index));
            }
            return index + 1;
        }
        return 0;
    }

    /**
     * Returns the live list itself, so changes made by the caller also change the manager's state.
     */
    public List<TopicInfo> getTopicList2(Context context) {
        if (mInfos != null) {
            return mInfos;
        }
        return null;
    }

    /**
     * Triggers a network reload only when the caller's version is newer than the stored one; with
     * no stored version the default of 0 is compared.
     */
    public void updateTopicForVersion(Context context, int versionCode) {
        int mVersionCode = SharepreferenceUtil.getSharePreInt(context,
                "topicinfo_cache_file",
                "topicinfo_version_node", 0);
        if (mVersionCode < versionCode) {
            LoadDataForTopic();
        }
    }

    /**
     * 获取话题列表，并去掉末尾未安装的话题
     *
     * @param start
     * @param num
     */
    public List<TopicInfo> getTopicForInstall(int start, int num) {
        // Takes one page with getTopicList and then trims topics with time 0 from its end,
        // stopping at the first entry from the end that has a nonzero time.
        List<TopicInfo> infos = new ArrayList<TopicInfo>();
        getTopicList(infos, start, num);
        int size = infos.size();
        // Works from the end because installed topics are kept at the front of mInfos, so entries
        // with time 0 collect at the tail. Example: times [5, 3, 0, 0] become [5, 3].
        for (int i = size - 1; i >= 0; i--) {
            if (infos.get(i).getTime() == 0) {
                infos.remove(i);
            } else {
                break;
            }
        }
        return infos;
    }

    /**
     * Finds the first topic whose keys match the newly installed app's label, stamps it with the
     * install time and moves it to the front of mInfos; returns null if none matches.
     */
    public TopicInfo getTopicForNewInstall(Context context, PackageInfo info) {
        TopicInfo returnInfo = null;
        PackageManager pm = context.getPackageManager();
        for (TopicInfo topicInfo : mInfos) {
            if (isMatch(pm, info, topicInfo)) {
                topicInfo.setTime(info.lastUpdateTime);
                returnInfo = topicInfo;
                break;
            }
        }
        // Moving the topic to the front keeps installed topics ahead of the others, which
        // getTopicForInstall relies on.
        if (returnInfo != null) {
            mInfos.remove(returnInfo);
            mInfos.add(0, returnInfo);
        }

        return returnInfo;
    }

    /**
     * Does the reverse of getTopicForNewInstall: sets the matched topic's time to 0 and moves it
     * to the end, so page trimming drops it.
     */
    public TopicInfo getTopicForUnInstall(Context context, PackageInfo info) {
        TopicInfo returnInfo = null;
        PackageManager pm = context.getPackageManager();
        for (TopicInfo topicInfo : mInfos) {
            if (isMatch(pm, info, topicInfo)) {
                topicInfo.setTime(0);
                returnInfo = topicInfo;
                break;
            }
        }
        // Remove and then add places the topic last without duplicating it.
        if (returnInfo != null) {
            mInfos.remove(returnInfo);
            mInfos.add(returnInfo);
        }

        return returnInfo;
    }

    /**
     * Applies an attention change to every entry in mInfos with the same topic ID, so duplicate
     * IDs all stay in sync.
     */
    public void updateAttention(TopicInfo info) {
        for (TopicInfo topicInfo : mInfos) {
            if (info.getTopicID() == topicInfo.getTopicID()) {
                topicInfo.setAttention(info.getAttention());
            }
        }
    }

    /**
     * Builds a comma-separated list of topic IDs, skipping topics with time 0, meaning unmatched
     * or uninstalled ones. Example: IDs 3, 9, 7 with times 10, 0, 4 give "3,7". It returns an
     * empty string when none qualify.
     */
    public String getTopIcIdList() {
        StringBuffer mBuffer = new StringBuffer();
        if (this.mInfos != null && !this.mInfos.isEmpty()) {
            for (TopicInfo topicInfo : mInfos) {
                if (topicInfo.getTime() == 0) {
                    continue;
                }
                mBuffer.append(topicInfo.getTopicID()).append(",");
            }
        }

        String str = mBuffer.toString();
        // Removes the trailing comma left by the loop above; the length check avoids a substring
        // on an empty string.
        if (str.length() != 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Returns the IDs of topics in the given list that have a key matching any installed app
     * label, in list order; each topic adds its ID at most once.
     */
    public List<Long> getMyGameOfTopicIDarray(Context cxt, List<TopicInfo> mInfos2) {
        List<Long> listCLI = new ArrayList<Long>();
        PackageManager pm = cxt.getPackageManager();
        List<PackageInfo> packageInfos = PackageUtil.getUserApp(cxt);

        for (TopicInfo topic : mInfos2) {
            if (topic != null && topic.getPackage() != null) {
                String[] nameArray = topic.getPackage().split("\\|");
                boolean flag = false;
                // Unlike isMatch for TopicInfo, this skips keys that are empty after trimming.
                for (String string : nameArray) {
                    if (string != null) {
                        if (string.trim().length() == 0)// 去掉空白字符后为空，则跳过
                        {
                            continue;
                        }
                        for (PackageInfo p : packageInfos) {
                            String name = p.applicationInfo.loadLabel(pm).toString();
                            if (name.contains(string) || string.contains(name)) {
                                listCLI.add(topic.getTopicID());
                                flag = true;
                                break;
                            }
                        }

                        // Stops checking a topic's remaining keys once one key has matched, which
                        // keeps the ID from being added twice.
                        if (flag == true) {
                            break;
                        }

                    }
                }
            }

        }
        return listCLI;
    }

    /**
     * Builds the result from type 1 topics first, then type 2 topics split by whether they match
     * an installed app, then type 3 and 4 topics. Other types are dropped.
     */
    public List<TopicsInfo> topicsInfo(Context cxt, List<TopicsInfo> mInfos2) {
        PackageManager pm = cxt.getPackageManager();
        List<PackageInfo> packageInfos = PackageUtil.getUserApp(cxt);
        List<TopicsInfo> activityList = new ArrayList<TopicsInfo>();

        List<TopicsInfo> localList = new ArrayList<TopicsInfo>();
        List<TopicsInfo> commonList = new ArrayList<TopicsInfo>();

        // 按类型分组排序
        List<TopicsInfo> gameList = new ArrayList<TopicsInfo>();

        // Only type 2 topics are matched against installed apps, by their match key.
        for (TopicsInfo topicInfo : mInfos2) {
            if (topicInfo.getSType() == 2) {
                boolean flag = isMatchName(pm, packageInfos, topicInfo);
                if (flag) {
                    localList.add(topicInfo);
                } else {
                    commonList.add(topicInfo);
                }
            } else if (topicInfo.getSType() == 1) {
                activityList.add(topicInfo);
            } else if (topicInfo.getSType() == 3 || topicInfo.getSType() == 4) {
                gameList.add(topicInfo);
            }
        }
        // If at least one type 2 topic matched, unmatched type 2 topics are left out. Example:
        // types [1a, 2 matched, 2 unmatched, 3] give [1a, 2 matched, 3]; with no match they give
        // [1a, 2 unmatched, 3].
        if (localList.size() > 0) {
            localList.addAll(gameList);
            activityList.addAll(localList);
        } else {
            commonList.addAll(gameList);
            activityList.addAll(commonList);
        }

        return activityList;
    }

    /**
     * Returns true at the first installed app whose label matches; isMatch also stamps the topic
     * with that app's lastUpdateTime.
     */
    private boolean isMatchName(PackageManager pm, List<PackageInfo> packageInfos, TopicsInfo topicInfo) {
        for (PackageInfo info : packageInfos) {
            if (isMatch(pm, info, topicInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first topic whose trimmed Package2 equals the package name, and reports
     * whether anything was removed.
     */
    public boolean removeLocalApp(String packageName, List<TopicInfo> topicInfos) {
        int index = -1;
        int len = topicInfos.size();
        for (int i = 0; i < len; i++) {
            TopicInfo topicInfo = topicInfos.get(i);
            // Calls trim on Package2, so every entry checked before the match must have Package2
            // set.
            if (topicInfo.Package2.trim().equals(packageName)) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            topicInfos.remove(index);
            return true;
        }
        return false;
    }

    /**
     * Looks the package up by package name and label, and returns a fresh copy bound to this
     * package only when the topic is not shielded (isShield 0).
     */
    public TopicInfo addLocalApp(String packageName) {
        PackageInfo packageInfo = PackageUtil.getPackageInfo(BaseApplication.getInstance(), packageName);
        TopicInfo topicInfo = getTopicInfo(packageInfo.packageName, packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
        // Shielded topics (isShield other than 0) and unknown packages both return null.
        if (topicInfo != null && topicInfo.isShield == 0) {
            return getNewTopicInfo(topicInfo, packageInfo);
        }
        return null;
    }

    /**
     * Moves the topic to the front of the caller's list and saves the whole list as the local
     * games cache; this runs later on a pool thread, not before the method returns.
     */
    public void topTopicInfo(final List<TopicInfo> topicInfos, final TopicInfo topicInfo) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                // An empty or null list is neither changed nor saved.
                if (topicInfos != null && topicInfos.size() > 0) {
                    // 置顶
                    topicInfos.remove(topicInfo);
                    topicInfos.add(0, topicInfo);

                    SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                            "topicinfo_cache_file", "topicinfo_local_cache_node", topicInfos);
                }
            }
        });
    }

    /**
     * Matches a TopicsInfo by its match key rather than its Package field, and returns false for a
     * null topic or key.
     */
    private boolean isMatch(PackageManager pm, PackageInfo info, TopicsInfo topicInfo) {

        String name = info.applicationInfo.loadLabel(pm).toString();
        if (topicInfo == null || topicInfo.getMatchKey() == null) {
            return false;
        }
        String[] nameArray = topicInfo.getMatchKey().split("\\|");
        if (nameArray == null || nameArray.length == 0) {
            return false;
        }

        for (String string : nameArray) {
            if (name != null && string != null) {
                // Skips blank keys so that an empty segment, for example from "a||b", is not
                // tested.
                if ("".equals(string.trim())) {
                    continue;
                }
                if (name.contains(string)
                        || string.contains(name)) {
                    topicInfo.setTime(info.lastUpdateTime);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first topic with the given ID, or null if there is none or the list is not
     * loaded.
     */
    public TopicInfo getTopicInfo(long topicId) {

        if (null != mInfos) {
            for (TopicInfo info : mInfos) {
                if (info.getTopicID() == topicId)
                    return info;
            }
        }

        return null;
    }

    /**
     * Needs two tests to pass: a "|"-separated fragment of PackageNames must be inside the package
     * name, and a "|"-separated key of Package must be inside the app label. Topics with empty
     * PackageNames are skipped.
     */
    public TopicInfo getTopicInfo(String packageName, String appName) {
        if (mInfos != null) {
            for (TopicInfo info : mInfos) {
                if (StringUtil.isEmpty(info.PackageNames))
                    continue;
                String[] strings = info.PackageNames.split("\\|");
                for (String str : strings) {
                    // This test runs in one direction only: the package name must contain the
                    // fragment, so "com.x.game" matches the fragment "com.x" but not the other way
                    // round.
                    if (packageName.contains(str)) {
                        String[] appNames = info.getPackage().split("\\|");
                        for (String mAppName : appNames) {
                            // Returns as soon as any key is found inside the label; later topics
                            // are not checked.
                            if (appName.contains(mAppName)) {
                                return info;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the local games list: installed apps mapped to topic copies, then sorted into kept
     * and hidden by shield rules and the two stored lists, then merged with the stored local
     * order. Both stored lists are written before the list is returned.
     */
    public List<TopicInfo> getTopicInfos() {
        List<TopicInfo> resultInfns = new ArrayList<TopicInfo>();
        List<PackageInfo> packageInfos = PackageUtil.getUserApp(BaseApplication.getInstance());

        // Sorts by lastUpdateTime, oldest first; later steps that add at index 0 then end up with
        // the most recently updated apps first.
        Collections.sort(packageInfos, new Comparator<PackageInfo>() {
            @Override
            public int compare(PackageInfo p1, PackageInfo p2) {
                return p1.lastUpdateTime > p2.lastUpdateTime ? 1 : (p1.lastUpdateTime < p2.lastUpdateTime ? -1 : 0);
            }
        });
        if (mInfos != null)
            for (PackageInfo packageInfo : packageInfos) {
                // Leaves this app itself out of the local games list.
                if (packageInfo.packageName.equals(BaseApplication.getInstance().getPackageName()))
                    continue;
                TopicInfo info = getTopicInfo(packageInfo.packageName, packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
                if (info != null) {
                    TopicInfo childinfo = getNewTopicInfo(info, packageInfo);
                    resultInfns.add(childinfo);
                }
            }
        Log.i(HomeHeaderCrackGamesView.class.getSimpleName(), "run:" + (resultInfns == null ? "null" : resultInfns.size()));
        for (TopicInfo topicInfo : resultInfns) {
            Log.i(HomeHeaderCrackGamesView.class.getSimpleName(), "topicInfo --- run:" + topicInfo);
        }

        // Both stored lists are read fresh each time, so any write from a pool thread that has not
        // finished yet is not seen here.
        List<TopicInfo> hideTopicInfos = getMatchingLocalGameFromSahreForHide();
        List<TopicInfo> matchLocalInfos = getMatchingLocalGameFromShare();
        for (Iterator<TopicInfo>iterator = resultInfns.iterator();iterator.hasNext();) {
            TopicInfo info = iterator.next();
            // Shielded games are moved to the hidden list unless the matched list has an entry
            // with the same package that marks them visible.
            if (info.isShield == 1) {
                //符合匹配的本地游戏列表配置
                if (matchLocalInfos != null && !matchLocalInfos.isEmpty()) {
                    boolean isMatchHide = false;
                    for (TopicInfo topicInfo : matchLocalInfos) {
                        if (topicInfo.Package2.equals(info.Package2)) {
                            // A stored isHidden of -1 moves the game to the hidden list; 1 keeps
                            // it as visible; 0 records 0 and keeps scanning for another entry with
                            // the same package.
                            if (topicInfo.isHidden == -1) {
                                info.isHidden = -1;
                                hideTopicInfos.add(info);
                                iterator.remove();
                                isMatchHide = true;
                                break;
                            } else if (topicInfo.isHidden == 1) {
                                // Setting isMatchHide stops the game from being moved to the
                                // hidden list below.
                                info.isHidden = 1;
                                isMatchHide = true;
                                break;
                            } else {
                                info.isHidden = 0;
                            }
                        }
                    }
                    // Also covers the case where only entries with isHidden 0 matched: the game is
                    // still hidden.
                    if (!isMatchHide) {
                        hideTopicInfos.add(info);
                        iterator.remove();
                    }
                } else {
                    hideTopicInfos.add(info);
                    //从列表中移除
                    iterator.remove();
                }
            } else {
                // Games that are not shielded still leave the result when the hidden list has an
                // entry with the same package and isHidden 0; any other value takes that entry off
                // the hidden list.
                if (hideTopicInfos != null && !hideTopicInfos.isEmpty()) {
                    boolean isRemoved = false;
                    for (Iterator<TopicInfo>innerIterator = hideTopicInfos.iterator();innerIterator.hasNext();) {
                        TopicInfo topicInfo = innerIterator.next();
                        //发现在屏蔽列表里有这款游戏
                        if (topicInfo.Package2.equals(info.Package2)) {
                            topicInfo.SportYGJ = info.SportYGJ;
                            topicInfo.SportXBY = info.SportXBY;
                            //如果是默认，移除
                            if (topicInfo.isHidden == 0) {
                                // The flag keeps the outer iterator from removing the same element
                                // twice when several hidden entries match, which would throw
                                // IllegalStateException.
                                if (!isRemoved) {
                                    iterator.remove();
                                    isRemoved = true;
                                }
                            } else {
                                // A hidden entry with a nonzero isHidden is dropped, so the game
                                // shows again in the result.
                                innerIterator.remove();
                            }
                        }
                    }
                }
            }
        }

        //保存到本地
        saveHideInfosToShare(hideTopicInfos);

        // 游戏时间处理
        String topicStr = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(),
                "topicinfo_cache_file", "topicinfo_local_cache_node", "");
        // The stored order wins: entries the cached list already holds, by its equals, are
        // replaced in place, and new entries go to the front.
        if (!topicStr.equals("")) {
            final List<TopicInfo> infos = SharepreferenceUtil.jsonToList(topicStr);
            if (infos != null && infos.size() > 0) {
                // 要把新的游戏时间赋值给原来的数据
                for (TopicInfo info : resultInfns) {
                    // Replacing in place keeps the user's order while updating fields such as the
                    // game time.
                    if (infos.contains(info)) {
                        infos.set(infos.indexOf(info), info);
                    } else {
                        infos.add(0, info);
                    }
                }

                // 取出当前不存在，缓存中存在的游戏数据
                List<TopicInfo> removeTopicInfos = new ArrayList<>();
                // Cached entries that are no longer in the current result (for example uninstalled
                // games) are collected first and removed afterwards, so the list is not changed
                // while it is being read.
                for (TopicInfo info : infos) {
                    if (!resultInfns.contains(info)) {
                        removeTopicInfos.add(info);
                    }
                }

                // 如果有多余的，就删除
                if (removeTopicInfos.size() > 0) {
                    for (TopicInfo removeTopicInfo : removeTopicInfos) {
                        infos.remove(removeTopicInfo);
                    }
                }

                // 顺便把隐藏的列表移除
                getFinalMatchingLocalGameList(infos);

                /**
                 * 存本地库
                 */
                SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                        "topicinfo_cache_file", "topicinfo_local_cache_node", infos);
                return infos;
            }

            // Reached when the cache string parses to null or to an empty list; the current result
            // is then used as-is.
            getFinalMatchingLocalGameList(resultInfns);

            SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                    "topicinfo_cache_file", "topicinfo_local_cache_node", resultInfns);
        } else {

            getFinalMatchingLocalGameList(resultInfns);

            SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                    "topicinfo_cache_file", "topicinfo_local_cache_node", resultInfns);

        }
        return resultInfns;
    }

    //获取最终的匹配到的本地游戏列表（也就是要剔除隐藏列表）
    private List<TopicInfo> getFinalMatchingLocalGameList(List<TopicInfo> topicInfos) {
        //找到隐藏列表的数据；
        String topicStr = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(),
                "topicinfo_cache_file", "topicinfo_local_hide_cache_node", "");
        // Removes from the given list, in place, every entry that the stored hidden list also
        // holds, by equals, and returns the same list.
        if (!TextUtils.isEmpty(topicStr)) {
            List<TopicInfo> list = SharepreferenceUtil.jsonToList(topicStr);
            if (list != null) {
                for (TopicInfo info : list) {
                    if (topicInfos.contains(info)) {
                        topicInfos.remove(info);
                    }
                }
            }
        }
        return topicInfos;
    }

    /**
     * Builds a new TopicInfo from the shared one so the local games list can bind it to a package
     * without changing the entry in mInfos.
     */
    private TopicInfo getNewTopicInfo(TopicInfo oldTopicInfo, PackageInfo packageInfo) {
        TopicInfo newTopicInfo = new TopicInfo();
        newTopicInfo.setPackage(oldTopicInfo.getPackage());
        newTopicInfo.setBgImg(oldTopicInfo.getBgImg());
        newTopicInfo.setFnTags(oldTopicInfo.getFnTags());
        newTopicInfo.setIfRecommend(oldTopicInfo.getIfRecommend());
        newTopicInfo.setImgPath(oldTopicInfo.getImgPath());
        newTopicInfo.setScriptCount(oldTopicInfo.getScriptCount());
        newTopicInfo.setTime(oldTopicInfo.getTime());
        newTopicInfo.setTopicID(oldTopicInfo.getTopicID());
        newTopicInfo.setTopicName(oldTopicInfo.getTopicName());
        newTopicInfo.PackageNames = oldTopicInfo.PackageNames;
        newTopicInfo.setAttention(oldTopicInfo.getAttention());
        newTopicInfo.Package2 = packageInfo.packageName;
        newTopicInfo.SportXBY = oldTopicInfo.SportXBY;
        newTopicInfo.SportYGJ = oldTopicInfo.SportYGJ;
        newTopicInfo.isShield = oldTopicInfo.isShield;
        newTopicInfo.isVip = oldTopicInfo.isVip;

        return newTopicInfo;
    }

    /**
     * 保存挂机游戏
     */
    public void saveAutoPlayGames(List<LevelingGameInfo> list) {
        // Replaces the whole stored auto-play list with the given one.
        SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                "autoPlayGamesListFile", "autoPlayGamesListNode", list);
    }

    public List<LevelingGameInfo> getAutoPlayGames() {
        String result = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(),
                "autoPlayGamesListFile", "autoPlayGamesListNode", "");
        List<LevelingGameInfo> levelingGameInfoList = null;
        // Returns null, not an empty list, when nothing has been saved.
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            levelingGameInfoList = SharepreferenceUtil.jsonToList(result);
        }

        return sortLevelingGames(levelingGameInfoList);
    }

    /**
     * Moves the entries for installed games to the front, with the most recently updated first.
     * Example: installed A (time 1) and B (time 5) that are in the list give [B, A, ...rest];
     * entries not installed stay after them in their old order.
     */
    private List<LevelingGameInfo> sortLevelingGames(List<LevelingGameInfo> list) {
        List<PackageInfo> packageInfos = PackageUtil.getUserApp(BaseApplication.getInstance());
        Collections.sort(packageInfos, new Comparator<PackageInfo>() {
            @Override
            public int compare(PackageInfo p1, PackageInfo p2) {
                return p1.lastUpdateTime > p2.lastUpdateTime ? 1 : (p1.lastUpdateTime < p2.lastUpdateTime ? -1 : 0);
            }
        });
        // A null list is returned unchanged.
        if (list != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(BaseApplication.getInstance().getPackageName()))
                    continue;
                LevelingGameInfo info = getLevelingGameInfo(list, packageInfo.packageName, packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
                if (info != null) {
                    // Remove and then add at index 0 moves the entry without duplicating it;
                    // because the apps are visited oldest first, the newest ends up first.
                    list.remove(info);
                    list.add(0, info);
                }
            }
        }
        return list;

    }

    /**
     * Unlike getTopicInfo, this needs exact equality for both the package name and the app label;
     * entries with empty PackageNames are skipped.
     */
    public LevelingGameInfo getLevelingGameInfo(List<LevelingGameInfo> list, String packageName, String appName) {
        if (list != null && list.size() > 0) {
            for (LevelingGameInfo info : list) {
                if (StringUtil.isEmpty(info.PackageNames))
                    continue;
                // Calls equals on AutoPlayGameName, so every entry checked here must have that
                // field set.
                if (info.PackageNames.equals(packageName) && info.AutoPlayGameName.equals(appName)) {
                    return info;
                }
            }
        }

        return null;
    }

    /**
     * Moves the game to the front and saves the list under the auto-play key on a pool thread, so
     * the list changes after this method returns.
     */
    public void topAutoPlayGame(final List<LevelingGameInfo> list, final LevelingGameInfo levelingGameInfo) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                if (list != null && list.size() > 0) {

                    // 置顶
                    list.remove(levelingGameInfo);
                    list.add(0, levelingGameInfo);

                    /**
                     * 存本地库
                     */
                    SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                            "autoPlayGamesListFile", "autoPlayGamesListNode", list);
                }
            }
        });
    }

    /**
     * Removes only the first entry whose PackageNames equals the package name exactly, and reports
     * whether one was removed.
     */
    public boolean removeLocalAppLeveling(String packageName, List<LevelingGameInfo> levelingGameInfoList) {
        int index = -1;
        int len = levelingGameInfoList.size();
        for (int i = 0; i < len; i++) {
            LevelingGameInfo info = levelingGameInfoList.get(i);
            if (info.PackageNames.equals(packageName)) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            levelingGameInfoList.remove(index);
            return true;
        }
        return false;
    }

    /**
     * Returns the list entry that matches the package's name and label exactly, or null.
     */
    public LevelingGameInfo addLocalAppLeveling(List<LevelingGameInfo> list, String packageName) {
        PackageInfo packageInfo = PackageUtil.getPackageInfo(BaseApplication.getInstance(), packageName);
        LevelingGameInfo info = getLevelingGameInfo(list, packageInfo.packageName, packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * Runs on a pool thread: appends the topic to the stored hidden list, then takes out of the
     * stored matched list the entries with the same topic ID and a non-empty Package2 equal to the
     * topic's own.
     */
    public void addHideTopicInfo(final TopicInfo topicInfo) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                //隐藏列表获取；
                List<TopicInfo>hideInfos = TopicManager.this.getMatchingLocalGameFromSahreForHide();
                if (hideInfos == null) {
                    hideInfos = new ArrayList<TopicInfo>();
                }
                // Appends without checking for an entry that is already there.
                hideInfos.add(topicInfo);

                saveHideInfosToShare(hideInfos);

                //匹配列表获取;
                List<TopicInfo> matchInfos = TopicManager.this.getMatchingLocalGameFromShare();
                if (matchInfos == null) {
                    matchInfos = new ArrayList<TopicInfo>();
                }
                // The iterator's remove is used so entries can be deleted while the list is being
                // walked.
                for (Iterator<TopicInfo>iterator = matchInfos.iterator();iterator.hasNext();) {
                    TopicInfo info = iterator.next();
                    if (info.getTopicID() == topicInfo.getTopicID()
                            && !TextUtils.isEmpty(info.Package2) && info.Package2.equals(topicInfo.Package2)) {
                        iterator.remove();
                    }
                }
                saveMatchInfosToShare(matchInfos);
            }
        });
    }

    /**
     * The reverse of addHideTopicInfo: it removes the entries with the same topic ID and Package2
     * from the hidden list, then moves the topic to the end of the matched list.
     */
    public void removeHideTipicInfo(final TopicInfo topicInfo) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                //隐藏列表获取；
                List<TopicInfo>hideInfos = TopicManager.this.getMatchingLocalGameFromSahreForHide();
                if (hideInfos != null
                        && hideInfos.size() > 0) {
                    for (Iterator<TopicInfo>iterator = hideInfos.iterator();
                         iterator.hasNext();) {
                        TopicInfo info = iterator.next();
                        if (info.getTopicID() == topicInfo.getTopicID()
                                && !TextUtils.isEmpty(info.Package2)
                                && info.Package2.equals(topicInfo.Package2)) {
                            iterator.remove();
                        }

                    }
                    saveHideInfosToShare(hideInfos);
                }


                //匹配列表获取;
                List<TopicInfo> matchInfos = TopicManager.this.getMatchingLocalGameFromShare();
                if (matchInfos == null) {
                    matchInfos = new ArrayList<TopicInfo>();
                }

                // Removing before appending leaves only one copy, by equals, in the matched list.
                if (matchInfos.contains(topicInfo)) {
                    matchInfos.remove(topicInfo);
                }

                matchInfos.add(topicInfo);
                saveMatchInfosToShare(matchInfos);
            }
        });
    }

    /**
     * Swaps two entries in the caller's list and saves the whole list as the matched list, on a
     * pool thread; indices out of range throw there, not to the caller.
     */
    public void swapMatchingLocalGame(final int from, final int to, final List<TopicInfo> topicInfos) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                Collections.swap(topicInfos, from, to);
                saveMatchInfosToShare(topicInfos);
            }
        });
    }

    /**
     * Returns a new empty list when nothing is stored; otherwise it returns whatever jsonToList
     * produces.
     */
    public List<TopicInfo> getMatchingLocalGameFromShare() {
        String topicStr = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(),
                "topicinfo_cache_file", "topicinfo_local_cache_node", "");
        return !topicStr.equals("") ? SharepreferenceUtil.jsonToList(topicStr) : new ArrayList<TopicInfo>();
    }

    /**
     * Reads the hidden list the same way; the typo in the name is part of the public method name
     * that callers use.
     */
    public List<TopicInfo> getMatchingLocalGameFromSahreForHide() {
        String topicStr = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(),
                "topicinfo_cache_file", "topicinfo_local_hide_cache_node", "");
        return !topicStr.equals("") ? SharepreferenceUtil.jsonToList(topicStr) : new ArrayList<TopicInfo>();
    }

    /**
     * Overwrites the whole stored hidden list; callers read it, change it and save it again.
     */
    public void saveHideInfosToShare(List<TopicInfo> hideInfos) {
        SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                "topicinfo_cache_file", "topicinfo_local_hide_cache_node", hideInfos);
    }

    public void saveMatchInfosToShare(List<TopicInfo> matchInfos) {
        SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
                "topicinfo_cache_file", "topicinfo_local_cache_node", matchInfos);
    }

    private class TopicComparator implements Comparator<TopicInfo> {

        @Override
        public int compare(TopicInfo lhs, TopicInfo rhs) {
            return lhs.getTime() < rhs.getTime() ? 1 : -1;
        }

    }

    private class TopicsComparator implements Comparator<TopicsInfo> {

        @Override
        public int compare(TopicsInfo lhs, TopicsInfo rhs) {
            return lhs.getTime() < rhs.getTime() ? 1 : -1;
        }

    }

    /**
     * Holder class whose static field is only built the first time getInstance reaches it.
     */
    private static class LazyHolder {
        private static final TopicManager INSTANCE = new TopicManager();
    }


}
