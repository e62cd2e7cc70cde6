package com.lantalix.wonderfulprinter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that a job test starts; closeAll destroys them after the test, so that none of their
 * windows, popups or listeners runs on into the next test's set-up.
 */
public final class Screens {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private Screens() {
    }

    /** Creates, starts and resumes the activity, and lets the main looper run. */
    public static Activity start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Destroys the started activities, the last first. */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
