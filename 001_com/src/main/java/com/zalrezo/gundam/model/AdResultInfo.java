package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 广告列表
 */
public class AdResultInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<AdResultInfoItem> Rdata;

    public List<AdResultInfoItem> getRdata() {
        return Rdata;
    }

    public void setRdata(List<AdResultInfoItem> rdata) {
        Rdata = rdata;
    }
}
