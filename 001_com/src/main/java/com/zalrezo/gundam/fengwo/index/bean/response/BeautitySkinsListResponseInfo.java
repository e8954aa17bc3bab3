package com.zalrezo.gundam.fengwo.index.bean.response;

import com.zalrezo.gundam.fengwo.index.bean.BeautitySkinsInfo;
import com.zalrezo.gundam.tools.preparadata.bean.AppShareInfo;

import java.util.List;

/**
 * 某个游戏的皮肤列表和分享内容
 */
public class BeautitySkinsListResponseInfo {

    public List<BeautitySkinsInfo> SkinList;
    public AppShareInfo AppShareInfo;
}
