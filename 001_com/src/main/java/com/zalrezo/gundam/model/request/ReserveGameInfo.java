/*
 * Request data that adds a game ID to the base request fields.
 */
package com.zalrezo.gundam.model.request;

public class ReserveGameInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;
    // 游戏id
    public int GameID;

}
