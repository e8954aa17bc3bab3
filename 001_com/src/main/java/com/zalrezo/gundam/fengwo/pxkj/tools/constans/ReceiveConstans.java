/*
 * Holds the action and extra-key strings shared by broadcast senders and receivers; both sides
 * must use the same value for an intent or extra to match.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.constans;

/**
 * 广播接收器Action
 */
public class ReceiveConstans {
    public final static String BAOADCAST_ACTION_APP = "_VA_0x1_app";
    public final static String BAOADCAST_ACTION_APP_TYPE = "0x1_key_lapp_type";
    public final static String BAOADCAST_ACTION_APP_BUNDLE = "0x1_key_app_bundle";

    public final static String BROADCAST_ACTION_PUSH_ACTION="broadcast_action_push_action";
    public final static String BROADCAST_ACTION_PUSH_ACTION_MSG="broadcast_action_push_action_msg";

    public final static String BROADCAST_ACTION_REMOVE_TIMEOUT_ACTION="broadcast_action_remote_timeout_action";

    /**
     * Unlike the other constants this one is not final, so it can be reassigned at runtime.
     */
    public static String UPLOAD_PROGRESS = "upload_progress";

}
