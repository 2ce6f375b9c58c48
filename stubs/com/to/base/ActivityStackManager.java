package com.to.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's SDK activity stack (com.to.base.ActivityStackManager): follows the app's
 * screens through the Application's lifecycle callbacks (init registers them) and tells which
 * screen is on top and whether any screen is started, i.e. the app is in front.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();
    private int started;
    private Application application;

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    private ActivityStackManager() {
    }

    /** Starts following the app's screens; a second call for the same Application changes nothing. */
    public synchronized void init(Application app) {
        if (application != app) {
            application = app;
            activities.clear();
            started = 0;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized boolean isAppForeground() {
        return started > 0;
    }

    /** The most recently created screen that is still alive; null when there is none. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // A screen brought back to the front becomes the top one.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
