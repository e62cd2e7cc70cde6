package com.lantalix.wonderfulprinter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.activity.WelcomeActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The activities that a job test starts; closeAll destroys them after the test, so that none of their
 * windows, popups or listeners runs on into the next test's set-up. Also the waiting and view search
 * that the job tests share.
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

    /**
     * Starts the app from its launcher: WelcomeActivity, the consent agreed to where it is asked, then MainActivity.
     * The start is made offline, which goes straight to MainActivity; the network is back once it shows.
     */
    public static FragmentActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        start(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (ShadowDialog.getLatestDialog() != before) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity main = (FragmentActivity) start(MainActivity.class, shadowOf(app).getNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return main;
    }

    /**
     * Lets the main looper run, its clock moving on so that frames (layout) and delayed posts run,
     * until the condition holds (background work such as HTTP calls), at most 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    /** As waitFor(condition); on time-out the message tells what was there instead. */
    public static void waitFor(BooleanSupplier condition, Supplier<String> instead) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("timed out; " + instead.get());
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Waits out the picture picker's double-tap guard before a tap that opens it: the picker drops an opening
     * within 800 ms (wall clock) of its last one, and a person's taps that open it from two screens are further apart.
     */
    public static void pastPickerGuard() throws InterruptedException {
        Thread.sleep(1000);
    }

    /**
     * Picks the pictures in the picker (the library's own screen) that the activity opened: they are put in its grid,
     * each is ticked and its confirm button tapped; its result, compressed by its own compressor, goes back.
     */
    public static void pickInPicker(Activity asker, File... pictures) throws InterruptedException {
        ShadowActivity.IntentForResult asked = shadowOf(asker).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity picker = start(PictureSelectorActivity.class, asked.intent);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        List<LocalMedia> media = new ArrayList<>();
        for (File picture : pictures) {
            // as the phone's media store lists it: a content address that opens the file
            Uri uri = Uri.parse("content://media/external/images/media/" + (media.size() + 1));
            shadowOf(picker.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(picture);
                } catch (FileNotFoundException e) {
                    throw new AssertionError(e);
                }
            });
            media.add(LocalMedia.parseLocalMedia(media.size() + 1, uri.toString(), picture.getPath(), picture.getName(), "", 0,
                    PictureMimeType.ofImage(), "image/jpeg", 0, 0, picture.length(), 0, 0));
        }
        PictureImageGridAdapter adapter = (PictureImageGridAdapter) grid.getAdapter();
        adapter.bindData(media);
        layOut(picker);
        for (int i = adapter.isShowCamera() ? 1 : 0; i < adapter.getItemCount(); i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        }
        picker.findViewById(com.luck.picture.lib.R.id.picture_tv_ok).performClick();
        waitFor(picker::isFinishing);
        shadowOf(asker).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a toast has shown these words. */
    public static boolean toasted(int words) {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getShownToasts().stream().map(toast -> find(toast.getView(), TextView.class))
                .anyMatch(text -> text != null && app.getString(words).equals(text.getText().toString()));
    }

    /** The first view of the type in the tree under view (view itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Measures and lays the activity's window out on a 1080x1920 screen. */
    public static View layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    /**
     * Lays the activity's window out on a 1080x1920 screen and tells whether the view shows there: visible, with
     * a size, and not cut off by its parents (a scrolling parent with a height is taken as scrolled to it).
     */
    public static boolean shows(Activity activity, View view) {
        layOut(activity);
        Rect shown = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View box = (View) parent;
            shown.offset(child.getLeft(), child.getTop());
            if ((box instanceof ScrollView || box instanceof NestedScrollView) && box.getHeight() > 0) {
                shown.offset(0, -Math.max(0, Math.min(shown.top, shown.bottom - box.getHeight())));
            }
            if (!shown.intersect(0, 0, box.getWidth(), box.getHeight())) {
                return false;
            }
            child = box;
        }
        return view.isShown() && !shown.isEmpty();
    }

    /**
     * Taps the view as a person does on a 1080x1920 screen: its scrolling parents are scrolled to it, and a touch
     * goes down and up at its centre through the window, so it reaches whatever is drawn on top there.
     */
    public static void tap(Activity activity, View view) {
        layOut(activity);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        assertTrue("not shown: " + view, shows(activity, view));
        touch(activity.getWindow().getDecorView(), view);
    }

    /** A touch down and up at the centre of a view of the dialog's window: it reaches whatever is drawn on top there. */
    public static void tap(android.app.Dialog dialog, View view) {
        touch(dialog.getWindow().getDecorView(), view);
    }

    /**
     * A finger put down at the view's centre and drawn dy pixels (down when positive) through the activity's laid
     * out window, in steps, then lifted: a pull or a scroll as a person makes it.
     */
    public static void drag(Activity activity, View view, int dy) {
        View decor = layOut(activity);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View decor, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Destroys the started activities, the last first. ARouter keeps the Application that it was
     * first given, so it is let go too: the next test's Application sets it up anew.
     */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
