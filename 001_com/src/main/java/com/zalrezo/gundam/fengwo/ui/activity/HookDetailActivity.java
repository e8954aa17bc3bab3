package com.zalrezo.gundam.fengwo.ui.activity;

import com.zalrezo.gundam.activity.Html5PageActivity;

/**
 * @功能说明 代练/挂机详情网页: extras url、title
 */
public class HookDetailActivity extends Html5PageActivity {
}
