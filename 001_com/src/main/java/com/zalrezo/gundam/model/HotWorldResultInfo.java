package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索热词: Rdata 为热词列表, 每项的 KeyTitle 为热词
 */
public class HotWorldResultInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<HotWorldResultInfo> Rdata;
    private String KeyTitle;

    public List<HotWorldResultInfo> getRdata() {
        return Rdata;
    }

    public String getKeyTitle() {
        return KeyTitle;
    }
}
