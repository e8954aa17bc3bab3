package com.zalrezo.gundam.coc.activity;

import android.app.Activity;

/**
 * COC 工具通知栏点击打开的页面
 */
public class CocGuiActivity extends Activity {
}
