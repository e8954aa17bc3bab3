/*
 * Request bean carrying a game id, user id and user phone number.
 */
package com.zalrezo.gundam.fengwoscript.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

public class OrderGameRequestInfo extends BaseRequestInfo {
    public long GameId;
    public long UserId;
    public long UserPhone;

}
