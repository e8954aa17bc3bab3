/*
 * Request holding an order receipt: user and order IDs, session, operation type, error code and
 * message, timeout flag and hook type.
 */
package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

public class YDLOrderReceiptRequestInfo extends BaseMapRequestInfo {

    public int ErrorCode;
    public long UserID;
    public String UserName;
    public long OrderId;
    public String XBYSessionId;
    public int OpType;
    public String ErrorMsg;
    /**
     * A boxed Boolean, unlike the primitive fields, so it stays null when unset.
     */
    public Boolean IsTimeOut;
    public String HookType;

}
