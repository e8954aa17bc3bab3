package com.zalrezo.gundam.vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 脚本运行权限的返回: 运行前要播放的广告, 播放时长, 账号状态
 */
public class VipAdResultInfo implements Serializable {

    public List<AdInfoEntity> AdInfos;
    /** 广告倒计时(秒) */
    public int PlayTime;
    public boolean IsTmpAccount;
    public boolean IsBindPhone;
    public com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo ScriptInfo;

    public static class AdInfoEntity implements Serializable {
        public long AdId;
        /** 1 图片, 3 网页 */
        public int AdType;
        public String AdUrl;
        /** 1 网页, 2 下载, 3 外部浏览器, 4 话题 */
        public int JumpType;
        public String JumpUrl;
        public String PackageName;
    }
}
