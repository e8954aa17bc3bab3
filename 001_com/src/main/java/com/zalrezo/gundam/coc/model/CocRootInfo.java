/*
 * Holds two strings, RootName and RootInfo, each stored and returned as given.
 */
package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

public class CocRootInfo implements Serializable {
    private String RootName;
    private String RootInfo;

    public String getRootName() {
        return RootName;
    }

    public void setRootName(String rootName) {
        RootName = rootName;
    }

    public String getRootInfo() {
        return RootInfo;
    }

    public void setRootInfo(String rootInfo) {
        RootInfo = rootInfo;
    }
}
