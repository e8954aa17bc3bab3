package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 列表的返回: Code 为 1 表示成功, Msg 为提示, Data 为不分页的列表
 */
public class ResultForListWrapper<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer Code;
    private String Msg;
    private List<T> Data;

    public Integer getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<T> getData() {
        return Data;
    }
}
