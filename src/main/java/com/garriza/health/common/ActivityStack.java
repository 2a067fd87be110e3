package com.garriza.health.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; screens add themselves when created and remove themselves
 * when destroyed.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack getIns() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public void push(Activity activity) {
        add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public void removeActivity(Activity activity) {
        remove(activity);
    }

    public void popup(Activity activity) {
        remove(activity);
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity a : activities) {
            if (a.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity but the given one (null: all). */
    public synchronized void finishAllActivities(Activity except) {
        for (Activity a : new ArrayList<Activity>(activities)) {
            // Removed before finish, so a finish() that closes the stack again does not revisit it.
            if (a != except && activities.remove(a)) {
                a.finish();
            }
        }
    }

    public void popupAllExcept(Activity except) {
        finishAllActivities(except);
    }
}
