package com.lantalix.wonderfulprinter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.printersdk.PrinterSerials;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.entity.AppConfiguration;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;
import standin.StandInBluetoothDevice;

/**
 * The start and the main shell (J01-J06, J60), run from the manifest with the stand-in server on
 * 127.0.0.1; every screen shown is written to target/screens/NAME.png. Screens are named by class,
 * so a test is skipped while its screen is still on the stays-out list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StandInBluetoothDevice.class)
public class AppShellTest {

    private static final String APP = "com.lantalix.wonderfulprinter.";
    private static final String MAIN = APP + "activity.MainActivity";
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The manifest's application is what starts the app; without it nothing here can run.
        load(APP + "WonderfulPrinterApplication");
        server = AppServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The app's process ends: its screens, its printer link and its statics go, its stores stay. */
    @After
    public void endProcess() {
        Screens.closeAll();
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer != null) {
            printer.disconnect().blockingGet();
        }
        PrinterManager.Companion.applyCurrentPrinter(null);
        PrinterManager.Companion.setProductLine(null);
        PrinterManager.Companion.setSerials(null);
        PrinterStateManager.currentProductLine = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** J01 + J02: launcher, consent, offline route to MainActivity, its four tabs, start/exit report. */
    @Test
    public void launcherGoesThroughConsentToTheTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(APP + "activity.WelcomeActivity", launch.getComponent().getClassName());
        // Offline, the start goes straight to MainActivity whatever the log-in state.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity welcome = show(launch);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", consent);
        screen(welcome, consent, "01-consent");
        consent.findViewById(R.id.tv_agree).performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());

        FragmentActivity main = (FragmentActivity) show(next);
        screen(main, null, "02-home");
        int[] tabs = {R.id.image_view_material, R.id.image_view_community, R.id.image_view_usercenter};
        String[] names = {"03-material", "04-discover", "05-me"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Material and Discover tell a single tap from a double one: the switch comes 300 ms later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertTrue(names[i], main.findViewById(tabs[i]).isSelected());
            screen(main, null, names[i]);
        }
        waitFor(() -> server.store.count("entryState/start") > 0);
        main.onBackPressed();
        main.onBackPressed();
        waitFor(() -> server.store.count("entryState/exit") > 0);
    }

    /** J01: a returning user who agreed, online and logged out, goes to log-in; the configuration is fetched and kept. */
    @Test
    public void onlineWithoutLogInGoesToLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.putBoolean("NEW_PROTOCOL_AGREE", true);
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(APP + "activity.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> KeyValueStore.getObjectByClass("APP_CONFIGURATION", AppConfiguration.class) != null);
    }

    /** J03: with the L series chosen, tab 0 is the L-series home page. */
    @Test
    public void homeTabIsTheLSeriesHomePage() throws Exception {
        chooseProductLine("L");
        FragmentActivity main = (FragmentActivity) show(new Intent().setClassName(RuntimeEnvironment.getApplication(), MAIN));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(APP + "ui.homepage.HomePageFragment");
        assertNotNull(home);
        assertTrue(home.isVisible());
    }

    /** J04: with the A series chosen, tab 0 is the A/FT home page. */
    @Test
    public void aSeriesGetsTheADeviceHomePage() throws Exception {
        chooseProductLine("A");
        FragmentActivity main = (FragmentActivity) show(new Intent().setClassName(RuntimeEnvironment.getApplication(), MAIN));
        screen(main, null, "06-home-a-series");
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(APP + "ui.homepage.ADeviceHomePageFragmentModelATag"));
    }

    /** J03/J04: the series switch lists every series; picking L5 and confirming makes the L series current. */
    @Test
    public void seriesSwitchChangesTheSeries() throws Exception {
        chooseProductLine("A");
        Activity main = show(new Intent().setClassName(RuntimeEnvironment.getApplication(), MAIN));
        assertEquals(11, pickSeries(main, 3).getAdapter().getItemCount());
        assertEquals(PrinterSerials.L5Serials, PrinterManager.Companion.getSerialsOrDefault());
        assertEquals(PrinterProductLine.L, PrinterManager.Companion.getProductLineOrDefault());
    }

    /** J03/J04: the series chosen in the switch (A4) is the home page of the app's next start. */
    @Test
    public void chosenSeriesIsKeptForTheNextStart() throws Exception {
        pickSeries(Screens.startApp(), PrinterSerials.ASerials.ordinal());
        newStart();
        FragmentActivity main = Screens.startApp();
        screen(main, null, "06-home-a-series-next-start");
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(APP + "ui.homepage.ADeviceHomePageFragmentModelATag"));
    }

    /** J07: the L printer connected last is connected again at the app's next start. */
    @Test
    public void lastLPrinterIsReconnectedAtTheNextStart() throws Exception {
        Screens.startApp();
        PrintJobs.connectStandIn("AA:BB:CC:DD:EE:31", "SN-L5-0031");
        newStart();
        Screens.startApp();
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null);
        assertEquals("AA:BB:CC:DD:EE:31", PrinterManager.Companion.getCurrentPrinter().getDeviceAddress());
    }

    /** J05: a shared picture opens the picture print screen inside MainActivity. */
    @Test
    public void sharedPictureOpensThePictureScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        // The picture screen filters through GPUImage, which needs a phone with OpenGL ES 2.0.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        File picture = new File(app.getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", picture));
        assertEquals(MAIN, resolve(share));
        FragmentActivity main = (FragmentActivity) show(share);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fg_container) != null);
        assertEquals(APP + "ui.printpiture.PictureFragment",
                main.getSupportFragmentManager().findFragmentById(R.id.fg_container).getClass().getName());
        screen(main, null, "07-shared-picture");
    }

    /** J05: a deep link carries {action, action_param} in URL-safe base64; action 1 opens a web page. */
    @Test
    public void deepLinkRunsItsAction() throws Exception {
        String json = "{\"action\":1,\"action_param\":\"http://127.0.0.1/help\"}";
        String data = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wonderfulprinter://app/action/" + data));
        assertEquals(MAIN, resolve(link));
        show(link);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(APP + "ui.about.AboutUsWebActivity", next.getComponent().getClassName());
    }

    /** J06: a push whose body is not JSON falls back to MainActivity. */
    @Test
    public void badPushBodyOpensMain() throws Exception {
        show(new Intent().setClassName(RuntimeEnvironment.getApplication(), APP + "umengpush.MipushActivity").putExtra("body", "{not json"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
    }

    /** J06: a push whose JSON body has no extra or data section falls back to MainActivity. */
    @Test
    public void pushBodyWithoutDataOpensMain() throws Exception {
        show(new Intent().setClassName(RuntimeEnvironment.getApplication(), APP + "umengpush.MipushActivity").putExtra("body", "{\"title\":\"Hello\"}"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
    }

    /** J60: in the overseas build, the picked language restarts MainActivity on a cleared task, and its resources use it. */
    @Test
    public void languageChoiceRestartsMainInThatLanguage() throws Exception {
        PrinterDatabase.firstLaunch = true;
        try {
            Activity language = show(new Intent().setClassName(RuntimeEnvironment.getApplication(), APP + "activity.LanguageActivity"));
            screen(language, null, "08-language");
            RecyclerView list = language.findViewById(R.id.rv_launguage);
            // Row 2 is Japanese; the test's default locale is English (row 1).
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MAIN, next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            // Screens start with the phone's language (English here), as after the app's next start.
            RuntimeEnvironment.setQualifiers("en-rUS");
            assertEquals("ja", show(next).getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            PrinterDatabase.firstLaunch = false;
        }
    }

    /** J01: the consent is asked once; agreeing registers push, whose device token is kept for upload. */
    @Test
    public void consentIsAskedOnlyOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        show(launch);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(PrinterDatabase.peekInstance().hasPushDeviceToken());
        show(launch);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** J30: printing the shown part of a web page goes, once a printer is there, to the crop step with the captured page. */
    @Test
    public void webPageGoesToTheCropStep() throws Exception {
        Activity web = show(new Intent().setClassName(RuntimeEnvironment.getApplication(), APP + "ui.printweb.PrintWebActivity"));
        PrintJobs.frame(web);
        web.findViewById(R.id.nav_print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_current).performClick();
        PrintJobs.connectAndRun();
        Activity crop = show(PrintJobs.awaitStart(APP + "activity.CropActivity"));
        CropImageView image = crop.findViewById(R.id.crop_img_view);
        waitFor(() -> image.getWholeImageRect() != null);
    }

    // ---- helpers

    /** A new start of the app: the old process ends, the Application starts again on the same stores. */
    private void newStart() {
        endProcess();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Opens the series switch of MainActivity, picks the series at the position and confirms; gives the switch's list. */
    static RecyclerView pickSeries(Activity main, int position) {
        main.findViewById(R.id.text_view_device_type).performClick();
        idle();
        RecyclerView series = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view_devices);
        series.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        series.layout(0, 0, 1080, 1920);
        series.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_confirm).performClick();
        idle();
        return series;
    }

    /** PrinterStateManager.setProductLine(PrinterProductLine.NAME), as the series switch does. */
    private static void chooseProductLine(String name) throws Exception {
        Class<?> line = load("com.lantalix.printersdk.PrinterProductLine");
        load(APP + "foundation.utils.PrinterStateManager").getMethod("setProductLine", line)
                .invoke(null, line.getField(name).get(null));
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    private static String resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** Creates, starts and resumes the activity the intent names (or that the manifest resolves it to). */
    private static Activity show(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : resolve(intent);
        Class<? extends Activity> type = load(name).asSubclass(Activity.class);
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        return Screens.start(type, intent);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (background work such as HTTP calls), at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    /** Draws the activity's window (and a dialog over it) at 360x720 dp and writes target/screens/NAME.png. */
    static void screen(Activity activity, Dialog dialog, String name) throws Exception {
        idle();
        float density = activity.getResources().getDisplayMetrics().density;
        int width = Math.round(360 * density);
        int height = Math.round(720 * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        draw(activity.getWindow().getDecorView(), canvas, width, height, false);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            draw(dialog.getWindow().getDecorView(), canvas, width * 8 / 10, height, true);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View view, Canvas canvas, int width, int height, boolean centered) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                centered ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                        : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int save = canvas.save();
        if (centered) {
            canvas.translate((canvas.getWidth() - view.getMeasuredWidth()) / 2f, (canvas.getHeight() - view.getMeasuredHeight()) / 2f);
        }
        view.draw(canvas);
        canvas.restoreToCount(save);
    }
}
