package com.drasalia.basecommonlib.bean;

import com.drasalia.basecommonlib.entity.LetterOrder;

/**
 * 热门游戏
 */
public class HotGameBean implements Comparable<HotGameBean> {
    private int id;
    private String name;
    private String icon;
    private int scriptNum;
    /** 首字母（排序分组） */
    private String letters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getScriptNum() {
        return scriptNum;
    }

    public void setScriptNum(int scriptNum) {
        this.scriptNum = scriptNum;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    /**
     * 按首字母排序，"#" 排在最后
     */
    @Override
    public int compareTo(HotGameBean o) {
        return LetterOrder.compare(letters, o.letters);
    }
}
