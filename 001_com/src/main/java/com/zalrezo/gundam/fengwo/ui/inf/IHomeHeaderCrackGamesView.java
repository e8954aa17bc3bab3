package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.model.TopicInfo;

import java.util.List;

/**
 * 首页“我的游戏”View
 */
public interface IHomeHeaderCrackGamesView {
    void removeHideOrOpenLayout();

    void addHideOrOpenLayout();

    /**
     * @param isAppend 第一次创建adapter，之后为 true 时追加数据，为 false 时整体替换
     */
    void refreshAdapter(List<TopicInfo> list, boolean isAppend);

    void refreshAdapter(List<TopicInfo> dataList);

    void setHideGameVisibility(int visible);
}
