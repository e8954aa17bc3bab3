/*
 * Holds the action string and extra key used for broadcasts raised when a push message is clicked.
 */
package com.zalrezo.gundam.constants;

/**
 * 类描述：广播相关常量
 *
 */
public class BroadcastConstants {

	/**
	 * 过滤点击推送消息
	 */
	public final static String ACTION_PUSH_MSG = "com.zalrezo.gundam.custom_push_msg_extra";
	public final static String EXTRA_PUSH = "custom_push_extra";
}
