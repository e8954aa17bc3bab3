package com.drasalia.basecommonlib.entity;

import android.graphics.drawable.Drawable;

/**
 * 游戏及其脚本数（首页本地游戏、脚本市场列表）
 */
public class AppItemBean implements Cloneable, Comparable<AppItemBean> {
    private long id;
    private String name;
    /** 排序用的名称 */
    private String mainName;
    private String icon;
    private String packageName;
    private int scriptNum;
    /** 0 免费，1 VIP，2 SVIP，4 CIP */
    private int feeState;
    private int columnType;
    /** 首字母（排序分组） */
    private String letters;
    /** 列表分组标题的显示状态，-1 表示还未确定 */
    public int uiStatus = -1;
    /** 本机已安装游戏的图标（不参与序列化） */
    private transient Drawable localIcon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getScriptNum() {
        return scriptNum;
    }

    public void setScriptNum(int scriptNum) {
        this.scriptNum = scriptNum;
    }

    public int getFeeState() {
        return feeState;
    }

    public void setFeeState(int feeState) {
        this.feeState = feeState;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public Drawable getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(Drawable localIcon) {
        this.localIcon = localIcon;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 按首字母排序，"#" 排在最后
     */
    @Override
    public int compareTo(AppItemBean o) {
        return LetterOrder.compare(letters, o.letters);
    }
}
