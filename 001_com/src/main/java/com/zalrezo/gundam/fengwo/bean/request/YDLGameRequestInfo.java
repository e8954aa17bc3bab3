/*
 * Request that adds only a user ID to BaseMapRequestInfo's fields.
 */
package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

public class YDLGameRequestInfo extends BaseMapRequestInfo {
    public long UserID;

}
