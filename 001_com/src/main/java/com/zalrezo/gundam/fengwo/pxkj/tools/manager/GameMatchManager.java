package com.zalrezo.gundam.fengwo.pxkj.tools.manager;

import android.text.TextUtils;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;
import com.zalrezo.gundam.fengwo.pxkj.core.models.AppData;
import com.zalrezo.gundam.fengwo.pxkj.core.models.AppInfo;
import com.zalrezo.gundam.fengwo.pxkj.ui.contract.FreeRootViewContract;
import com.zalrezo.gundam.model.CharacterParser;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.rxcore.http.JsonUtil;
import com.zalrezo.util.SharepreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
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
 * 游戏匹配工具类的实现
 */

public class GameMatchManager {

    public static void fixApkPath( FreeRootViewContract.IFreeRootViewPresenter presenter, List<AppData> appDatas) {

    }

    /**
     * Sort order: "@" goes first, "#" goes last, and any other letter sorts by string order.
     */
    public static class PinyinComparator implements Comparator<GameInfo> {
        public int compare(GameInfo o1, GameInfo o2) {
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
     * 游戏匹配最近打开和本地的游戏方法
     */
    public static void gameMatchLocalRecentGameMethod(Observer observer, final List<GameInfo> gameInfos, final List<AppInfo> localApps) {
        // The matching runs on the io scheduler. The observer receives one list on the main
        // thread.
        Observable
                .create(new ObservableOnSubscribe<List<AppInfo>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<AppInfo>> e) throws Exception {
                        final List<AppInfo> resultGameInfos = new ArrayList<>();
                        resultGameInfos.addAll(getLocalMatchGames(gameInfos, localApps));
                        e.onNext(resultGameInfos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * First pass: each local app is paired with the first game whose Package piece occurs in its
     * package name and whose MatchKey piece occurs in its name. Second pass: every game matching a
     * paired app is removed from gameInfos. The remaining list is then sorted in place by first
     * letter.
     */
    private static List<AppInfo> getLocalMatchGames(List<GameInfo> gameInfos, List<AppInfo> localApps) throws CloneNotSupportedException {
        List<AppInfo> matchGameInfos = new ArrayList<>();
        List<GameInfo> localMatchGames = new ArrayList<>();
        int webGameSize = gameInfos.size();
        int localGameSize = 0;
        if (localApps != null && !localApps.isEmpty()) {
            localGameSize = localApps.size();
        }
        for (int i = 0; i < localGameSize; i++) {
            AppInfo appInfo = localApps.get(i);
            String name = appInfo.name.toString();
            String pck = appInfo.packageName;
            boolean firstMatch = false;
            for (int j = 0; j < webGameSize; j++) {
                GameInfo gameInfo = gameInfos.get(j);
                // Both fields are split on "|", so "abc|def" becomes the pieces "abc" and "def".
                // Each piece is tested with contains, not equality.
                // A game with an empty MatchKey or Package never matches.
                if (TextUtils.isEmpty(gameInfo.MatchKey) || TextUtils.isEmpty(gameInfo.Package)) {
                    firstMatch = false;
                } else {
                    String[] matchKey = gameInfo.MatchKey.split("\\|");
                    String[] pckKey = gameInfo.Package.split("\\|");
                    if (pckKey.length != 0) {
                        for (String key : pckKey) {
                            if (pck.contains(key) && matchKey.length != 0) {
                                for (String nameKey : matchKey) {
                                    if (nameKey != null)
                                        if (name.contains(nameKey)) {
                                            gameInfo.localGameName = name;
                                            gameInfo.localGamePackage = pck;
                                            // The clone is taken after the local name and package
                                            // are set, so the persisted copy carries them. The
                                            // original object is changed too and attached to the
                                            // app.
                                            localMatchGames.add((GameInfo) gameInfo.clone());
                                            appInfo.setGameInfo(gameInfo);
                                            appInfo.isLocalInstall = true;
                                            matchGameInfos.add(appInfo);
                                            // firstMatch breaks out of the piece loops and the
                                            // game loop. Each local app binds to at most one game,
                                            // the earliest one in list order.
                                            firstMatch = true;
                                            break;
                                        }
                                }
                            }
                            if (firstMatch) {
                                break;
                            }
                        }
                    }
                }
                if (firstMatch) {
                    break;
                }
            }
        }

        Iterator<GameInfo> iterator = gameInfos.iterator();
        GameInfo gameInfo;
        out:
        while (iterator.hasNext()) {
            gameInfo = iterator.next();

            if (TextUtils.isEmpty(gameInfo.MatchKey) || TextUtils.isEmpty(gameInfo.Package)) {
                continue;
            }

            String[] matchKey = gameInfo.MatchKey.split("\\|");
            String[] pckKey = gameInfo.Package.split("\\|");

            for (AppInfo localMode : matchGameInfos) {
                String localName = localMode.name.toString();
                String localPck = localMode.packageName;
                boolean packageMatched = false;
                if (pckKey.length != 0) {
                    for (String key : pckKey) {
                        // Stops at the first package piece found in the matched app's package.
                        if (localPck.contains(key)) {
                            packageMatched = true;
                            break;
                        } else {
                            packageMatched = false;
                        }
                    }
                }
                if (packageMatched) {
                    if (matchKey.length != 0) {
                        for (String key : matchKey) {
                            if (key != null)
                                if (localName.contains(key)) {
                                    CLog.i(GameMatchManager.class.getSimpleName(), "匹配到：" + localName + ":" + localPck);
                                    // Removing through the iterator keeps the iteration valid.
                                    // continue out then moves on to the next game, so each game is
                                    // removed at most once.
                                    iterator.remove();
                                    continue out;
                                }
                        }
                    }
                }
            }
        }
        // fillList returns clones. The caller's list object is kept but now holds new, sorted
        // objects.
        List<GameInfo> sourceDateList = fillList(gameInfos);
        Collections.sort(sourceDateList, new PinyinComparator());
        gameInfos.clear();
        gameInfos.addAll(sourceDateList);
        // Matched clones are saved as JSON under node_local_appdata. getMatchAppData reads them
        // back.
        SharepreferenceUtil.putSharePreStr(BaseApplication.getInstance(), "common_shared_file",
                "node_local_appdata", JsonUtil.class2Data(localMatchGames));
        return matchGameInfos;
    }

    /**复制数据并填充首字母*/
    private static List<GameInfo> fillList(List<GameInfo> date) throws CloneNotSupportedException {
        List<GameInfo> mSortList = new ArrayList<>();
        //动态添加数据
        for (int i = 0; i < date.size(); i++) {
            // Cloning leaves the letter assignment off the caller's objects.
            GameInfo sortModel = (GameInfo) date.get(i).clone();
            //汉字转换成拼音
            String sortString = CharacterParser.getInstance().getSelling(date.get(i).GameName).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {//正则表达式
                sortModel.letter = sortString.toUpperCase();
            } else {
                sortModel.letter = "#";
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Attaches a stored GameInfo to each AppData whose package equals the saved localGamePackage
     * exactly. The first stored match wins, and an empty preference changes nothing.
     */
    public static void getMatchAppData(List<AppData> appDatas) {
        String json=  SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(), "common_shared_file",
                "node_local_appdata", "");
        if (!TextUtils.isEmpty(json)){
            Gson gson= new Gson();
            java.lang.reflect.Type listType = new TypeToken<List<GameInfo>>() {}.getType();
            List<GameInfo>localApps=gson.fromJson(json, listType);
            for (AppData serverApp:appDatas){
                for (GameInfo localApp:localApps){
                    if (serverApp.getPackageName().equals(localApp.localGamePackage)){
                        serverApp.setGameInfo(localApp);
                        break;
                    }
                }
            }
        }
    }
}
