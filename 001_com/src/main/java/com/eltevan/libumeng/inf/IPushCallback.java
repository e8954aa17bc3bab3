package com.eltevan.libumeng.inf;

import android.app.Notification;
import android.content.Context;

import com.eltevan.libumeng.bean.LibTagResult;
import com.eltevan.libumeng.bean.LibUMessage;

/**
 * Push回调
 */
public interface IPushCallback {

    /**
     * Receives the device token on successful registration. The failure strings s and s1 are
     * passed through as given.
     */
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);

    /**
     * 自定义行为的回调处理
     *
     * @param context Context
     * @param msg     LibUMessage
     */
    void dealWithCustomAction(Context context, LibUMessage msg);

    /**
     * （自定义）状态栏通知的回调处理
     * 自定义消息的回调处理，这些行为不是由友盟SDK来处理，而是由您自己处理。
     *
     * @param context       Context
     * @param customMessage 自定义消息
     */
    void dealWithCustomMessage(Context context, LibUMessage customMessage);

    /**
     * [自定义通知样式]
     *
     * @param context  Context
     * @param customMs 自定义消息
     * @return Notification
     */
    Notification getNotification(Context context, LibUMessage customMs);


    /**
     * The alias and tag callbacks report their outcome through isSucccess. The message or
     * tagResult carries the details in both the success and failure cases.
     */
    void addAliasCallback(boolean isSucccess, String message);

    void addTagCallback(boolean isSucccess, LibTagResult tagResult);

    void deleteAliasCallback(boolean isSucccess, String message);

    void deleteTagCallback(boolean isSucccess, LibTagResult tagResult);
}
