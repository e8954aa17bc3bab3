package com.drasalia.basecommonlib.bean;

import java.util.List;

/**
 * 游戏信息（脚本列表页）
 */
public class GameInfoBean {
    private long id;
    private String name;
    private String icon;
    private List<TagsBean> tags;
    /** 游戏简介 */
    private String introduce;

    public String getIntroduce() {
        return introduce;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * 游戏标签
     */
    public static class TagsBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
