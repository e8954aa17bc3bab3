package com.zalrezo.gundam.tools.hszz.bean.rwrquest;

import com.zalrezo.gundam.model.request.PageRequestInfo;

/**
 * Request for SearchGameFightList. SearchModel builds it with its order, search type and name and
 * sets the page and a page size of 5; a null Name is left out of the query.
 */
public class RwSearchGameRequestInfo extends PageRequestInfo {
    private int Order;
    private int SearchType;
    private String Name;

    public RwSearchGameRequestInfo(int Order, int SearchType, String Name) {
        this.Order = Order;
        this.SearchType = SearchType;
        this.Name = Name;
    }
}
