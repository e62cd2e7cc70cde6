package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App configuration, start-up pages, print type names and the start/exit statistics.
 */
final class SystemFeature implements AppServer.Feature {

    /** The configuration the server hands out; ad_platform 0 means no ads. */
    static final Map<String, Object> CONFIGURATION = new LinkedHashMap<>();

    static {
        CONFIGURATION.put("ad_min_interval", 0);
        CONFIGURATION.put("ad_platform", 0);
        CONFIGURATION.put("lantalix_mall_action", null);
        CONFIGURATION.put("sear_question_enabled", true);
    }

    @Override
    public void register(Router router, Store store) {
        router.get("/api/v2_0/system/config/app/configuration", call -> Envelope.ok(CONFIGURATION));
        router.get("/api/v2_0/system/config/mall/links", call -> Envelope.ok(store.list("mall_links")));
        router.get("/api/v2_0/system/startupPages", call -> Envelope.ok(store.list("startup_pages")));
        router.get("/api/v2_0/print/types", call -> {
            Map<String, String> names = new LinkedHashMap<>();
            for (Map<String, Object> type : store.list("print_types")) {
                names.put(String.valueOf(type.get("type_id")), String.valueOf(type.get("name")));
            }
            return Envelope.ok(names);
        });
        router.get("/api/v2_0/statistic/entryState/{state}", call -> {
            String state = call.pathParam("state");
            if (!state.equals("start") && !state.equals("exit")) {
                return Envelope.error(Envelope.PARAMS_ERROR, "unknown state " + state);
            }
            Store.User user = call.user();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("state", state);
            entry.put("user_id", user == null ? 0 : user.id);
            store.add("entry_states", entry);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", store.increment("entryState/" + state));
            return Envelope.ok(data);
        });
    }
}
