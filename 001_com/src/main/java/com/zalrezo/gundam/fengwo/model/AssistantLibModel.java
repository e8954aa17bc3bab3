/*
 * Loads the game topics for a library picker on a pool thread and delivers them to a Callback on
 * the handler's thread. getLocalPackageInfo drops shielded topics, tags each remaining topic with
 * a sort letter from its pinyin and sorts them with PinyinComparator, then appends the locally
 * matched games unsorted. The count of sorted items travels in arg1, so MyHandler can split the
 * combined list back into a main list and a sub list before calling loadThirdPackageSuccess. A
 * null or empty topic list leads to loadThirdPackageFail instead.
 */
package com.zalrezo.gundam.fengwo.model;

import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.AssistantLibItemInfo;
import com.zalrezo.gundam.fengwo.model.inf.IChooseLocalGamesModel;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.model.CharacterParser;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tempr.manage.ThreadPoolManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 游戏库游戏选择Model
 */
public class AssistantLibModel implements IChooseLocalGamesModel {

    private Callback mCallback;

    /**
     * Holds the callback only weakly, so once the callback has been collected a message is dropped
     * without any call. It uses Handler's no-argument constructor, so it runs on the Looper of the
     * thread that builds the model.
     */
    public static class MyHandler extends Handler {
        private WeakReference<AssistantLibModel.Callback> reference;

        public MyHandler(AssistantLibModel.Callback callback) {
            reference = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(final Message msg) {
            int what = msg.what;
            final AssistantLibModel.Callback callback = reference.get();

            if (callback != null) {
                switch (what) {
                    case 1:
                        List<AssistantLibItemInfo> sourceDateList = (List<AssistantLibItemInfo>) msg.obj;
                        // arg1 is the number of sorted topics at the front of the list, and items
                        // from that index on are the matched local games. Example: 5 sorted topics
                        // plus 2 matches give a mainList of indexes 0–4 and a subList of indexes
                        // 5–6.
                        int splitSize = msg.arg1;

                        List<AssistantLibItemInfo> mainList = new ArrayList<>();
                        List<AssistantLibItemInfo> subList = new ArrayList<>();
                        for (int i = 0, size = sourceDateList.size(); i < size; i++) {
                            if (i >= splitSize) {
                                subList.add(sourceDateList.get(i));
                            } else {
                                mainList.add(sourceDateList.get(i));
                            }
                        }

                        callback.loadThirdPackageSuccess(mainList, subList);

                        break;
                    // what 0 is sent when no unshielded topics remain, and any other what value is
                    // ignored.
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
    public static class PinyinComparator implements Comparator<AssistantLibItemInfo> {

        /**
         * Equal letters compare as 0, "@" sorts before everything and "#" after everything, and
         * other letters compare as strings. Example: "#" against "A" returns 1, so "#" items land
         * at the end, while "C" against "A" returns a positive compareTo.
         */
        public int compare(AssistantLibItemInfo o1, AssistantLibItemInfo o2) {
            if (o1.letter.equals(o2.letter)) {
                return 0;
            }
            if (o1.letter.equals("@")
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
     * Must be called on a thread with a Looper, because the handler created here posts results
     * back to that thread.
     */
    public AssistantLibModel(Callback callback) {
        characterParser = CharacterParser.getInstance();
        mCallback = callback;
        handler = new MyHandler(mCallback);
    }

    @Override
    public void getLocalPackageInfo() {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                List<TopicInfo> topicList = TopicManager.getInstance().getTopicList2(BaseApplication.getInstance());

                if (topicList != null && topicList.size() > 0) {
                    Iterator<TopicInfo> topicInfoIterator = topicList.iterator();
                    while (topicInfoIterator.hasNext()) {
                        TopicInfo topicInfo = topicInfoIterator.next();
                        // A topic with isShield equal to 1 is removed through the iterator while
                        // the loop walks the list.
                        if (topicInfo.isShield == 1) {
                            topicInfoIterator.remove();
                        }
                    }

                    // Filtering can leave nothing, which is reported as a failure in the same way
                    // as a null or empty list.
                    if (topicList.isEmpty()) {
                        handler.sendEmptyMessage(0);
                    } else {
                        List<TopicInfo> matchLocalTopicInfo = TopicManager.getInstance().getMatchingLocalGameFromShare();
                        List<AssistantLibItemInfo> sourceDateList = filledlist(topicList);
                        List<AssistantLibItemInfo> matchLocalDateList = topicToAssistantLibItemInfo(matchLocalTopicInfo);
                        // 根据a-z进行排序源数据
                        Collections.sort(sourceDateList, new PinyinComparator());
                        Message message = Message.obtain();
                        message.what = 1;
                        // arg1 is recorded before addAll, so it counts only the sorted topics.
                        // Collections.sort is stable, so topics sharing a letter keep their input
                        // order.
                        message.arg1 = sourceDateList.size();
                        sourceDateList.addAll(matchLocalDateList);
                        message.obj = sourceDateList;
                        handler.sendMessage(message);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<AssistantLibItemInfo> filledlist(List<TopicInfo> date) {
        List<AssistantLibItemInfo> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            AssistantLibItemInfo sortModel = new AssistantLibItemInfo();
            sortModel.setTopicName(date.get(i).getTopicName());
            sortModel.setTopicID(date.get(i).getTopicID());
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getTopicName());
            // Only the first pinyin character decides the group: an A–Z letter is kept and
            // anything else becomes "#". Example: pinyin starting with "w" gives "W", and pinyin
            // starting with "3" gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.letter = sortString.toUpperCase();
            } else {
                sortModel.letter = "#";
            }
            sortModel.setImgPath(date.get(i).getImgPath());
            sortModel.setFnTags(date.get(i).getFnTags());
            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * Copies the name, ID, image path and tags but sets no sort letter, since these items are
     * appended after sorting and stay in the order given.
     */
    private List<AssistantLibItemInfo> topicToAssistantLibItemInfo(List<TopicInfo> date) {
        List<AssistantLibItemInfo> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            AssistantLibItemInfo sortModel = new AssistantLibItemInfo();
            sortModel.setTopicName(date.get(i).getTopicName());
            sortModel.setTopicID(date.get(i).getTopicID());
            sortModel.setImgPath(date.get(i).getImgPath());
            sortModel.setFnTags(date.get(i).getFnTags());
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Both methods are called on the handler's thread, and success gets the sorted topics and the
     * matched local games as separate lists.
     */
    public interface Callback {

        public void loadThirdPackageSuccess(List<AssistantLibItemInfo> mainList, List<AssistantLibItemInfo> subList);

        public void loadThirdPackageFail();
    }
}
