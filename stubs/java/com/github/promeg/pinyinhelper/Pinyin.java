/** Stand-in for TinyPinyin: Hanzi to upper-case toneless pinyin, handed on to pinyin4j; other characters stay as they are. */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /** Pinyin of one character (first reading), or the character itself when it is not Hanzi. */
    public static String toPinyin(char c) {
        if (isChinese(c)) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (readings != null && readings.length > 0) {
                    return readings[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // falls through to the character itself
            }
        }
        return String.valueOf(c);
    }

    /** Each character's pinyin, joined by separator, e.g. ("王者", "/") gives "WANG/ZHE". */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(toPinyin(str.charAt(i)));
            if (i != str.length() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
