package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * root 工具队列 (GetAppQueue)
 */
public class RootGuistanceResult implements Serializable {

    private List<RootGuistanceResultInfo> Rdata;

    public List<RootGuistanceResultInfo> getRdata() {
        return Rdata;
    }
}
