package com.zalrezo.gundam.wxapi;

/**
 * @功能说明 代练服务/商城的收银台: 与VIP支付页相同的网页支付, 由 IntentUtil.toHookDredgeVsServiceActivity 打开(extras title、url)
 */
public class HookDredgeVSServiceActivity extends WXPayEntryActivity {

    @Override
    public void onEventMainThread(WebRefreshEvent event) {
        // 本页只响应 HookWebRefresh
    }

    /**
     * 第三方支付成功后刷新页面
     */
    public void onEventMainThread(HookWebRefresh event) {
        super.onEventMainThread(new WebRefreshEvent(event.url));
    }

    public static class HookWebRefresh {
        public String url;

        public HookWebRefresh(String url) {
            this.url = url;
        }
    }
}
