package com.zalrezo.gundam.activity;

import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.js.JsCallAndroid;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.utils.MyValues;

/**
 * @功能说明 活动专题网页(芳邻): extra MyValues.TOPIC_TO_HTML5_INTENT 为 TopicsInfo(Url、STitle), 或 url/title
 */
public class SummerWebActivity extends Html5PageActivity {

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        TopicsInfo topicsInfo = (TopicsInfo) getIntent().getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        if (topicsInfo != null) {
            url = topicsInfo.getUrl();
            title = topicsInfo.getSTitle();
        }
    }

    @Override
    protected JsCallAndroid createJsCallAndroid() {
        return new JsCallAndroid(this, 1);
    }

    /**
     * 把本地处理结果交回网页, what 1 为 requestService 的返回数据
     */
    public void sendHandMsg(int what, String json) {
        if (what == 1) {
            callJs("requestServiceCallBack", json);
        }
    }

    /**
     * 把下载状态交回网页
     */
    public void getDownStatus(String packName, String url, DownloadStatueEnum statue) {
        callJs("getDownStatus", packName, url, statue.name());
    }

    private void callJs(String function, String... args) {
        StringBuilder js = new StringBuilder("javascript:").append(function).append("(");
        for (int i = 0; i < args.length; i++) {
            js.append(i == 0 ? "" : ",").append(org.json.JSONObject.quote(args[i]));
        }
        final String script = js.append(")").toString();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(script);
            }
        });
    }
}
