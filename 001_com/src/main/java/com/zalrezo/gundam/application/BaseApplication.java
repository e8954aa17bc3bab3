package com.zalrezo.gundam.application;

import com.example.arouter.ArouterApplcation;

/**
 * The older app's Application, in the parent chain of the one Application.
 */
public class BaseApplication extends ArouterApplcation {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
