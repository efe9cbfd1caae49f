/*
 * Keeps a process-wide list of live activities, filled and emptied by BaseActivity's onCreate and
 * onDestroy, so that other code can finish every open screen of one class. The list has no
 * locking, and every caller shown here runs on the main thread.
 */
package com.jalrelor.lxvip;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, as BaseActivity registers them.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so that the live list may change during the loop, for example
        // through removeActivity, without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so an open activity of a subclass of cls is not
            // finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
