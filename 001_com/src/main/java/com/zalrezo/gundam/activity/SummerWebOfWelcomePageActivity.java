package com.zalrezo.gundam.activity;

import com.zalrezo.gundam.js.JsCallAndroid;

/**
 * @功能说明 福利网页: extras url、title
 */
public class SummerWebOfWelcomePageActivity extends Html5PageActivity {

    @Override
    protected JsCallAndroid createJsCallAndroid() {
        return new JsCallAndroid(this, 2);
    }
}
