package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 接口返回的外层数据: Code 为 1 表示成功, Msg 为提示, Data 为内容
 */
public class ResultWrapper<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer Code;
    private String Msg;
    private T Data;

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
