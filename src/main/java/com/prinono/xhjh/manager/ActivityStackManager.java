package com.prinono.xhjh.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The stack of screens that were opened with a bundle to initialise.
 */
public class ActivityStackManager {
    private static final ActivityStackManager MANAGER = new ActivityStackManager();
    private final Stack<WeakReference<Activity>> activities = new Stack<>();

    public static ActivityStackManager getManager() {
        return MANAGER;
    }

    public void push(Activity activity) {
        activities.push(new WeakReference<>(activity));
    }
}
