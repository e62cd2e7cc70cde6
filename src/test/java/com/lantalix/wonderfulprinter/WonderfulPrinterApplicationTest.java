package com.lantalix.wonderfulprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngineCache;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class WonderfulPrinterApplicationTest {

    @Test
    public void startsFromTheManifestAndSetsUpTheStores() {
        WonderfulPrinterApplication app = (WonderfulPrinterApplication) RuntimeEnvironment.getApplication();
        assertSame(app, WonderfulPrinterApplication.getInstance());
        assertNotNull(FlutterEngineCache.getInstance().get(WonderfulPrinterApplication.FLUTTER_ENGINE_KEY));

        PrinterDatabase database = PrinterDatabase.peekInstance();
        assertNotNull(database);
        assertFalse(database.isLoggedIn());
        // The token goes through MMKV: a database opened afterwards reads it back.
        // A JWT whose payload {"exp": 4102444800} lies in 2100.
        String token = jwtPart("{\"alg\":\"none\"}") + "." + jwtPart("{\"exp\":4102444800}") + ".sig";
        database.saveToken(token);
        PrinterDatabase reopened = new PrinterDatabase(app);
        assertEquals(token, reopened.getToken());
        assertTrue(reopened.isLoggedIn());
        // One whose exp (2001) has passed leaves the user logged out.
        database.saveToken(jwtPart("{\"alg\":\"none\"}") + "." + jwtPart("{\"exp\":1000000000}") + ".sig");
        assertFalse(new PrinterDatabase(app).isLoggedIn());
    }

    private static String jwtPart(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
