package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Printers: activation on first connect and the later refreshes of a device's versions
 * (/api/v2_0/device/device_information/activate|refresh), the firmware check and the firmware
 * files. A firmware release is a record a test adds to "firmware_releases" ({product_type,
 * version, description, name, content}); the check answers the newest release of the product
 * type whose version is greater than the device's, with its download URL and the MD5 of its
 * content, or no data when the device is up to date.
 */
final class DeviceFeature implements AppServer.Feature {

    @Override
    public void register(Router router, Store store) {
        router.post("/api/v2_0/device/device_information/activate", call -> {
            String serial = call.required("serialNumber");
            Map<String, Object> device = device(store, serial);
            if (device == null) {
                device = new LinkedHashMap<>();
                device.put("serial_number", serial);
                device.put("activated_at", Store.now());
                device = store.add("devices", device);
            }
            device.put("bluetooth_version", call.param("bluetoothVersion"));
            device.put("firmware_version", call.param("firmwareVersion"));
            return Envelope.ok(device);
        });
        router.post("/api/v2_0/device/device_information/refresh", call -> {
            Map<String, Object> device = device(store, call.required("serialNumber"));
            if (device == null) {
                return Envelope.error(Envelope.NOT_FOUND, "device is not activated");
            }
            device.put("bluetooth_version", call.param("bluetoothVersion"));
            device.put("firmware_version", call.param("firmwareVersion"));
            device.put("refreshed_at", Store.now());
            return Envelope.ok(device);
        });
        router.get("/api/v2_0/device/checkNewFirmware", call -> {
            int productType = call.intParam("productType", 0);
            String current = call.required("firmwareVersion");
            Map<String, Object> newest = null;
            synchronized (store.list("firmware_releases")) {
                for (Map<String, Object> release : store.list("firmware_releases")) {
                    if (((Number) release.get("product_type")).intValue() != productType) continue;
                    String version = String.valueOf(release.get("version"));
                    if (compare(version, current) > 0
                            && (newest == null || compare(version, String.valueOf(newest.get("version"))) > 0)) {
                        newest = release;
                    }
                }
            }
            if (newest == null) {
                return Envelope.ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", newest.get("id"));
            data.put("version", newest.get("version"));
            data.put("url", "http://" + call.exchange.getRequestHeaders().getFirst("Host")
                    + "/api/v2_0/device/firmware/" + newest.get("name"));
            data.put("file_md5", md5(String.valueOf(newest.get("content"))));
            data.put("description", newest.get("description"));
            return Envelope.ok(data);
        });
        router.get("/api/v2_0/device/firmware/{name}", call -> {
            String name = call.pathParam("name");
            synchronized (store.list("firmware_releases")) {
                for (Map<String, Object> release : store.list("firmware_releases")) {
                    if (name.equals(release.get("name"))) {
                        return String.valueOf(release.get("content")).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            return Envelope.error(Envelope.NOT_FOUND, "no such firmware");
        });
    }

    private static Map<String, Object> device(Store store, String serial) {
        synchronized (store.list("devices")) {
            for (Map<String, Object> device : store.list("devices")) {
                if (serial.equals(device.get("serial_number"))) {
                    return device;
                }
            }
        }
        return null;
    }

    /** Dotted versions compared part by part as numbers ("1.10.0" > "1.9.2"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String md5(String content) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
