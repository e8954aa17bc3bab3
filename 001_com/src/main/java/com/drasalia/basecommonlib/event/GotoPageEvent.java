package com.drasalia.basecommonlib.event;

/**
 * 悬浮窗等处请求首页打开某个页面。toPage：1 我的，2 积分商城，3 推广，4 会员中心，
 * 5 打开游戏，6 羊毛专栏，7 积分充值，8 单买脚本；otherParameters 多为游戏包名。
 */
public class GotoPageEvent {
    private final int toPage;
    private int vipState;
    private boolean fromFloating;
    private String otherParameters;
    private String scriptId;

    private GotoPageEvent(int toPage, String otherParameters) {
        this.toPage = toPage;
        this.otherParameters = otherParameters;
    }

    public static GotoPageEvent toMinePage() {
        return new GotoPageEvent(1, "");
    }

    public static GotoPageEvent toMyIntegralPage(String packageName) {
        return new GotoPageEvent(2, packageName);
    }

    public static GotoPageEvent toPromotePage(String packageName) {
        return new GotoPageEvent(3, packageName);
    }

    /**
     * @param vipState 1 VIP，2 SVIP，0 其他
     */
    public static GotoPageEvent toVipPage(int vipState, boolean fromFloating, String packageName) {
        GotoPageEvent event = new GotoPageEvent(4, packageName);
        event.vipState = vipState;
        event.fromFloating = fromFloating;
        return event;
    }

    public static GotoPageEvent toGame(String packageName) {
        return new GotoPageEvent(5, packageName);
    }

    public static GotoPageEvent toWoolColumn(String packageName) {
        return new GotoPageEvent(6, packageName);
    }

    public static GotoPageEvent toIntegralPay(String packageName) {
        return new GotoPageEvent(7, packageName);
    }

    public static GotoPageEvent toBuyScript(String packageName, String scriptId) {
        GotoPageEvent event = new GotoPageEvent(8, packageName);
        event.scriptId = scriptId;
        return event;
    }

    public int getToPage() {
        return toPage;
    }

    public int getVipState() {
        return vipState;
    }

    public boolean isFromFloating() {
        return fromFloating;
    }

    public String getOtherParameters() {
        return otherParameters;
    }

    public String getScriptId() {
        return scriptId;
    }
}
