package com.zalrezo.gundam.fengwo.index.bean;

import com.zalrezo.gundam.model.TopicInfo;

import java.util.List;

/**
 * 专题合集详情
 */
public class TopicCollInfo {

    public String BgImg;
    public String STDesc;
    public String Title;
    public String ExecCommand;
    public String ExecArgs;
    public List<TopicInfo> NormalTopicList;
    public List<OpenTypeList> OpenTypeList;

    /**
     * 合集内的一组话题
     */
    public static class OpenTypeList {
        public String Title;
        public List<TopicInfo> TopicList;
        public String DownUrl;
        public String Package;
        public int isDown;
    }
}
