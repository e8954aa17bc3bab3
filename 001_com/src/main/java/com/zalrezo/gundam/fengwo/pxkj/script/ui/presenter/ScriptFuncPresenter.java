package com.zalrezo.gundam.fengwo.pxkj.script.ui.presenter;

import java.util.Stack;

/**
 * 脚本功能页的页面栈
 */
public class ScriptFuncPresenter {
    private static final Stack<Object> sStack = new Stack<>();

    public static void clearStack() {
        sStack.clear();
    }
}
