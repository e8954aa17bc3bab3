package com.lanberix.assistant.sandbox;

import com.drasalia.basecommonlib.bean.HotGameBean;
import com.drasalia.basecommonlib.entity.AppItemBean;

import java.util.Comparator;

/**
 * 按首字母排序：A-Z 在前，"#" 排在最后
 */
public class PinyinComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        String l1 = letters(o1);
        String l2 = letters(o2);
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }

    private static String letters(Object o) {
        String s = null;
        if (o instanceof HotGameBean) {
            s = ((HotGameBean) o).getLetters();
        } else if (o instanceof AppItemBean) {
            s = ((AppItemBean) o).getLetters();
        }
        return s == null ? "#" : s;
    }
}
