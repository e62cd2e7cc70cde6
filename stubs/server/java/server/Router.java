package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches each request to the handler of its method and path. A path may end in a segment
 * "{name}" (any one segment, read with call.pathParam) or "*" (any rest).
 */
public class Router implements HttpHandler {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One route's work: it returns the body (an Envelope or any object sent as JSON). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method)) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].equals("*")) {
                    return params;
                }
                if (i >= path.length) {
                    return null;
                }
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? params : null;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            store.increment(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            for (Route route : routes) {
                Map<String, String> pathParams = route.match(exchange.getRequestMethod(), path);
                if (pathParams != null) {
                    Call call = new Call(exchange, store, pathParams);
                    Object body;
                    try {
                        body = route.handler.handle(call);
                    } catch (Envelope.Failure failure) {
                        body = failure.envelope;
                    }
                    send(exchange, 200, body);
                    return;
                }
            }
            send(exchange, 404, Envelope.error(404, "no such path"));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, Envelope.error(2, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof byte[]) ? (byte[]) body
                : (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        String type = (body instanceof byte[]) ? "application/octet-stream"
                : (body instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final HttpExchange exchange;
        public final Store store;
        private final Map<String, String> pathParams;
        private final Map<String, String> query;
        private Map<String, String> form;
        private byte[] body;

        Call(HttpExchange exchange, Store store, Map<String, String> pathParams) {
            this.exchange = exchange;
            this.store = store;
            this.pathParams = pathParams;
            this.query = parse(exchange.getRequestURI().getRawQuery());
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        /** A query or form parameter (form first), or null. */
        public String param(String name) {
            String value = form().get(name);
            return value != null ? value : query.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                return defaultValue;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Envelope.Failure(Envelope.error(Envelope.PARAMS_ERROR, "bad " + name));
            }
        }

        /** A parameter that must be there; its absence is the params error. */
        public String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Envelope.Failure(Envelope.error(Envelope.PARAMS_ERROR, name + " missing"));
            }
            return value;
        }

        public Map<String, String> form() {
            if (form == null) {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    form = parse(new String(body(), StandardCharsets.UTF_8));
                } else {
                    form = new LinkedHashMap<>();
                }
            }
            return form;
        }

        public byte[] body() {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    body = out.toByteArray();
                } catch (IOException e) {
                    body = new byte[0];
                }
            }
            return body;
        }

        /** The user whose token the request carries, or null. */
        public Store.User user() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header == null || !header.startsWith("Bearer ")) {
                return null;
            }
            return store.userOfToken(header.substring("Bearer ".length()).trim());
        }

        /** The logged-in user; a call without a valid token gets the unauthorized error. */
        public Store.User requireUser() {
            Store.User user = user();
            if (user == null) {
                throw new Envelope.Failure(Envelope.error(Envelope.UNAUTHORIZED, "not logged in"));
            }
            return user;
        }

        private static Map<String, String> parse(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) {
                return map;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }
    }
}
