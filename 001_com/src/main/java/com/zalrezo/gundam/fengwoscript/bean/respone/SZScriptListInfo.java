package com.zalrezo.gundam.fengwoscript.bean.respone;

import com.zalrezo.gundam.fengwo.bean.ScriptListSportYgjInfo;
import com.zalrezo.gundam.fengwo.bean.respone.ScriptListAdinfo;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.model.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏的脚本列表
 */
public class SZScriptListInfo implements Serializable {
    public List<SZScriptInfo> rdata;
    public PageInfo pages;
    public ScriptListSportYgjInfo notices;
    public ScriptListAdinfo TopicNewsFlash;
}
