package com.lanberix.assistant.cloudphone.data.event;

/**
 * BmConstant.sPhoneParamsList 已更新
 */
public class UpdateCloudInfoEvent {
}
