package com.zalrezo.gundam.fengwo.model.inf;

/**
 * 游戏选择列表的数据来源
 */
public interface IChooseLocalGamesModel {

    void getLocalPackageInfo();
}
