// Stand-in for the menhoo library's BaseAppManager: the stack of open activities.
package com.menhoo.menhoolibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BaseAppManager {

    private static final BaseAppManager instance = new BaseAppManager();

    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> specialActivities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static BaseAppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        specialActivities.remove(activity);
    }

    /** Marks an activity of a flow that clearSpecialActivity() closes as a whole. */
    public synchronized void addSpecialActivity(Activity activity) {
        specialActivities.add(activity);
    }

    public synchronized void clearSpecialActivity() {
        finishAll(specialActivities);
    }

    /** Finishes every registered activity. */
    public synchronized void clear() {
        finishAll(specialActivities);
        finishAll(activities);
    }

    private static void finishAll(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
