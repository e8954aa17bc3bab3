/*
 * Unpaged request carrying a single long category ID, set through its setter after construction.
 */
package com.zalrezo.gundam.tools.hszz.bean.rwrquest;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

public class RwGetLikeCategoryRequestInfo extends BaseRequestInfo {

    private long CategoryID;

    public long getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(long CategoryID) {
        this.CategoryID = CategoryID;
    }
}
