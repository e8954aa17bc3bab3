/*
 * Request parameters for a paged query filtered by both a category ID and a menu ID, each held as
 * a long alongside the inherited paging fields.
 */
package com.zalrezo.gundam.tools.hszz.bean.rwrquest;

import com.zalrezo.gundam.model.request.PageRequestInfo;

public class RwGetCategoryVedioRequestInfo extends PageRequestInfo {
    private long CategoryID;
    private long MenuID;

    public long getMenuID() {
        return MenuID;
    }

    public void setMenuID(long MenuID) {
        this.MenuID = MenuID;
    }

    public long getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(long CategoryID) {
        this.CategoryID = CategoryID;
    }
}
