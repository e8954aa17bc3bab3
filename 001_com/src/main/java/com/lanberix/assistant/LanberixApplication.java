package com.lanberix.assistant;

import com.zalrezo.gundam.application.BaseApplication;

/**
 * The one Application the manifest names.
 */
public class LanberixApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
