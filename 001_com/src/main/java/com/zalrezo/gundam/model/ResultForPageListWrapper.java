package com.zalrezo.gundam.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表的返回: data 为 {rdata, Pages}
 */
public class ResultForPageListWrapper<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer Code;
    private String Msg;
    @SerializedName("Data")
    public PageList<T> data;

    /**
     * 一页数据
     */
    public static class PageList<T> implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("Rdata")
        public List<T> rdata;
        public PageInfo Pages;
    }

    public Integer getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
