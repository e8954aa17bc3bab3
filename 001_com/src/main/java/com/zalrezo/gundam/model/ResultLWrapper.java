package com.zalrezo.gundam.model;

/**
 * 分页列表的返回: Data 为 {RData, Pages}
 */
public class ResultLWrapper<T> extends ResultWrapper<ResultForPageLWrapper<T>> {
    private static final long serialVersionUID = 1L;
}
