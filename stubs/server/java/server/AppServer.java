package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own HTTP server: an in-memory server on 127.0.0.1 that answers the
 * app's API calls with the JSON envelope {result, data, errors: {code, message}, extra, total}.
 * Each feature area is a Feature that adds its routes (see Features.ALL); the store is shared.
 *
 * Run: mvn -B -o test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.AppServer
 *      [-Dwonderfulprinter.server.port=PORT]   (default 8931; the app reaches it with
 *      -Dwonderfulprinter.api.host=http://127.0.0.1:PORT)
 */
public class AppServer {

    public static final int DEFAULT_PORT = 8931;
    public static final String PORT_PROPERTY = "wonderfulprinter.server.port";

    public final Store store = new Store();
    public final Router router = new Router(store);
    private HttpServer httpServer;

    public AppServer() {
        for (Feature feature : Features.ALL) {
            feature.register(router, store);
        }
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", router);
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
        }
    }

    /**
     * Starts a server and points the app at it. The app reads its server's host once per run, so a
     * host an earlier test class set is taken over on its port.
     */
    public static AppServer startForApp() throws IOException {
        AppServer server = new AppServer();
        String host = System.getProperty("wonderfulprinter.api.host");
        server.start(host == null ? 0 : java.net.URI.create(host).getPort());
        System.setProperty("wonderfulprinter.api.host", server.host());
        return server;
    }

    /** The base the app is pointed at through the wonderfulprinter.api.host property. */
    public String host() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        String setting = args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY);
        int port = setting != null ? Integer.parseInt(setting) : DEFAULT_PORT;
        AppServer server = new AppServer();
        server.start(port);
        System.out.println("App server listening on " + server.host());
    }

    /** A feature area of the server: it adds its routes to the router. */
    public interface Feature {
        void register(Router router, Store store);
    }

    static List<Feature> list(Feature... features) {
        List<Feature> list = new ArrayList<>();
        for (Feature feature : features) {
            list.add(feature);
        }
        return list;
    }
}
