package com.lantalix.wonderfulprinter.ui.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import server.Store;

/**
 * J56: a Flutter-hosted page gets its route and arguments through the engine stand-in's channel
 * once the Dart side answers "init", and a Dart call comes back to the app's native handler.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterJobsTest extends AccountJobsSupport {

    private static final String CHANNEL = "printer.lantalix.com/navigation";

    @Test
    public void badgeListRouteReachesFlutterAndDartCallsBack() throws Exception {
        Store.User me = logIn("13900000056", "Reader56");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        LantalixFlutterActivity.Companion.startBadgeList(launcher, me.id);
        Intent intent = shadowOf(launcher).getNextStartedActivity();

        // The Dart side of the module: it is ready at "init" and keeps what it is sent.
        DartExecutor dart = FlutterEngineCache.getInstance().get(intent.getStringExtra("cached_engine_id")).getDartExecutor();
        List<MethodCall> received = new ArrayList<>();
        dart.setDartHandler(CHANNEL, (call, result) -> {
            received.add(call);
            result.success("init".equals(call.method) ? Boolean.TRUE : null);
        });
        LantalixFlutterActivity page = show(LantalixFlutterActivity.class, intent);

        MethodCall route = null;
        for (MethodCall call : received) {
            if ("changeHomeRoute".equals(call.method)) {
                route = call;
            }
        }
        assertEquals("init", received.get(0).method);
        assertEquals(Arrays.asList("/userBadgeList", me.id), route.arguments);

        assertTrue(dart.callHost(CHANNEL, new MethodCall("openUserHomePage", 77), null));
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(77, home.getIntExtra("uid", 0));
        page.finish();
    }
}
