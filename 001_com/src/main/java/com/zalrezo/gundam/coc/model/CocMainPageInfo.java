/*
 * Pairs a single CocToolInfo with a list of CocPlugInfo entries in rdata, storing and returning
 * both references unchanged.
 */
package com.zalrezo.gundam.coc.model;

import java.io.Serializable;
import java.util.List;

public class CocMainPageInfo implements Serializable {
    private CocToolInfo ToolInfo;
    private List<CocPlugInfo> rdata;

    public CocToolInfo getToolInfo() {
        return ToolInfo;
    }

    public void setToolInfo(CocToolInfo toolInfo) {
        ToolInfo = toolInfo;
    }

    public List<CocPlugInfo> getRdata() {
        return rdata;
    }

    public void setRdata(List<CocPlugInfo> rdata) {
        this.rdata = rdata;
    }
}
