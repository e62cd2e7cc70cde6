package com.lantalix.wonderfulprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngineCache;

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
        database.saveToken("a.b.c");
        assertEquals("a.b.c", new PrinterDatabase(app).getToken());
    }
}
