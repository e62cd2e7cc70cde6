package app.rxandroid;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import mainthread.MainThreadHooks;
import reactive.TaskScheduler;

public final class MainThreadSchedulers {

    /**
     * Built lazily: the Callable touches MainHolder, so the main-looper Handler is only created on
     * first use.
     */
    public static final TaskScheduler mainScheduler = MainThreadHooks.initMainThreadScheduler(new Callable<TaskScheduler>() {
        @Override public TaskScheduler call() throws Exception {
            return MainHolder.scheduler;
        }
    });

    /**
     * Goes through the hook on every call, so an installed override replaces the default
     * scheduler.
     */
    public static TaskScheduler getMainScheduler() {
        return MainThreadHooks.onMainThreadScheduler(mainScheduler);
    }

    public static final class MainHolder {
        public static final TaskScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
