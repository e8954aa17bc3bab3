package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 分享领取双倍VIP的请求参数
 */
public class ShareGetDoubleVipRequestInfo extends BaseRequestInfo {
    public long UserID;
    public long RecordID;

    public ShareGetDoubleVipRequestInfo(long userID, long recordID) {
        UserID = userID;
        RecordID = recordID;
    }
}
