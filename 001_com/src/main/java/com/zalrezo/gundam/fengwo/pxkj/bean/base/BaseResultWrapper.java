package com.zalrezo.gundam.fengwo.pxkj.bean.base;

/**
 * 接口返回外层
 */
public class BaseResultWrapper<T> {
    public int code;
    public T data;
}
