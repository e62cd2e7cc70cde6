package app.printer.bluetooth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import printer.PrinterManager2;

/**
 * J11: binding a ribbon code asks the vendor's licence server; its stand-in on 127.0.0.1 refuses
 * every request, and the ribbon is not bound.
 */
@RunWith(RobolectricTestRunner.class)
public class RibbonAuthTest {

    @Test
    public void refusedLicenceLeavesRibbonUnbound() throws Exception {
        BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] refusal = "{\"code\":0,\"msg\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, refusal.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(refusal);
            }
        });
        server.start();
        try {
            BluetoothPrinter.authServer = "http://127.0.0.1:" + server.getAddress().getPort() + "/third/mt/modular";
            AtomicBoolean bound = new AtomicBoolean();
            PrinterManager2.sharedInstance.registerListener("RIBBON-123", (code, message) -> bound.set(code == 1));

            String request = requests.poll(10, TimeUnit.SECONDS);
            assertTrue(request != null && request.contains("requestType=1001") && request.contains("RIBBON-123"));
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(bound.get());
        } finally {
            server.stop(0);
        }
    }
}
