/*
 * Request parameters for a paged menu query: the inherited paging fields plus one integer menu ID.
 */
package com.zalrezo.gundam.tools.hszz.bean.rwrquest;

import com.zalrezo.gundam.model.request.PageRequestInfo;

public class RwCardGroupAdapterMoreViewRequestInfo extends PageRequestInfo {

    private int MenuID;

    public int getMenuID() {
        return MenuID;
    }

    public void setMenuID(int MenuID) {
        this.MenuID = MenuID;
    }
}
