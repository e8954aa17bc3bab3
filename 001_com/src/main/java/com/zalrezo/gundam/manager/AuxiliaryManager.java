/*
 * Keeps a local table of script topics in step with the server's topic lists and the apps
 * installed on the device. filterLocalTopicinfo fetches the normal and collection lists in
 * parallel over signed GET requests. Each list is matched against installed packages, reconciled
 * with stored rows, written back to the table, then queried, sorted and posted as an event.
 * postUTopicInfos does the same for VIP topics through a callback helper. The unmatched server
 * lists, the normal result and the VIP result are shared fields; updateAuxiliaryList merges the
 * last two into one RefreshTopicEvent, and addLocalApp searches the first two later. Use the
 * instance from getInstance; filterLocalTopicinfo calls init itself when destory has cleared the
 * helpers.
 */
package com.zalrezo.gundam.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.tool.manager.ScriptModeManager;
import com.zalrezo.gundam.model.AllTopicInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.model.request.BaseUserRequestInfo;
import com.zalrezo.gundam.tools.db.dao.TopicInfoDao;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.rxcore.http.LoadApiServiceHelp;
import com.zalrezo.util.PackageUtil;
import com.google.gson.reflect.TypeToken;
import com.lbd.moduleva.core.util.VUiKit;

import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import org.jdeferred.DoneCallback;
import org.jdeferred.Promise;
import org.reactivestreams.Publisher;

public class AuxiliaryManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AuxiliaryManager manager;
    /**
     * Used in filterLocalTopicinfo only to produce the Sign and R query values. The requests go
     * through LoadApiServiceHelp, so the listener and parser given to these helpers in init never
     * see those responses.
     */
    private ActivityHttpHelper topicInfoHelper;
    private ActivityHttpHelper topicCollHelper;
    private IUIDataListener topicInfoUIListener;
    private IUIDataListener topicCollListener;
    private IAnalysisJson topicInfoJson;
    private IAnalysisJson topicCollJson;
    /**
     * Created on the first VIP load and then reused; destory does not clear it or its listener and
     * parser.
     */
    private ActivityHttpHelper utopicHelper;
    private IUIDataListener utopicUIListener;
    private IAnalysisJson utopicJson;
    /**
     * Holds the latest non-empty normal-topic response; matchLocalTopicInfo then calls removeAll
     * on it with the matched copies. The table rebuild inserts it, and addLocalApp searches it
     * when a package is added later.
     */
    private List<TopicInfo> mNoMatchTopicInfos = new ArrayList<TopicInfo>();
    /**
     * Same role as mNoMatchTopicInfos for the collection endpoint, filled from the collection
     * response and searched second by addLocalApp.
     */
    private List<TopicInfo> mNoMatchTopicColls = new ArrayList<TopicInfo>();
    /**
     * Sorted result of the last successful filterLocalTopicinfo run, read from the database after
     * the rebuild; updateAuxiliaryList puts it ahead of the VIP entries.
     */
    private List<TopicInfo> mNomalTopicInfos = new ArrayList<TopicInfo>();
    /**
     * Installed-app matches from the last successful VIP load, appended after the normal entries
     * in each posted event.
     */
    private List<TopicInfo> mVipTopicInfos = new ArrayList<TopicInfo>();
    /**
     * Guards the building and posting of the merged list in updateAuxiliaryList; the writes to the
     * two lists happen outside this lock.
     */
    private final Object lockObject = new Object();
    /**
     * True while a VIP request is outstanding, so a second postUTopicInfos call in that window
     * sends nothing. It is cleared by the error callback, by a failed send, and in the success
     * path.
     */
    private boolean isVipLoaded;
    private boolean isNormalLoaded;

    private AuxiliaryManager() {

    }

    /**
     * Builds the listener and parser pairs for the two helpers. The listeners do nothing and the
     * parsers return null, because filterLocalTopicinfo reads its responses through its own Rx
     * chain and needs the helpers only for signing.
     */
    public void init() {
        topicInfoUIListener = new IUIDataListener() {

            @Override
            public void uiDataSuccess(Object data) {
            }

            @Override
            public void uiDataError(VolleyError error) {
            }
        };
        topicInfoJson = new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return null;
            }
        };
        topicCollListener = new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
            }

            @Override
            public void uiDataError(VolleyError error) {

            }
        };
        topicCollJson = new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return null;
            }
        };
        topicInfoHelper = new ActivityHttpHelper(topicInfoUIListener, topicInfoJson);
        topicCollHelper = new ActivityHttpHelper(topicCollListener, topicCollJson);
    }

    /**
     * <b>过滤出本地App相关信息</b></br>
     */
    public void filterLocalTopicinfo() throws Exception {
        // Rebuilds the helpers after destory has nulled them; without them the signing on the next
        // lines would throw.
        if (topicInfoHelper == null || topicCollHelper == null) {
            init();
        }
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        // The same base query string is appended to both endpoints, and each URL is signed
        // separately below.
        String prames = baseRequestInfo.toPrames();
        String mGetAllTopicApi = "http://app.topics.example/api/GetAllTopic?" + prames;
        String mGetTopicCollectionApi = "http://app.topics.example/api/GetTopicCollection?" + prames;
        // The value of getA over the complete unsigned URL, query included, is appended as Sign,
        // followed by the helper's R field.
        String signedAllTopicUrl = mGetAllTopicApi + "&Sign=" + topicInfoHelper.getA(mGetAllTopicApi) + "&R=" + topicInfoHelper.R;
        String signedTopicCollectionUrl = mGetTopicCollectionApi + "&Sign=" + topicCollHelper.getA(mGetTopicCollectionApi) + "&R=" + topicCollHelper.R;

        // An empty payload maps to an empty list. A body that cannot be read or parsed is an error,
        // so the zip below fails and no stored row is deleted.
        Flowable<List<TopicInfo>> topicInfoFlowable = LoadApiServiceHelp.loadApiService("http://app.topics.example").executeGet(signedAllTopicUrl).compose(new FlowableTransformer<ResponseBody, List<TopicInfo>>() {
            @Override
            public Publisher<List<TopicInfo>> apply(Flowable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, List<TopicInfo>>() {
                    @Override
                    public List<TopicInfo> apply(ResponseBody response) {
                        List<TopicInfo> topicInfos = new ArrayList<>();
                        try {
                            String result;
                            // Try-with-resources closes the buffered source after the whole body
                            // has been read as UTF-8 text.
                            try (BufferedSource bufferedSource = Okio.buffer(response.source())) {
                                result = bufferedSource.readUtf8();
                            }
                            // dataSwitch parses the text into a ResultWrapper through the
                            // TypeToken; if it returns null, control falls through to the throw
                            // after the catch block.
                            ResultWrapper<AllTopicInfo> wrapper = (ResultWrapper<AllTopicInfo>) HttpUtil.dataSwitch(result, new TypeToken<ResultWrapper<AllTopicInfo>>() {
                            });
                            if (wrapper != null) {
                                AllTopicInfo allTopicInfo = wrapper.getData();
                                // On this early return, mNoMatchTopicInfos keeps the entries of
                                // the previous response, because the clear below is skipped.
                                if (allTopicInfo == null ||
                                        allTopicInfo.getRdata() == null ||
                                        allTopicInfo.getRdata().isEmpty() ||
                                        allTopicInfo.getRdata() == null) {
                                    return topicInfos;
                                }
                                // Entries are replaced by those of this response; addLocalApp
                                // later searches this list.
                                mNoMatchTopicInfos.clear();
                                mNoMatchTopicInfos.addAll(allTopicInfo.getRdata());
                                CLog.i(AuxiliaryManager.class.getSimpleName(), "topicInfoFlowable");
                                // Only entries that match an installed app come back from
                                // matchLocalTopicInfo, and that method also runs removeAll on
                                // mNoMatchTopicInfos with the matched copies.
                                return AuxiliaryManager.this.matchLocalTopicInfo(BaseApplication.getInstance(), mNoMatchTopicInfos);
                            }
                        } catch (Exception e) {
                            // Rethrowing from the map stage turns the failure into onError, so it
                            // reaches the error consumer of the zip subscription below.
                            throw new IllegalStateException("unreadable topic response", e);
                        }
                        // Reached only when dataSwitch produced a null wrapper.
                        throw new IllegalStateException("unreadable topic response");
                    }
                });
            }
        }).compose(new FlowableTransformer<List<TopicInfo>, List<TopicInfo>>() {
            @Override
            public Publisher<List<TopicInfo>> apply(Flowable<List<TopicInfo>> upstream) {
                return upstream.map(new Function<List<TopicInfo>, List<TopicInfo>>() {
                    @Override
                    public List<TopicInfo> apply(List<TopicInfo> matchedInfos) throws Exception {
                        //1:普通脚本数据
                        matchedInfos = matchSqliteData(1, matchedInfos);
                        return matchedInfos;
                    }
                });
            }
        });
        // Same two-stage pipeline as above for the collection endpoint: it replaces
        // mNoMatchTopicColls and reconciles with stored rows of type 2.
        Flowable<List<TopicInfo>> topicCollFlowable = LoadApiServiceHelp.loadApiService("http://app.topics.example").executeGet(signedTopicCollectionUrl).compose(new FlowableTransformer<ResponseBody, List<TopicInfo>>() {
            @Override
            public Publisher<List<TopicInfo>> apply(Flowable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, List<TopicInfo>>() {
                    @Override
                    public List<TopicInfo> apply(ResponseBody response) {
                        List<TopicInfo> topicInfos = new ArrayList<>();
                        try {
                            String result;
                            try (BufferedSource bufferedSource = Okio.buffer(response.source())) {
                                result = bufferedSource.readUtf8();
                            }
                            ResultWrapper<AllTopicInfo> allTopicCollWrapper = (ResultWrapper<AllTopicInfo>) HttpUtil.dataSwitch(result, new TypeToken<ResultWrapper<AllTopicInfo>>() {
                            });
                            if (allTopicCollWrapper != null) {
                                AllTopicInfo allTopicInfo = allTopicCollWrapper.getData();
                                if (allTopicInfo == null ||
                                        allTopicInfo.getRdata() == null ||
                                        allTopicInfo.getRdata().isEmpty() ||
                                        allTopicInfo.getRdata() == null) {
                                    return topicInfos;
                                }
                                // Replaced with the entries of this response before matching, as
                                // for the normal list; an empty response skips this and keeps the
                                // old entries.
                                mNoMatchTopicColls.clear();
                                mNoMatchTopicColls.addAll(allTopicInfo.getRdata());
                                return AuxiliaryManager.this.matchLocalTopicInfo(BaseApplication.getInstance(), mNoMatchTopicColls);
                            }
                        } catch (Exception e) {
                            throw new IllegalStateException("unreadable topic response", e);
                        }
                        throw new IllegalStateException("unreadable topic response");
                    }
                });
            }
        }).compose(new FlowableTransformer<List<TopicInfo>, List<TopicInfo>>() {
            @Override
            public Publisher<List<TopicInfo>> apply(Flowable<List<TopicInfo>> upstream) {
                return upstream.map(new Function<List<TopicInfo>, List<TopicInfo>>() {
                    @Override
                    public List<TopicInfo> apply(List<TopicInfo> matchedInfos) throws Exception {
                        //2:合集脚本数据
                        matchedInfos = matchSqliteData(2, matchedInfos);
                        return matchedInfos;
                    }
                });
            }
        });

        // zip pairs one list from each request before the combiner runs; if either stream errors,
        // the combiner never runs and nothing is inserted.
        Flowable.zip(topicInfoFlowable, topicCollFlowable, new BiFunction<List<TopicInfo>, List<TopicInfo>, List<TopicInfo>>() {
            @Override
            public List<TopicInfo> apply(List<TopicInfo> topicInfos, List<TopicInfo> topicInfos2) throws Exception {
                // RxJava 2 map stages cannot emit null, so both arguments are non-null lists here
                // even though they are checked below.
                CLog.i(AuxiliaryManager.class.getSimpleName(), "匹配后数据大小:" + topicInfos.size() + "," + topicInfos2.size());
                List<TopicInfo> list = new ArrayList<>();
                if (topicInfos != null) {
                    list.addAll(topicInfos);
                }
                if (topicInfos2 != null && !topicInfos2.isEmpty()) {
                    list.addAll(topicInfos2);
                }
                // The table is rebuilt in full: every row goes, then the unmatched collections,
                // the unmatched normal topics and the matched entries of both types are inserted
                // in that order.
                TopicInfoDao.getInstance().deleteAll();
                //合集脚本+普通脚本+本地匹配脚本
                TopicInfoDao.getInstance().batchInsert(mNoMatchTopicColls);
                TopicInfoDao.getInstance().batchInsert(mNoMatchTopicInfos);
                TopicInfoDao.getInstance().batchInsert(list);
                // The value passed on is a fresh query of the rebuilt table, filtered by the
                // current script mode and sorted, not the merged list built above.
                return AuxiliaryManager.this.queryLocalMatchTopicForModel();
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TopicInfo>>() {
            @Override
            public void accept(List<TopicInfo> topicInfos) throws Exception {
                CLog.i(AuxiliaryManager.class.getSimpleName(), "匹配结束 - 1:" + topicInfos.size());
                // Replaced on each successful run before the merged event is posted.
                mNomalTopicInfos.clear();
                mNomalTopicInfos.addAll(topicInfos);
                updateAuxiliaryList();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged; mNomalTopicInfos keeps its previous contents and no
                // event is posted.
                CLog.i(AuxiliaryManager.class.getSimpleName(), "抛出错误点:" + throwable.getMessage());
            }
        });
    }

    public void postUTopicInfos() {
        // Only when isVip() returns 1 is a request sent; otherwise mVipTopicInfos keeps whatever
        // it held.
        if (LoginManager.getInstance().isVip() == 1) {
            if (!isVipLoaded) {
                isVipLoaded = true;
                // The listener and parser are created once and captured by utopicHelper; later
                // calls reuse them.
                if (utopicHelper == null) {
                    utopicUIListener = new IUIDataListener() {
                        @Override
                        public void uiDataSuccess(Object data) {
                            isVipLoaded = false;
                            // data is what utopicJson returned. The list is processed only when
                            // the wrapper's code is 1 and its data and rdata are non-null; in
                            // every other case nothing changes.
                            ResultWrapper<AllTopicInfo> allTopicInfoWrapper = (ResultWrapper) data;
                            if (allTopicInfoWrapper != null && allTopicInfoWrapper.getCode() == 1) {
                                if (allTopicInfoWrapper.getData() != null) {
                                    AllTopicInfo allTopicInfo = allTopicInfoWrapper.getData();
                                    if (allTopicInfo.getRdata() != null) {
                                        VUiKit.defer().when(new Callable<List<TopicInfo>>() {
                                            @Override
                                            public List<TopicInfo> call() throws Exception {
                                                // Every VIP topic is flagged with isVipType 1, and
                                                // the stored rows carrying that flag are replaced by
                                                // this response before matching.
                                                for (TopicInfo topicInfo : allTopicInfo.getRdata()) {
                                                    topicInfo.isVipType = 1;
                                                }
                                                TopicInfoDao.getInstance().deleteSingleCondition("isVipType","1");
                                                TopicInfoDao.getInstance().batchInsert(allTopicInfo.getRdata());
                                                // Runs inside the deferred Callable; only the
                                                // entries that match installed apps reach the done
                                                // callback.
                                                return AuxiliaryManager.this.matchLocalTopicInfo(BaseApplication.getInstance(), allTopicInfo.getRdata());
                                            }
                                        }).done(new DoneCallback<List<TopicInfo>>() {
                                            @Override
                                            public void onDone(List<TopicInfo> result) {
                                                    // The VIP list is replaced with the new matches,
                                                    // then merged with the normal list and posted.
                                                    mVipTopicInfos.clear();
                                                    mVipTopicInfos.addAll(result);
                                                    updateAuxiliaryList();
                                            }
                                        });
                                        isVipLoaded = false;
                                    }
                                }
                            }
                        }

                        @Override
                        public void uiDataError(VolleyError error) {
                            isVipLoaded = false;
                        }
                    };
                    utopicJson = new IAnalysisJson() {
                        @Override
                        public Object getData(String json) {
                            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<AllTopicInfo>>() {
                            });
                        }
                    };

                    utopicHelper = new ActivityHttpHelper(utopicUIListener, utopicJson);
                }

                try {
                    BaseUserRequestInfo baseUserRequestInfo = new BaseUserRequestInfo();
                    // The request carries the logged-in user's uid; the parsed response arrives in
                    // utopicUIListener.
                    baseUserRequestInfo.setUserID(LoginManager.getInstance().getUid());
                    String prames = baseUserRequestInfo.toPrames();
                    String mGetAllTopicApi = "http://app.topics.example/api/GetUTopics?" + prames;
                    utopicHelper.sendGetRequest(null, mGetAllTopicApi, MyValues.getInstance().TIME_OUT);
                } catch (Exception e) {
                    // An exception while building or sending the request clears the flag, so a
                    // later call can try again.
                    isVipLoaded = false;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts a new list holding the normal entries first and then the VIP entries. Because the list
     * is new, clearing the fields later does not change what subscribers already received.
     */
    public void updateAuxiliaryList() {
        synchronized (lockObject) {
            if (mNomalTopicInfos != null) {
                mNomalTopicInfos.size();
            }
            List<TopicInfo> massTopicInfos = new ArrayList<>();
            massTopicInfos.addAll(mNomalTopicInfos);
            massTopicInfos.addAll(mVipTopicInfos);
            VipEvent.RefreshTopicEvent event = new VipEvent.RefreshTopicEvent(massTopicInfos);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Reconciles fresh matches of one type with the stored rows of that type. A stored row whose
     * Package2 equals that of a fresh entry hands its id and user fields to that entry; stored
     * rows without such an entry are deleted. Example: stored A and B against fresh A and C gives
     * fresh A with A's id, deletes B, and leaves C without a stored id.
     */
    private List<TopicInfo> matchSqliteData(int matchType, List<TopicInfo> matchedInfos) {
        // When nothing of this type is stored, the fresh list is returned unchanged and nothing is
        // deleted.
        List<TopicInfo> sqliteInfos = TopicInfoDao.getInstance().queryForMatch(matchType);
        if (sqliteInfos != null && !sqliteInfos.isEmpty()) {
            // An empty fresh list, which is what an empty response produces, deletes every stored
            // row of this type.
            if (matchedInfos.isEmpty()) {//如果为空，全部删除
                List<Long> deleteItems = new ArrayList<>();
                for (TopicInfo topicInfo : sqliteInfos) {
                    deleteItems.add(topicInfo.id);
                }
                TopicInfoDao.getInstance().batchDelete(deleteItems);
                return matchedInfos;
            }
            for (TopicInfo info : sqliteInfos) {
                boolean isDelete = true;
                for (TopicInfo newInfo : matchedInfos) {
                    // Matching uses exact Package2 equality plus the requested type. info.Package2
                    // is dereferenced, so stored rows are expected to have a package.
                    if (info.Package2.equals(newInfo.Package2) && info.MatchType == matchType) {
                        setTopicInfoForOld(newInfo, info);
                        isDelete = false;
                        break;
                    }
                }
                if (isDelete) {
                    TopicInfoDao.getInstance().deleteById(info.id);
                }
            }
        }
        return matchedInfos;
    }

    /**
     * <b>匹配本地包信息(版本、名称等)</b><br>
     */
    private List<TopicInfo> matchLocalTopicInfo(Context context, List<TopicInfo> topicInfos) {
        // Each installed user app except this one is looked up in topicInfos. The first topic
        // whose package and name patterns both fit yields a copy filled with the app's package,
        // label, version name and last update time.
        List<PackageInfo> localPacks = PackageUtil.getUserApp(context);
        //匹配后的数据
        List<TopicInfo> matchedInfos = new ArrayList<>();
        //待匹配数据为空点时候不执行
        if (topicInfos != null) {
            for (PackageInfo packageInfo : localPacks) {
                //如果是自身app跳过
                if (packageInfo.packageName.equals(BaseApplication.getInstance().getPackageName())) {
                    continue;
                }
                // The label is loaded through the package manager for matching, and loaded again
                // below to be stored.
                TopicInfo topicInfo = getTopicInfo(topicInfos, packageInfo.packageName, packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
                if (topicInfo != null) {
                    //匹配成功
                    topicInfo.Package2 = packageInfo.packageName;
                    topicInfo.localAppName = packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString();
                    topicInfo.localVersionName = packageInfo.versionName;
                    CLog.i(AuxiliaryManager.class.getSimpleName(), "matchJson:" + topicInfo.Package2 + "," + topicInfo.localAppName + ",localVersionName:" + topicInfo.localVersionName);
                    topicInfo.setTime(packageInfo.lastUpdateTime);
                    // sportModel becomes 2 when either SportXBY or SportYGJ is set, and 1
                    // otherwise.
                    if (topicInfo.SportXBY || topicInfo.SportYGJ) {
                        topicInfo.sportModel = 2;
                    } else {
                        topicInfo.sportModel = 1;
                    }
                    matchedInfos.add(topicInfo);
                }
            }
            // The matched entries are copies, so which originals removeAll drops depends on how
            // TopicInfo defines equals.
            topicInfos.removeAll(matchedInfos);
        }
        return matchedInfos;
    }

    /**
     * Copies the stored row's id, hidden flag, package, label, sportModel and pin time onto the
     * fresh entry; the stored version name replaces the fresh one only when it is non-empty.
     */
    private void setTopicInfoForOld(TopicInfo topicInfo, TopicInfo info) {
        topicInfo.id = info.id;
        topicInfo.isHidden = info.isHidden;
        topicInfo.Package2 = info.Package2;
        topicInfo.localAppName = info.localAppName;
        topicInfo.sportModel = info.sportModel;
        topicInfo.isTop = info.isTop;
        if (!TextUtils.isEmpty(info.localVersionName)) {
            topicInfo.localVersionName = info.localVersionName;
        }
    }

    /**
     * Returns the first topic for which some '|'-separated piece of PackageNames is a substring of
     * localPack and some piece of getPackage() is a substring of localName. Example: PackageNames
     * "com.foo|com.bar" with names "Foo" matches package "com.bar.game" labelled "Foo Online".
     * Topics missing either list are skipped; a null list or no match gives null.
     */
    private TopicInfo getTopicInfo(List<TopicInfo> topicInfos, String localPack, String localName) {
        if (topicInfos != null) {
            for (TopicInfo topicInfo : topicInfos) {
                //如果包名或者本地名称 其中之一为空跳过
                if (TextUtils.isEmpty(topicInfo.PackageNames) || TextUtils.isEmpty(topicInfo.getPackage())) {
                    continue;
                }
                //如果有多个包名，继续分割去匹配
                String[] packNames = topicInfo.PackageNames.split("\\|");
                for (String temp : packNames) {
                    //判断是否包含包名
                    if (localPack.contains(temp)) {
                        //满足包名后匹配应用名称
                        String[] localNames = topicInfo.getPackage().split("\\|");
                        for (String temp2 : localNames) {
                            //判断是否包含本地名称
                            if (localName.contains(temp2)) {
                                //匹配成功
                                TopicInfo copyTip = null;
                                // The caller edits the returned object; if cloning throws, the
                                // original entry is returned and receives those edits.
                                try {
                                    copyTip = topicInfo.clone();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    copyTip = topicInfo;
                                }
                                return copyTip;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * <b>根据用户选择的模式匹配对应类别的列表</b>
     */
    public List<TopicInfo> queryLocalMatchTopicForModel() {
        List<TopicInfo> matchTopicInfos = new ArrayList<>();
        // Mode 1 passes the column name ScriptCount to queryLocalTopic, and every other mode
        // passes VaScriptCount.
        int scriptModel = ScriptModeManager.getInstance().getmScriptModel();
        if (scriptModel == 1) {
            matchTopicInfos.addAll(TopicInfoDao.getInstance().queryLocalTopic(scriptModel, "ScriptCount"));
        } else {
            matchTopicInfos.addAll(TopicInfoDao.getInstance().queryLocalTopic(scriptModel, "VaScriptCount"));
        }
        //对匹配到的进行优先级排序
        Collections.sort(matchTopicInfos, new Comparator<TopicInfo>() {
            @Override
            public int compare(TopicInfo t1, TopicInfo t2) {
                // Pinned entries (isTop non-zero) come first, with larger isTop first;
                // topTopicInfo stores the current time there, so the latest pin leads. Unpinned
                // entries follow in descending ShowOrder. Example: isTop 0, 200 and 100 sorts as
                // 200, 100, then the unpinned entry.
                if (t1.isTop != 0 && t2.isTop != 0) {
                    if (t1.isTop > t2.isTop) {
                        return -1;
                    } else if (t1.isTop < t2.isTop) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else if (t1.isTop != 0) {
                    return -1;
                } else if (t2.isTop != 0) {
                    return 1;
                } else {
                    if (t1.ShowOrder > t2.ShowOrder) {
                        return -1;
                    } else if (t1.ShowOrder < t2.ShowOrder) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }
        });
        return matchTopicInfos;
    }

    /**
     * Removes from the caller's list every entry whose trimmed Package2 equals packageName and
     * deletes the stored rows with that Package2, inside the VUiKit deferred. It resolves true if
     * anything was removed. The list is changed in place, so it must support Iterator.remove, and
     * every Package2 in it must be non-null.
     */
    public Promise<Boolean, Throwable, Void> removeLocalApp(final String packageName, final List<TopicInfo> allTopicInfos) {
        return VUiKit.defer().when(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean isDelete = false;
                Iterator<TopicInfo> iterator = allTopicInfos.iterator();
                while (iterator.hasNext()) {
                    TopicInfo topicInfo = iterator.next();
                    if (topicInfo.Package2.trim().equals(packageName)) {
                        iterator.remove();
                        //清除所有包含指定包名的选项
                        TopicInfoDao.getInstance().deleteSingleCondition("Package2", packageName);
                        isDelete = true;
                    }
                }
                return isDelete;
            }
        });
    }

    /**
     * <b>添加本地APP</b>
     */
    public Promise<List<TopicInfo>, Throwable, Void> addLocalApp(final String packageName) {
        final AuxiliaryManager manager = this;
        // Looks the package up in the unmatched normal list and then in the unmatched collection
        // list. A match is written only over an existing row with the same TopicID, whose id it
        // takes, and only then is it added to the result; a match with no stored row is left out.
        return VUiKit.defer().when(() -> {
            List<TopicInfo> result = new ArrayList<>();
            // packageInfo is used without a null check, so the package is expected to be installed
            // when this runs.
            PackageInfo packageInfo = PackageUtil.getPackageInfo(BaseApplication.getInstance(), packageName);
            //先查普通
            TopicInfo matchTopicInfo = manager.getTopicInfo(mNoMatchTopicInfos, packageInfo.packageName, packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
            if (matchTopicInfo != null) {
                // getTopicInfo returns a copy, or the original if cloning failed, and this copy is
                // what gets written to the table.
                matchTopicInfo.Package2 = packageName;
                matchTopicInfo.localAppName = packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString();
                List<TopicInfo> topicInfos = TopicInfoDao.getInstance().queryForSingleCondition("TopicID", "" + matchTopicInfo.getTopicID());
                if (topicInfos != null && !topicInfos.isEmpty()) {
                    matchTopicInfo.id = topicInfos.get(0).id;
                    TopicInfoDao.getInstance().update(matchTopicInfo);
                    result.add(matchTopicInfo);
                }
            }
            //再查合集
            TopicInfo matchTopicInfo2 = manager.getTopicInfo(mNoMatchTopicColls, packageInfo.packageName, packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
            if (matchTopicInfo2 != null) {
                matchTopicInfo2.Package2 = packageName;
                matchTopicInfo2.localAppName = packageInfo.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString();
                List<TopicInfo> topicInfos2 = TopicInfoDao.getInstance().queryForSingleCondition("TopicID", "" + matchTopicInfo2.getTopicID());
                if (topicInfos2 != null && !topicInfos2.isEmpty()) {
                    matchTopicInfo2.id = topicInfos2.get(0).id;
                    TopicInfoDao.getInstance().update(matchTopicInfo2);
                    result.add(matchTopicInfo2);
                }
            }
            return result;
        });
    }

    /**
     * <b>置顶某条脚本信息</b><br>
     */
    public void topTopicInfo(TopicInfo topicInfo) {
        // Stores the current time as the pin value so that the sort in
        // queryLocalMatchTopicForModel puts later pins ahead; the row is updated by its id.
        topicInfo.isTop = System.currentTimeMillis();
        TopicInfoDao.getInstance().updateTopicForString("isTop", "" + topicInfo.isTop, "id", "" + topicInfo.id);
    }

    /**
     * <b>条件更新数据</b>
     */
    public void updateSingleCondition(String updateName, String updateValue, String basedName, String basedValue) {
        // Passes the four arguments to updateTopicForString, the same call topTopicInfo and
        // updateAttention use, and logs the int it returns.
        int count = TopicInfoDao.getInstance().updateTopicForString(updateName, updateValue, basedName, basedValue);
        CLog.i(AuxiliaryManager.class.getSimpleName(), "更新条数：" + count);
    }

    /**
     * <b>根据脚本编号获取实体</b></br>
     */
    public TopicInfo getTopicForId(long topicId) {
        // Returns the first stored row with this TopicID, or null when none exists; any further
        // rows with that TopicID are ignored.
        List<TopicInfo> list = TopicInfoDao.getInstance().queryForSingleCondition("TopicID", topicId + "");
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * <b>根据本地包名获取脚本信息</b></br>
     */
    public TopicInfo getTopicForLocalPackage(String packageName) {
        // Returns the first row from queryTopicForPackageMatch with argument 1, or null when the
        // query yields nothing.
        List<TopicInfo> list = TopicInfoDao.getInstance().queryTopicForPackageMatch(packageName, 1);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public void updateAttention(final TopicInfo topicInfo) {
        // The update runs inside the VUiKit deferred, and the promise is not returned, so the
        // caller cannot tell whether the update succeeded.
        VUiKit.defer().when(new Runnable() {
            @Override
            public void run() {
                TopicInfoDao.getInstance().updateTopicForString("Attention", "" + topicInfo.getAttention(),
                        "TopicID", "" + topicInfo.getTopicID());
            }
        });
    }

    /**
     * <b>获取已经安装的游戏TOPIC－ID列表</b><br>
     */
    public List<Long> getMyGameOfTopicIDarray() {
        List<Long> IDarray = new ArrayList<>();
        // Collects the TopicIDs of the stored type-1 rows in query order; an empty or null result
        // gives an empty list, never null.
        List<TopicInfo> topicInfos = TopicInfoDao.getInstance().queryForMatch(1);
        if (topicInfos == null || topicInfos.isEmpty()) {
            return IDarray;
        }

        for (TopicInfo info : topicInfos) {
            IDarray.add(info.getTopicID());
        }
        return IDarray;
    }

    /**
     * <b>根据输入临时构造的单个TopicInfo去匹配本地数据</b><br>
     */
    public TopicInfo matchSingleTopicInfoForLocal(TopicInfo topicInfoInput) {
        // Without both pattern lists nothing can match, so null is returned before any query.
        if (TextUtils.isEmpty(topicInfoInput.PackageNames) || TextUtils.isEmpty(topicInfoInput.getPackage())) {
            return null;
        }

        // The reverse of getTopicInfo: the patterns come from the input and are tested against
        // each stored type-1 row's Package2 and localAppName, which must be non-null. The input
        // object itself is filled in and returned, not a copy.
        List<TopicInfo> totalTopicInfos = TopicInfoDao.getInstance().queryForMatch(1);
        for (TopicInfo localTopicinfo : totalTopicInfos) {
            String localPack = localTopicinfo.Package2;
            String localAppName = localTopicinfo.localAppName;
            //如果有多个包名，继续分割去匹配
            String[] packNames = topicInfoInput.PackageNames.split("\\|");
            for (String temp : packNames) {
                //判断是否包含包名
                if (localPack.contains(temp)) {
                    //满足包名后匹配应用名称
                    String[] localNames = topicInfoInput.getPackage().split("\\|");
                    for (String temp2 : localNames) {
                        //判断是否包含本地名称
                        if (localAppName.contains(temp2)) {
                            topicInfoInput.Package2 = localTopicinfo.Package2;
                            topicInfoInput.localAppName = localTopicinfo.localAppName;
                            return topicInfoInput;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears the normal-list helpers and both flags, so the next filterLocalTopicinfo call
     * rebuilds them through init; utopicHelper and the cached lists are kept.
     */
    public void destory() {
        topicInfoHelper = null;
        topicCollHelper = null;
        topicInfoUIListener = null;
        topicCollListener = null;
        topicInfoJson = null;
        topicCollJson = null;
        isVipLoaded = false;
        isNormalLoaded = false;
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads from both constructing one.
     */
    public static AuxiliaryManager getInstance() {
        if (manager == null) {
            synchronized (AuxiliaryManager.class) {
                if (manager == null) {
                    manager = new AuxiliaryManager();
                }
            }
        }
        return manager;
    }
}
