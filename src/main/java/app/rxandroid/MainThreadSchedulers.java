package app.rxandroid;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.Scheduler;

/**
 * Provides the scheduler that runs work on the Android main looper, registered through
 * RxAndroidPlugins so installed hooks can replace it.
 */
public final class MainThreadSchedulers {

    /**
     * The Callable defers to MainHolder, so the Handler is built only when RxAndroidPlugins
     * invokes it.
     */
    public static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
            return MainHolder.scheduler;
        }
    });

    /**
     * Each call applies the current main-thread scheduler hook, so overrides installed later still
     * take effect.
     */
    public static Scheduler getMainScheduler() {
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    /**
     * Holder class loads on first access, creating the Handler lazily and once.
     */
    public static final class MainHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
