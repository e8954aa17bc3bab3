package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 分页列表的返回: Code 为 1 表示成功, Data 为 {Rdata, Pages}
 */
public class ResultForPageWrapper<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer Code;
    private String Msg;
    private ResultForPageWrapperInfo<T> Data;

    public Integer getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultForPageWrapperInfo<T> getData() {
        return Data;
    }
}
