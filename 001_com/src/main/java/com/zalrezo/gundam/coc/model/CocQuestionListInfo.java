/*
 * One page of questions: the CocQuestionInfo entries in rdata plus their PageInfo paging data,
 * kept as the references passed to the setters.
 */
package com.zalrezo.gundam.coc.model;

import com.zalrezo.gundam.model.PageInfo;

import java.io.Serializable;
import java.util.List;

public class CocQuestionListInfo implements Serializable {
    private List<CocQuestionInfo> rdata;
    private PageInfo pages;

    public List<CocQuestionInfo> getRdata() {
        return rdata;
    }

    public void setRdata(List<CocQuestionInfo> rdata) {
        this.rdata = rdata;
    }

    public PageInfo getPages() {
        return pages;
    }

    public void setPages(PageInfo pages) {
        this.pages = pages;
    }
}
