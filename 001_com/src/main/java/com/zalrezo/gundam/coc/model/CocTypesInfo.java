/*
 * Serializable label entry: an int LableType, a numeric LableID, a LableName string and a mutable
 * isCheck flag that can be set after the entry is built.
 */
package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

public class CocTypesInfo implements Serializable {
    private int LableType;//标签类型
    private long LableID;
    private String LableName;
    /**
     * Starts false; only setIsCheck changes it, and isCheck() reads it.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean ischeck) {
        this.isCheck = ischeck;
    }

    public int getLableType() {
        return LableType;
    }

    public void setLableType(int lableType) {
        LableType = lableType;
    }

    public long getLableID() {
        return LableID;
    }

    public void setLableID(long lableID) {
        LableID = lableID;
    }

    public String getLableName() {
        return LableName;
    }

    public void setLableName(String lableName) {
        LableName = lableName;
    }
}
