/*
 * Lists the user-installed apps and hands them, grouped by pinyin initial, to a Callback on the
 * handler's thread. getLocalPackageInfo runs on a pool thread and builds a bean with label and
 * icon for each package, skipping system apps and this app itself. filledlist then attaches the
 * sort letters and PinyinComparator orders the beans. MyHandler forwards the sorted list on what
 * 1, or reports failure on what 0 when no app is left.
 */
package com.zalrezo.gundam.fengwo.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.GroupMemberBean;
import com.zalrezo.gundam.fengwo.model.inf.IChooseLocalGamesModel;
import com.zalrezo.gundam.model.CharacterParser;
import com.zalrezo.gundam.tempr.manage.ThreadPoolManager;
import com.zalrezo.util.PackageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseLocalGamesModel implements IChooseLocalGamesModel {
    private PackageManager mPackageManager;
    private Callback mCallback;

    /**
     * Keeps the callback weakly, so a message is ignored once the callback has been collected. The
     * handler is bound to the Looper of the thread that constructs the model.
     */
    public static class MyHandler extends Handler {
        private WeakReference<ChooseLocalGamesModel.Callback> reference;

        public MyHandler(ChooseLocalGamesModel.Callback callback) {
            reference = new WeakReference<ChooseLocalGamesModel.Callback>(callback);
        }

        @Override
        public void handleMessage(final Message msg) {
            int what = msg.what;
            final ChooseLocalGamesModel.Callback callback = reference.get();

            if (callback != null) {
                switch (what) {
                    case 1:
                        List<GroupMemberBean> sourceDateList = (List<GroupMemberBean>) msg.obj;
                        callback.loadThirdPackageSuccess(sourceDateList);
                        break;
                    case 0:
                        callback.loadThirdPackageFail();
                        break;
                }
            }
        }
    }

    private MyHandler handler;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    public class PinyinComparator implements Comparator<GroupMemberBean> {

        public int compare(GroupMemberBean o1, GroupMemberBean o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            }
            if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }

    }

    /**
     * Must run on a thread with a Looper, because the handler created here is bound to that
     * Looper.
     */
    public ChooseLocalGamesModel(Callback callback) {
        mPackageManager = BaseApplication.getInstance().getPackageManager();
        characterParser = CharacterParser.getInstance();
        mCallback = callback;
        handler = new MyHandler(mCallback);
    }

    @Override
    public void getLocalPackageInfo() {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<GroupMemberBean> appList = new ArrayList<GroupMemberBean>(); //用来存储获取的应用信息数据
                List<PackageInfo> packages = PackageUtil.getInstalledPackages(BaseApplication.getInstance());
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo packageInfo = packages.get(i);
                    GroupMemberBean tmpInfo = new GroupMemberBean();
                    // The label and icon are loaded before the system-app check, so they are also
                    // loaded for packages that are then skipped.
                    tmpInfo.setName(packageInfo.applicationInfo.loadLabel(mPackageManager).toString());
                    tmpInfo.setImageUrl(packageInfo.applicationInfo.loadIcon(mPackageManager));
                    //过滤掉系统app
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || packageInfo.packageName.equals(BaseApplication.getInstance().getPackageName()))
                        continue;
                    // Reached only for packages without FLAG_SYSTEM whose package name differs
                    // from this app's own.
                    appList.add(tmpInfo);
                }

                // An empty result, for instance when every installed package is a system app, is
                // reported through what 0.
                if (appList.size() > 0) {
                    List<GroupMemberBean> sourceDateList = filledlist(appList);
                    // 根据a-z进行排序源数据
                    Collections.sort(sourceDateList, new PinyinComparator());
                    Message message = Message.obtain();
                    message.obj = sourceDateList;
                    message.what = 1;

                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<GroupMemberBean> filledlist(List<GroupMemberBean> date) {
        List<GroupMemberBean> mSortList = new ArrayList<GroupMemberBean>();

        for (int i = 0; i < date.size(); i++) {
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setName(date.get(i).getName());
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            // An uppercase A–Z first pinyin character becomes the sort letter and anything else
            // becomes "#". The new bean keeps only the name and icon from the input.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            sortModel.setImageUrl(date.get(i).getImageUrl());
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Both methods run on the handler's thread, and success receives the list already sorted by
     * letter.
     */
    public interface Callback {

        public void loadThirdPackageSuccess(List<GroupMemberBean> sourceDateList);

        public void loadThirdPackageFail();
    }
}
