package com.lantalix.wonderfulprinter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.fragment.RegisterFragment2;
import com.lantalix.wonderfulprinter.ui.guide.GuideActivity;
import com.lantalix.wonderfulprinter.ui.guide.GuideFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/** Log in (J57) and registration with the onboarding guide (J58), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountJobsSupport {

    @Before
    public void loggedOut() {
        PrinterDatabase.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /** J57: phone and password log the user in, keep the token and open the main screen. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        Store.User user = server.store.register("13900000057", "secret57");
        LoginActivity login = show(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("FROM_USERCENTER", false));
        Button button = login.findViewById(R.id.login_btn);
        ((EditText) login.findViewById(R.id.mobile)).setText("13900000057");
        ((EditText) login.findViewById(R.id.password)).setText("secret57");
        assertTrue(button.isEnabled());

        button.performClick();
        waitFor(login::isFinishing);

        assertTrue(PrinterDatabase.peekInstance().isLoggedIn());
        assertEquals(user.id, PrinterDatabase.peekInstance().getUserId());
        assertNotNull(server.store.userOfToken(PrinterDatabase.peekInstance().getToken()));
        Intent started = nextStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // J60: the Me tab's settings log the user out with their Logout row
        MainActivity main = show(MainActivity.class, started);
        for (int id : new int[]{R.id.image_view_usercenter, R.id.tv_setting, R.id.btn_logout}) {
            Thread.sleep(260); // taps are debounced for 250 ms
            Screens.tap(main, main.findViewById(id));
        }
        assertFalse(PrinterDatabase.peekInstance().isLoggedIn());
    }

    /** J57 rules: a password under six characters keeps the button off; a wrong one is refused. */
    @Test
    public void shortOrWrongPasswordDoesNotLogIn() throws Exception {
        server.store.register("13900000157", "secret57");
        LoginActivity login = show(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Button button = login.findViewById(R.id.login_btn);
        ((EditText) login.findViewById(R.id.mobile)).setText("13900000157");
        ((EditText) login.findViewById(R.id.password)).setText(" abc12 ");
        assertFalse(button.isEnabled());

        ((EditText) login.findViewById(R.id.password)).setText("wrong57");
        button.performClick();
        Thread.sleep(500);
        idle();

        assertFalse(PrinterDatabase.peekInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    /** J57: a first tap on the closed eye at the password's end shows the typed password. */
    @Test
    public void tapOnTheEyeShowsThePassword() throws Exception {
        LoginActivity login = show(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        EditText password = login.findViewById(R.id.password);
        password.setText("secret57");
        View window = Screens.layOut(login);
        int[] at = new int[2];
        password.getLocationInWindow(at);
        float x = at[0] + password.getWidth() - password.getCompoundDrawables()[2].getBounds().width() / 2f;
        float y = at[1] + password.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();

        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("secret57", password.getText().toString());
    }

    /** J58: code, password and register make the account, then the guide leads to the main screen. */
    @Test
    public void registerThenSkipTheGuide() throws Exception {
        String phone = "13900000058";
        RegisterActivity register = show(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("model", RegisterFragment2.RegisterModel.REGISTER_PHONE));
        ((EditText) register.findViewById(R.id.et_mobile)).setText(phone);
        register.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> server.store.lastCode(phone) != null);

        ((EditText) register.findViewById(R.id.et_code)).setText(server.store.lastCode(phone));
        ((EditText) register.findViewById(R.id.et_new_password)).setText("secret58");
        Button submit = register.findViewById(R.id.btn_login);
        assertTrue(submit.isEnabled());
        Thread.sleep(300);
        submit.performClick();
        waitFor(() -> register.findViewById(R.id.linear_layout_skip) != null);

        assertEquals("secret58", server.store.userByPhone(phone).password);
        assertTrue(PrinterDatabase.peekInstance().isLoggedIn());
        register.findViewById(R.id.linear_layout_skip).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    /** J58: the onboarding guide plays each page's animation, after which Next leads page by page to the main screen. */
    @Test
    public void guideLeadsToTheMainScreen() throws Exception {
        GuideActivity guide = show(GuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        for (int page = 0; page < 4; page++) {
            int shown = page;
            View[] next = new View[1];
            waitFor(() -> (next[0] = nextOf(guide, shown)) != null && next[0].isEnabled());
            next[0].performClick();
        }
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** The Next button of the guide's page, once the page is shown. */
    private static View nextOf(GuideActivity guide, int page) {
        for (Fragment fragment : guide.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GuideFragment && fragment.requireArguments().getInt("position") == page && fragment.isResumed()) {
                return fragment.requireView().findViewById(R.id.iv_next);
            }
        }
        return null;
    }

    /** J58: a forgotten password is reset from the log-in screen; back there, log-in closes. */
    @Test
    public void resetForgottenPasswordFromLogIn() throws Exception {
        String phone = "13900000258";
        Store.User user = server.store.register(phone, "oldpass1");
        LoginActivity login = show(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.forget_password).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity reset = show(RegisterActivity.class, asked.intent);

        ((EditText) reset.findViewById(R.id.et_mobile)).setText(phone);
        reset.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> server.store.lastCode(phone) != null);
        ((EditText) reset.findViewById(R.id.et_code)).setText(server.store.lastCode(phone));
        ((EditText) reset.findViewById(R.id.et_new_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_affirm_password)).setText("newpass1");
        Thread.sleep(300);
        reset.findViewById(R.id.btn_login).performClick();
        waitFor(reset::isFinishing);

        assertEquals("newpass1", user.password);
        assertEquals(101, shadowOf(reset).getResultCode());
        shadowOf(login).receiveResult(asked.intent, 101, shadowOf(reset).getResultIntent());
        idle();
        assertTrue(login.isFinishing());
    }

    /** J58 rule: the app takes a code of exactly four characters; a longer one is not sent. */
    @Test
    public void registerRefusesACodeOfOtherLength() throws Exception {
        String phone = "13900000158";
        RegisterActivity register = show(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("model", RegisterFragment2.RegisterModel.REGISTER_PHONE));
        ((EditText) register.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) register.findViewById(R.id.et_code)).setText("12345");
        ((EditText) register.findViewById(R.id.et_new_password)).setText("secret58");
        register.findViewById(R.id.btn_login).performClick();
        Thread.sleep(300);
        idle();

        assertEquals(null, server.store.userByPhone(phone));
        assertEquals(null, register.findViewById(R.id.linear_layout_skip));
    }
}
