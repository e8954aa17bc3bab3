package com.zalrezo.gundam.model.prepara;

import com.zalrezo.gundam.coc.model.CocPlugInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 预加载的 COC 工具配置: 功能 (插件) 列表和渠道包列表
 */
public class CocPreparaInfo implements Serializable {

    private List<CocPlugInfo> FunctionList;

    private List<ApkInfo> ChannelInfo;

    public List<CocPlugInfo> getFunctionList() {
        return FunctionList;
    }

    public void setFunctionList(List<CocPlugInfo> functionList) {
        FunctionList = functionList;
    }

    public List<ApkInfo> getChannelInfo() {
        return ChannelInfo;
    }

    public void setChannelInfo(List<ApkInfo> channelInfo) {
        ChannelInfo = channelInfo;
    }
}
