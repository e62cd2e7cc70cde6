/*
 * Keeps one static, process-wide stack of activities that callers push with addActivity and take
 * out with removeActivity, reached through a lazily created shared instance.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;
    /**
     * Static, so every ActivityStack instance, not just the shared one, works on this same stack.
     */
    public static final Stack<Activity> activityStack = new Stack<>();
    /**
     * 获取实例
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    /**
     * 从Stack移除Activity
     */
    public void removeActivity(Activity activity) {
        // An activity that is not in the stack is not an error: Stack.remove just returns false
        // and leaves the stack unchanged.
        if(activityStack.isEmpty()){
            return;
        }
        activityStack.remove(activity);
    }

    /**
     * 添加Activity到Stack
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

}
