package com.example.arouter;

import android.app.Application;

/**
 * Base of the one Application: every module reaches the Application through getInstance().
 */
public class ArouterApplcation extends Application {

    private static ArouterApplcation instance;

    public static ArouterApplcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
