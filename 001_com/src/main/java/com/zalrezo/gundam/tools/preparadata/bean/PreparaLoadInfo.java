package com.zalrezo.gundam.tools.preparadata.bean;

import com.zalrezo.gundam.model.prepara.CocPreparaInfo;

/**
 * 启动时预加载的配置: 首页搜索框、新游提示和帮助页地址, 以及 COC 工具配置 (FunctionList, ChannelInfo)
 */
public class PreparaLoadInfo extends CocPreparaInfo {

    private static final long serialVersionUID = 1L;

    public String SearchHint;
    /** 1 隐藏搜索框 */
    public int SearchBarIsHide;
    public String NewGameTip;
    public String QuestionURL;
    public String CustomerURL;
}
