package com.lanberix.assistant.cloudphone.data.event;

/**
 * 刷新云手机列表; notTransPosition keeps the shown position instead of going back to the first phone
 */
public class HomeCloudPhoneListRefreshEvent {
    private final boolean notTransPosition;

    public HomeCloudPhoneListRefreshEvent() {
        this(false);
    }

    public HomeCloudPhoneListRefreshEvent(boolean notTransPosition) {
        this.notTransPosition = notTransPosition;
    }

    public boolean isNotTransPosition() {
        return notTransPosition;
    }
}
