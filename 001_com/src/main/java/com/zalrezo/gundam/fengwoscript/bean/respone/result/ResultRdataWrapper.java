package com.zalrezo.gundam.fengwoscript.bean.respone.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接口返回: Code 为 1 表示成功, Msg 为提示, data 为内容
 */
public class ResultRdataWrapper<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private int Code;
    private String Msg;
    @SerializedName("Data")
    public T data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
