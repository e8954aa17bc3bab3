/*
 * Request parameters for a paged menu query. It adds an integer menu ID and a second page size to
 * the inherited paging fields.
 */
package com.zalrezo.gundam.tools.hszz.bean.rwrquest;

import com.zalrezo.gundam.model.request.PageRequestInfo;

public class RwCardGroupAdapterRequestInfo extends PageRequestInfo {

    private int MenuID;
    private int SecPageSize;

    public int getSecPageSize() {
        return SecPageSize;
    }

    public void setSecPageSize(int SecPageSize) {
        this.SecPageSize = SecPageSize;
    }


    public int getMenuID() {
        return MenuID;
    }

    public void setMenuID(int MenuID) {
        this.MenuID = MenuID;
    }
}
