package com.drasalia.basecommonlib.bean;

import com.drasalia.basecommonlib.entity.ScriptBean;

import java.util.List;

/**
 * 游戏详情（脚本列表页顶部）
 */
public class AppInfoBean {
    private long id;
    private String name;
    private String icon;
    private String packageName;
    private String downloadLink;
    /** 安装包大小(字节) */
    private int downloadSize;
    private int scriptNum;
    /** 非 0 时脚本需要 root 或沙盒运行 */
    private int rootRun;
    /** 攻略标题 */
    private String strategyTitle;
    /** 攻略链接 */
    private String strategyLink;
    /** 羊毛攻略标题 */
    private String woolStrategyTitle;
    /** 羊毛攻略链接 */
    private String woolStrategyLink;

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

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public int getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(int downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getScriptNum() {
        return scriptNum;
    }

    public void setScriptNum(int scriptNum) {
        this.scriptNum = scriptNum;
    }

    public int getRootRun() {
        return rootRun;
    }

    public void setRootRun(int rootRun) {
        this.rootRun = rootRun;
    }

    public String getStrategyTitle() {
        return strategyTitle;
    }

    public void setStrategyTitle(String strategyTitle) {
        this.strategyTitle = strategyTitle;
    }

    public String getStrategyLink() {
        return strategyLink;
    }

    public void setStrategyLink(String strategyLink) {
        this.strategyLink = strategyLink;
    }

    public String getWoolStrategyTitle() {
        return woolStrategyTitle;
    }

    public void setWoolStrategyTitle(String woolStrategyTitle) {
        this.woolStrategyTitle = woolStrategyTitle;
    }

    public String getWoolStrategyLink() {
        return woolStrategyLink;
    }

    public void setWoolStrategyLink(String woolStrategyLink) {
        this.woolStrategyLink = woolStrategyLink;
    }

    /** 该游戏的脚本 */
    private List<ScriptBean> scriptList;

    public List<ScriptBean> getScriptList() {
        return scriptList;
    }
}
