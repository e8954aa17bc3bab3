package com.zalrezo.gundam.model;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 汉字转拼音
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 整句转拼音（非汉字原样保留）
     */
    public String getSelling(String chs) {
        return chs == null ? "" : Pinyin.toPinyin(chs, "");
    }
}
