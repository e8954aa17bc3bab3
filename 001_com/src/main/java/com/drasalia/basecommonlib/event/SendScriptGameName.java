package com.drasalia.basecommonlib.event;

/**
 * 当前脚本列表所属的游戏名
 */
public class SendScriptGameName {
    private final String gameName;

    public SendScriptGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }
}
