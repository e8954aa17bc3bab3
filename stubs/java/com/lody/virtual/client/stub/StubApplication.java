/**
 * Stand-in for VirtualApp (app sandbox engine): the Application of a sandboxed app's process. It
 * answers for that app's package and is its own application context; it keeps the activity callbacks
 * registered on it for the StubActivity that shows the app. No code of the app runs.
 */
package com.lody.virtual.client.stub;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StubApplication extends Application {

    private final String packageName;
    final List<ActivityLifecycleCallbacks> callbacks = new ArrayList<>();

    public StubApplication(Context host, String packageName) {
        this.packageName = packageName;
        attachBaseContext(host);
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        callbacks.add(callback);
    }
}
