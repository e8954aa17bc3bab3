/*
 * Builds the API endpoint strings. Each endpoint is the base address plus "/api/" plus an action
 * name ending in "?", so callers append query parameters directly.
 */
package com.zalrezo.gundam.coc.uitl;

/**
 * Http链接地址
 */
public class HttpConstants {

	public static final String API_BASE_URL = "http://tool.service.example";

	public static final String APP_SECOND_URL = API_BASE_URL + "/api/";

	/**--------------------COC接口--------------------*/
	/**
	 * 获取预设列表
	 */
	public static final String API_GETPRESETLIST = APP_SECOND_URL
			+ "GetPreSetList?";
	/**
	 * 获取阵型列表
	 */
	public static final String API_GET_FORMATIONLIST_INFO = APP_SECOND_URL
			+ "GetFormationList?";
	/**
	 * 意见反馈
	 */
	public static final String API_GET_FEEDBACK_INFO = APP_SECOND_URL
			+ "FeedBack?";

}
