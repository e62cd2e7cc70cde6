package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scanned manuscripts (/api/v2_0/manuscript/...): a user's manuscripts, newest first, 10 a page,
 * each with its pages' images (source url and cut url); saving a first page set creates one,
 * renaming and deleting change the user's own.
 */
final class ManuscriptFeature implements AppServer.Feature {

    static final String MANUSCRIPTS = "manuscripts";
    static final int PAGE_SIZE = 10;
    private static final String P = "/api/v2_0/manuscript/";

    @Override
    public void register(Router router, Store store) {
        router.get(P + "getManuscriptList", call -> {
            int uid = call.requireUser().id;
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (store.list(MANUSCRIPTS)) {
                for (Map<String, Object> m : store.list(MANUSCRIPTS)) {
                    if (WrongBookFeature.num(m.get("uid")) == uid) mine.add(0, m);
                }
            }
            int from = Math.min(mine.size(), (Math.max(1, call.intParam("page", 1)) - 1) * PAGE_SIZE);
            return Envelope.page(new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + PAGE_SIZE))), mine.size());
        });
        // a new manuscript from the first pages (comma separated urls), or pages added to one
        router.post(P + "saveManuscript", call -> {
            String id = call.param("manuscriptId");
            Map<String, Object> m;
            if (id == null || id.isBlank() || WrongBookFeature.num(id) == 0) {
                Map<String, Object> fields = new LinkedHashMap<>();
                fields.put("uid", call.requireUser().id);
                fields.put("name", Store.now().substring(0, 10));
                fields.put("image_list", new ArrayList<Map<String, Object>>());
                m = store.add(MANUSCRIPTS, fields);
            } else {
                m = own(store, call, WrongBookFeature.num(id));
            }
            addImages(store, m, call.required("srcUrls"), call.required("cutUrls"));
            return Envelope.ok(m);
        });
        router.post(P + "addManuscriptImages", call -> {
            Map<String, Object> m = own(store, call, WrongBookFeature.num(call.required("manuscriptId")));
            addImages(store, m, call.required("srcUrls"), call.required("cutUrls"));
            return Envelope.ok(m);
        });
        router.post(P + "modifyManuscriptName", call -> {
            Map<String, Object> m = own(store, call, WrongBookFeature.num(call.required("manuscriptId")));
            m.put("name", call.required("name"));
            m.put("updated_at", Store.now());
            return Envelope.ok(m);
        });
        router.post(P + "deletePapers", call -> {
            for (String id : call.required("ids").split(",")) {
                if (!id.isBlank()) store.list(MANUSCRIPTS).remove(own(store, call, WrongBookFeature.num(id)));
            }
            return Envelope.ok(null);
        });
    }

    @SuppressWarnings("unchecked")
    private static void addImages(Store store, Map<String, Object> m, String srcUrls, String cutUrls) {
        List<Map<String, Object>> images = (List<Map<String, Object>>) m.get("image_list");
        String[] src = srcUrls.split(",");
        String[] cut = cutUrls.split(",");
        for (int i = 0; i < cut.length; i++) {
            if (cut[i].isBlank()) continue;
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("id", store.nextId());
            image.put("uid", m.get("uid"));
            image.put("name", String.valueOf(images.size() + 1));
            image.put("type", 1);
            image.put("url", i < src.length ? src[i].trim() : cut[i].trim());
            image.put("preview_url", cut[i].trim());
            images.add(image);
        }
        // every page, paired by index with image_list (the same records, so edits reach both)
        m.put("preview_image_list", new ArrayList<>(images));
        m.put("updated_at", Store.now());
    }

    private static Map<String, Object> own(Store store, Router.Call call, int id) {
        Map<String, Object> m = store.find(MANUSCRIPTS, id);
        if (m == null || WrongBookFeature.num(m.get("uid")) != call.requireUser().id) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no manuscript " + id));
        }
        return m;
    }
}
