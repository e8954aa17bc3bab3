package com.zalrezo.gundam.coc.model.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 意见反馈的请求参数
 */
public class CocFeedBackRequestInfo extends BaseRequestInfo {

	private String FeedBackInfo;

	public String getFeedBackInfo() {
		return FeedBackInfo;
	}

	public void setFeedBackInfo(String feedBackInfo) {
		FeedBackInfo = feedBackInfo;
	}
}
