package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * File storage: a multipart upload (parts "key" and "file") is kept in memory and served back at
 * /oss/<key>; the upload answers with that URL. The labels of pictures are the words of their names.
 */
final class OssFeature implements AppServer.Feature {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(Router router, Store store) {
        router.post("/api/v2_0/oss/upload", call -> {
            Map<String, Multipart.Part> parts = Multipart.parse(call);
            Multipart.Part key = parts.get("key");
            Multipart.Part file = parts.get("file");
            if (key == null || file == null) {
                return Envelope.error(Envelope.PARAMS_ERROR, "key and file are needed");
            }
            String name = new String(key.data, StandardCharsets.UTF_8).trim().replaceAll("^/+", "");
            files.put(name, file.data);
            String host = call.exchange.getRequestHeaders().getFirst("Host");
            return Envelope.ok("http://" + host + "/oss/" + name);
        });
        // Labels of the named pictures: the words (three letters or more) of their file names.
        router.post("/api/v2_0/oss/labels", call -> {
            List<String> labels = new ArrayList<>();
            for (String name : call.required("names").split(",")) {
                String base = name.substring(name.lastIndexOf('/') + 1).replaceAll("\\.[^.]*$", "");
                for (String word : base.toLowerCase().split("[^\\p{L}]+")) {
                    if (word.length() >= 3 && !labels.contains(word)) {
                        labels.add(word);
                    }
                }
            }
            return Envelope.ok(labels);
        });
        router.get("/oss/*", call -> {
            String name = call.exchange.getRequestURI().getPath().substring("/oss/".length());
            byte[] data = files.get(name);
            if (data == null) {
                throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no such file"));
            }
            return data;
        });
    }
}
