package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page: banners (by location), day/night cover pictures, home-page ads and the report
 * that an ad was shown, the live-course notice and the special topics (20 a page).
 */
final class HomeFeature implements AppServer.Feature {

    static final int PAGE_SIZE = 20;

    @Override
    public void register(Router router, Store store) {
        router.get("/api/v2_0/home/getBanners", call -> {
            int location = call.intParam("location", 1);
            List<Map<String, Object>> banners = new ArrayList<>();
            synchronized (store.list("home_banners")) {
                for (Map<String, Object> banner : store.list("home_banners")) {
                    Object at = banner.get("location");
                    if (at == null || ((Number) at).intValue() == location) {
                        banners.add(banner);
                    }
                }
            }
            return Envelope.ok(banners);
        });
        router.get("/api/v2_0/home/getCoverPictures", call -> Envelope.ok(store.list("home_covers")));
        router.get("/api/v2_0/home/getHomePageAds", call -> Envelope.ok(store.list("home_ads")));
        router.post("/api/v2_0/home/reportHomePageAd", call -> {
            int adId = Integer.parseInt(call.required("adId"));
            if (store.find("home_ads", adId) == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no ad " + adId);
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("ad_id", adId);
            Store.User user = call.user();
            report.put("user_id", user == null ? 0 : user.id);
            store.add("home_ad_reports", report);
            return Envelope.ok(null);
        });
        router.get("/api/v2_0/home/getLiveInfo", call -> {
            List<Map<String, Object>> live = store.list("live_info");
            return Envelope.ok(live.isEmpty() ? null : live.get(live.size() - 1));
        });
        router.get("/api/v2_0/home/getSpecialTopicList", call -> {
            int page = Math.max(1, call.intParam("page", 1));
            List<Map<String, Object>> topics = store.list("special_topics");
            int from = Math.min(topics.size(), (page - 1) * PAGE_SIZE);
            int to = Math.min(topics.size(), from + PAGE_SIZE);
            return Envelope.page(new ArrayList<>(topics.subList(from, to)), topics.size());
        });
    }
}
