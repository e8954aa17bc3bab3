/** Stand-in for VirtualApp (app sandbox engine): hooks called around a sandboxed app's start (VActivityManager calls them when it launches an app). */
package com.lody.virtual.client.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppCallback {
    void beforeStartApplication(String packageName, String processName, Context context);

    void beforeApplicationCreate(String packageName, String processName, Application application);

    void afterApplicationCreate(String packageName, String processName, Application application);

    void beforeActivityCreate(Activity activity);

    void afterActivityCreate(Activity activity);

    void afterActivityResume(Activity activity);
}
