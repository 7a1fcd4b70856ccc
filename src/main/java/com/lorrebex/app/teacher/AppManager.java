package com.lorrebex.app.teacher;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities: BaseActivity adds each one once its layout is set and removes it
 * in onDestroy. The top of the stack is the current activity.
 */
public class AppManager {
    private static AppManager sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * The last added activity, or null when the stack is empty.
     */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    /**
     * Finishes the current activity and takes it off the stack.
     */
    public void finishActivity() {
        finish(currentActivity());
    }

    /**
     * Takes the activity off the stack and finishes it unless it is already finishing.
     */
    public void finish(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
