/*
 * Provides one static method, settext, that returns the constant 3.
 */
package com.zalrezo.gundam.lxx;

public class LHookClass {
    //文字修改
    public static int settext() {
        return 3;
    }
}
