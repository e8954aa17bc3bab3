/*
 * Generic single-method callback that hands back one result of type T.
 */
package com.zalrezo.gundam.fengwo.pxkj.core.inf;

public interface Callback<T> {
    //回调
    void callback(T result);
}
