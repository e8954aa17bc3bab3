package com.drasalia.basecommonlib.bean;

/**
 * 审核配置：处于审核中的渠道与审核页地址
 */
public class ReviewBean {
    private String reviewFlavor;
    private String reviewUrl;

    public String getReviewFlavor() {
        return reviewFlavor == null ? "" : reviewFlavor;
    }

    public String getReviewUrl() {
        return reviewUrl;
    }
}
