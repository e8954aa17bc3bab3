/*
 * Unpaged request carrying one game fight ID, fixed at construction and held in a public field.
 */
package com.zalrezo.gundam.tools.hszz.bean.rwrquest;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

public class RwGetGameFightDetailRequestInfo extends BaseRequestInfo {
    public long GameFightID;

    public RwGetGameFightDetailRequestInfo(long GameFightID)
    {
        this.GameFightID = GameFightID;
    }
}
