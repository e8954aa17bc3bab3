/** Stand-in for the anbox cloud-device streaming SDK's start results (only the two its caller checks; the numbers are the stand-in's own). */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

public enum MWYResultType {
    MWY_INIT_SUCCESS(1, "MWY_INIT_SUCCESS", "init success"),
    LIVE_INTTERUPT_FAIL(2, "LIVE_INTTERUPT_FAIL", "no device: live view interrupted");

    private final int type;
    private final String typeMsg;
    private final String msg;

    MWYResultType(int type, String typeMsg, String msg) {
        this.type = type;
        this.typeMsg = typeMsg;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getTypeMsg() {
        return typeMsg;
    }

    public String getMsg() {
        return msg;
    }
}
