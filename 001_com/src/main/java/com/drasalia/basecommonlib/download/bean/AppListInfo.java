package com.drasalia.basecommonlib.download.bean;

import java.util.List;

/**
 * 应用列表项（带标签）
 */
public class AppListInfo {
    private List<TagListBean> tagList;

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public static class TagListBean {
        /** "mod" 表示 MOD 版 */
        private String startWay;
        private String name;

        public String getStartWay() {
            return startWay;
        }

        public String getName() {
            return name;
        }
    }
}
