package com.drasalia.basecommonlib.bean;

import java.util.List;

/**
 * 卡券包：八门币卡列表
 */
public class CardWrapBean {
    private List<BmCardBean> bmbCardList;

    public List<BmCardBean> getBmbCardList() {
        return bmbCardList;
    }
}
