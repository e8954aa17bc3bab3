package com.zalrezo.gundam.tools.hszz.bean.rwrquest;

import com.zalrezo.gundam.model.request.PageRequestInfo;

/**
 * Request for GetGameFightList. FigtModel fixes Order at construction and sets the page and a page
 * size of 5.
 */
public class RwFightListRequestInfo extends PageRequestInfo {
    private int Order;

    public RwFightListRequestInfo(int Order) {
        this.Order = Order;
    }
}
