/*
 * Matches installed apps against server-configured game entries on an IO thread and delivers the
 * matched apps to the given Observer on the main thread. Each entry lists package fragments and
 * name keywords separated by '|'; an app matches when its package contains one fragment and its
 * name contains one keyword. Matched entries are then removed from the caller's web list, the rest
 * are copied, given a sort letter and sorted back into that same list, and copies of the matched
 * entries are saved as JSON in shared preferences. The singleton holds no state, and the matching
 * methods are static.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.manager;

import android.text.TextUtils;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;
import com.zalrezo.gundam.fengwo.pxkj.core.models.AppInfo;
import com.zalrezo.gundam.model.CharacterParser;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.rxcore.http.JsonUtil;
import com.zalrezo.util.SharepreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 游戏匹配模版
 */
public class PXKJGameMatchManager {
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile PXKJGameMatchManager manager;


    //获取单例模式
    private PXKJGameMatchManager() {
    }

    public static PXKJGameMatchManager getInstance() {
        if (manager == null) {
            synchronized (PXKJGameMatchManager.class) {
                if (manager == null) {
                    manager = new PXKJGameMatchManager();
                }
            }
        }
        return manager;
    }

    /**
     * 执行初始化
     */
    public void init() {

    }

    /**
     * 执行退出
     */
    public void destory() {

    }


    /**
     * 匹配的游戏是在本地安装的存入缓存  并且清除WEB数据，已完成数据过滤
     */
    public static void gameMatchLocalRecentGameMethod(Observer observer, List<GameInfo> webGame, List<AppInfo> gameList) {
        // The matched list is emitted once through onNext; any exception thrown here, including
        // CloneNotSupportedException, reaches observer.onError instead.
        Observable.create((ObservableOnSubscribe<List<AppInfo>>) (e) -> {
            List<AppInfo> matchedApps = new ArrayList<>();
            matchedApps.addAll(getLocalMatchGames(webGame, gameList));
            e.onNext(matchedApps);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 过滤排除本地存在的游戏
     * <p/>
     * 开始匹配包名和名称数据
     *
     * @return 返回匹配到游戏数据集合
     */
    private static List<AppInfo> getLocalMatchGames(List<GameInfo> webGame, List<AppInfo> gameList) throws CloneNotSupportedException {
        // mySubGames collects the matched local AppInfo objects returned to the caller, while
        // jsonGameInfos collects clones of the matching web entries for the cache.
        List<AppInfo> mySubGames = new ArrayList<>();
        List<GameInfo> jsonGameInfos = new ArrayList<>();
        int webSize = webGame.size();
        int localSize = 0;

        // A null or empty gameList leaves localSize at 0, so nothing matches and no web entry is
        // removed, but the web list is still sorted and the cache still overwritten.
        if (gameList != null && !gameList.isEmpty()) {
            localSize = gameList.size();
        }

        //遍历本地应用，与web端配置游戏匹配
        for (int pos = 0; pos < localSize; pos++) {
            AppInfo info = gameList.get(pos);
            String name = info.name.toString();
            String packageName = info.packageName;
            boolean isMatch = false;
            //遍历web端配置
            for (int c = 0; c < webSize; c++) {
                GameInfo gameInfo = webGame.get(c);
                // Entries without a match key or a package list can never match and are skipped in
                // both passes.
                if(TextUtils.isEmpty(gameInfo.MatchKey)||TextUtils.isEmpty(gameInfo.Package)){
                    isMatch=false;
                    continue;
                }

                // For example, a Package of "com.a|com.b" splits into two fragments; a local
                // package "com.b.game" contains the second one, and only then are the name
                // keywords checked.
                String[] nameArray = gameInfo.MatchKey.split("\\|");
                String[] packArray = gameInfo.Package.split("\\|");

                //检查包名
                if (packArray.length != 0) {
                    for (String s : packArray) {
                        if (packageName.contains(s)) {
                            //检查名称
                            if (nameArray.length != 0) {
                                for (String string : nameArray) {
                                    if (string != null && name.contains(string)) {
                                        // The entry is stamped with the local name and package
                                        // before it is cloned, so the cached clone carries them
                                        // too.
                                        gameInfo.localGameName = name;
                                        gameInfo.localGamePackage = packageName;
                                        jsonGameInfos.add((GameInfo) gameInfo.clone());
                                        info.setGameInfo(gameInfo);
                                        info.isLocalInstall = true;
                                        mySubGames.add(info);
                                        isMatch = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Once one keyword matches, the fragment loop and the web loop both stop,
                        // so each local app is matched to at most the first qualifying web entry
                        // and added only once.
                        if (isMatch) {
                            break;
                        }
                    }
                }
                if (isMatch) {
                    break;
                }
            }
        }

        //遍历web端配置游戏,与本地匹配游戏数据对比，过滤掉本地已经匹配到的游戏列表
        webLoop:
        for (Iterator it = webGame.iterator(); it.hasNext(); ) {
            // The second pass removes, through the iterator, every web entry whose rules match any
            // already matched app, so the caller's webGame list keeps only entries with no
            // matching local app.
            GameInfo gameInfo = (GameInfo) it.next();
            if(TextUtils.isEmpty(gameInfo.MatchKey)||TextUtils.isEmpty(gameInfo.Package)){
                continue;
            }
            String[] nameArray = gameInfo.MatchKey.split("\\|");
            String[] packArray = gameInfo.Package.split("\\|");
            for (AppInfo info : mySubGames) {
                String name = info.name.toString();
                String packageName = info.packageName;
                //检查包名
                if (packArray.length != 0) {
                    for (String s : packArray) {
                        if (packageName.contains(s)) {
                            //检查名称
                            if (nameArray.length != 0) {
                                for (String string : nameArray) {
                                    if (string != null && name.contains(string)) {
                                        CLog.i(PXKJGameMatchManager.class.getSimpleName(), "匹配到：" + name + ":" + packageName);
                                        // continue webLoop moves on to the next web entry right
                                        // after removal, so remove is called at most once per
                                        // entry.
                                        it.remove();
                                        continue webLoop;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //按首字母排序web端配置游戏
        List<GameInfo> sourceDateList = fillList(webGame);
        // Sorting works on clones that carry a letter; the caller's list is then cleared and
        // refilled, so the same list object ends up holding the sorted copies.
        Collections.sort(sourceDateList, new PinyinComparator());
        webGame.clear();
        webGame.addAll(sourceDateList);

        //缓存到本地当前本地安装的游戏列表
        SharepreferenceUtil.putSharePreStr(BaseApplication.getInstance(), "common_shared_file", "node_local_appdata", JsonUtil.class2Data(jsonGameInfos));
        return mySubGames;
    }

    /**
     * 根据分类的首字母的Char ascii值进行排序
     */
    public static class PinyinComparator implements Comparator<GameInfo> {

        public int compare(GameInfo o1, GameInfo o2) {
            // Equal letters compare as 0; otherwise "@" sorts first and "#" last, and other
            // letters compare as strings, e.g. "B" vs "#" gives -1 and "#" vs "A" gives 1.
            if (o1.letter.equals(o2.letter)) {
                return 0;
            } else if (o1.letter.equals("@")
                    || o2.letter.equals("#")) {
                return -1;
            } else if (o1.letter.equals("#")
                    || o2.letter.equals("@")) {
                return 1;
            } else {
                return o1.letter.compareTo(o2.letter);
            }
        }
    }

    /**
     * 复制游戏数据并生成排序用的首字母
     */
    private static List<GameInfo> fillList(List<GameInfo> gameInfo) throws CloneNotSupportedException {
        List<GameInfo> mSortList = new ArrayList<>();
        for (int i = 0; i < gameInfo.size(); i++) {
            // Each entry is cloned so the letter is set on a copy rather than on the caller's
            // objects.
            GameInfo sortModel = (GameInfo) gameInfo.get(i).clone();
            // The first character of CharacterParser's result for GameName, uppercased, becomes
            // the letter when it is A to Z; anything else, such as "7", becomes "#" and so sorts
            // last.
            String sortString = CharacterParser.getInstance().getSelling(gameInfo.get(i).GameName).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.letter = sortString.toUpperCase();
            } else {
                sortModel.letter = "#";
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


}
