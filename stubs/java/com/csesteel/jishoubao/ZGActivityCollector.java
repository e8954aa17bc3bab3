/** Stand-in for the ZG payment SDK: closes the SDK's own pay screens (there are none here). */
package com.csesteel.jishoubao;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ZGActivityCollector {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void finishAll() {
        for (Activity a : new ArrayList<>(ACTIVITIES)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        ACTIVITIES.clear();
    }
}
