/*
 * Request that adds a game ID and a user ID to BaseMapRequestInfo's fields.
 */
package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

public class YDLChannelsRequestInfo extends BaseMapRequestInfo {
    public long GameId;
    public long UserID;
}
