package com.lantalix.wonderfulprinter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.VerificationCodeType;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import repository.UserRepository;
import server.AppServer;
import server.Store;

/**
 * What the account and community job tests share: the stand-in server on 127.0.0.1 (on the port
 * the app read first, since ApiRequests reads its host once), a logged-in user made through the
 * app's own log-in call, and a few looper and view helpers.
 */
public abstract class AccountJobsSupport {

    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Registers the phone on the server and logs in with its code, keeping the answer as the app does. */
    protected static Store.User logIn(String phone, String nickname) {
        return logIn(otherUser(phone, nickname));
    }

    /** Logs the registered user in with a code, keeping the answer as the app does. */
    protected static Store.User logIn(Store.User user) {
        String phone = user.phone;
        UserRepository repository = new UserRepository();
        repository.sendVerificationCode(phone, VerificationCodeType.Login).blockingGet();
        Response<RegisterResult.Meta> answer = repository.login(phone, server.store.lastCode(phone)).blockingGet();
        assertTrue(answer.isResult());
        PrinterDatabase database = PrinterDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.saveToken(answer.getData().getAccess_token());
        database.updateUserMeta(answer.getData());
        return user;
    }

    protected static Store.User otherUser(String phone, String nickname) {
        Store.User user = server.store.register(phone, null);
        user.nickname = nickname;
        return user;
    }

    protected static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity the app asked to start last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run, its clock moving on with real time (animations, delayed posts),
     * until the condition holds (HTTP calls run on other threads), at most 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    /** As waitFor(condition); on time-out the message tells what was there instead. */
    protected static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> instead) throws InterruptedException {
        Screens.waitFor(condition, instead);
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    protected static TextView shownText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views under root, one a line: class, id, visibility, size, text (for failure messages). */
    protected static String tree(View root) {
        StringBuilder out = new StringBuilder();
        tree(root, "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName()).append(' ')
                .append(view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()))
                .append(" v=").append(view.getVisibility()).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView) {
            out.append(" '").append(((TextView) view).getText()).append('\'');
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            out.append(" items=").append(list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                    .append(" lm=").append(list.getLayoutManager());
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    protected static TextView shownText(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text);
    }
}
