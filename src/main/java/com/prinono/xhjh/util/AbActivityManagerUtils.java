package com.prinono.xhjh.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment screens (top-up, pending payment, choose payment, result) register here, so a
 * payment result can close them all at once.
 */
public class AbActivityManagerUtils {
    private static final AbActivityManagerUtils INSTANCE = new AbActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static AbActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every registered screen and forgets them. */
    public void clearAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
