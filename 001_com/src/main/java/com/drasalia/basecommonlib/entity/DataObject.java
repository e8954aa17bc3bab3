package com.drasalia.basecommonlib.entity;

/**
 * 接口返回的统一结构：status 为 1 表示成功，msg 为提示，content 为数据。
 */
public class DataObject<T> {
    private int status;
    private String msg;
    private T content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
