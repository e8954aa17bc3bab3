package com.zalrezo.gundam.fengwo.ui.activity;

import com.zalrezo.gundam.activity.Html5PageActivity;

/**
 * @功能说明 挂机建议反馈网页: extras url、title, 网页提交后调用 JsCallAndroid 关闭本页
 */
public class HookSuggestFeedBackActivity extends Html5PageActivity {
}
