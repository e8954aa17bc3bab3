package com.drasalia.basecommonlib.entity;

/**
 * 首字母排序：A-Z 依次，"#" 与空值排在最后
 */
public final class LetterOrder {
    private LetterOrder() {
    }

    public static int compare(String a, String b) {
        boolean aLast = a == null || "#".equals(a);
        boolean bLast = b == null || "#".equals(b);
        if (aLast || bLast) {
            return aLast == bLast ? 0 : (aLast ? 1 : -1);
        }
        return a.compareTo(b);
    }
}
