/*
 * One page of formation results: the PageInfo paging data, the CocFormationInfo entries in rdata,
 * and two CocTypesInfo lists, Types and Levels. Setters keep the list reference they are given and
 * getters hand back that same reference, so a caller that edits a returned list changes this
 * object too.
 */
package com.zalrezo.gundam.coc.model;

import com.zalrezo.gundam.model.PageInfo;

import java.io.Serializable;
import java.util.List;

public class CocFormationResultInfo implements Serializable {
    private PageInfo pages;
    private List<CocFormationInfo> rdata;
    /**
     * Types and Levels hold the same element type, whose isCheck flag can be flipped in place on
     * shared entries.
     */
    private List<CocTypesInfo> Types;
    private List<CocTypesInfo> Levels;

    public PageInfo getPages() {
        return pages;
    }

    public void setPages(PageInfo pages) {
        this.pages = pages;
    }

    public List<CocTypesInfo> getTypes() {
        return Types;
    }

    public void setTypes(List<CocTypesInfo> types) {
        Types = types;
    }

    public List<CocFormationInfo> getRdata() {
        return rdata;
    }

    public void setRdata(List<CocFormationInfo> rdata) {
        this.rdata = rdata;
    }

    public List<CocTypesInfo> getLevels() {
        return Levels;
    }

    public void setLevels(List<CocTypesInfo> levels) {
        Levels = levels;
    }
}
