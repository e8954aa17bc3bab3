/*
 * Wraps a single CocRootInfo in rdata.
 */
package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

public class CocRootResultInfo implements Serializable {
    private CocRootInfo rdata;

    public CocRootInfo getRdata() {
        return rdata;
    }

    public void setRdata(CocRootInfo rdata) {
        this.rdata = rdata;
    }

}
