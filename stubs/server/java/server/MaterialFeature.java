package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Materials: the material square (posts, newest first or by prints), a topic's detail, the user's
 * material groups and the materials in them (saved from a picture URL or collected from a post,
 * moved between groups, deleted), the label search, collecting a material, the reads, prints and
 * downloads of the square's posts, and the overseas feed where a material a user contributes is listed.
 */
final class MaterialFeature implements AppServer.Feature {

    /** Posts in one page of the material square. */
    static final int SQUARE_PAGE = 20;

    @Override
    public void register(Router router, Store store) {
        router.get("/api/v2_0/material/getMaterialSquare", call -> {
            List<Map<String, Object>> posts = square(store, call.intParam("labelId", 0), call.intParam("orderBy", 0));
            int from = Math.min(posts.size(), Math.max(0, call.intParam("page", 0)) * SQUARE_PAGE);
            return Envelope.page(new ArrayList<>(posts.subList(from, Math.min(posts.size(), from + SQUARE_PAGE))), posts.size());
        });
        router.get("/api/v2_0/material/getMaterialSquarePage", call -> {
            List<Map<String, Object>> posts = square(store, 0, 0);
            int from = Math.min(posts.size(), Math.max(0, call.intParam("offset", 0)));
            return Envelope.page(new ArrayList<>(posts.subList(from, Math.min(posts.size(), from + call.intParam("rows", 20)))), posts.size());
        });
        router.get("/api/v2_0/material/getMaterialDetail", call -> {
            Map<String, Object> topic = store.find("material_topics", call.intParam("id", 0));
            return topic == null ? Envelope.error(Envelope.NOT_FOUND, "no topic") : Envelope.ok(topic);
        });
        router.get("/api/v2_0/material/getMaterialLabels", call -> Envelope.ok(labels(store, "")));
        router.post("/api/v2_0/material/searchMaterialLabels", call -> Envelope.ok(labels(store, call.required("keywords"))));
        router.get("/api/v2_0/material/getUserMaterials", call -> {
            List<Map<String, Object>> mine = visible(where(store, "materials", "uid", call.requireUser().id));
            String group = call.param("groupId");
            if (group != null && !group.isEmpty()) {
                mine.removeIf(m -> number(m, "group_id") != Integer.parseInt(group));
            }
            mine.sort(Comparator.comparing(m -> -number(m, "id")));
            return Envelope.page(slice(mine, call.intParam("page", 1), call.intParam("rows", 20)), mine.size());
        });
        router.get("/api/v2_0/material/getMaterialGroups", call -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> group : where(store, "material_groups", "uid", call.requireUser().id)) {
                List<Map<String, Object>> inGroup = visible(where(store, "materials", "group_id", number(group, "id")));
                Map<String, Object> row = new LinkedHashMap<>(group);
                row.put("image_num", inGroup.size());
                row.put("material_list", slice(inGroup, 1, 4));
                groups.add(row);
            }
            return Envelope.ok(groups);
        });
        router.post("/api/v2_0/material/saveImageToGroup", call -> {
            Map<String, Object> group = own(store, call, "material_groups", Integer.parseInt(call.required("groupId")));
            String url = call.required("imageUrl");
            Map<String, Object> material = new LinkedHashMap<>();
            material.put("uid", group.get("uid"));
            material.put("group_id", group.get("id"));
            material.put("name", url.substring(url.lastIndexOf('/') + 1));
            material.put("image_url", url);
            material.put("preview_image_url", url);
            return Envelope.ok(store.add("materials", material));
        });
        router.post("/api/v2_0/material/deleteMaterials", call -> {
            for (int id : ids(call.required("ids"))) {
                store.list("materials").remove(own(store, call, "materials", id));
            }
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/material/moveMaterials", call -> {
            Map<String, Object> group = own(store, call, "material_groups", Integer.parseInt(call.required("groupId")));
            for (int id : ids(call.required("ids"))) {
                own(store, call, "materials", id).put("group_id", group.get("id"));
            }
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/material/deleteMaterialGroups", call -> {
            for (int id : ids(call.required("ids"))) {
                Map<String, Object> group = own(store, call, "material_groups", id);
                store.list("materials").removeAll(where(store, "materials", "group_id", id));
                store.list("material_groups").remove(group);
            }
            return Envelope.ok(null);
        });
        router.get("/api/v2_0/material/getUserMaterialGroups", call -> {
            int uid = call.intParam("id", 0);
            if (uid == 0) {
                uid = call.requireUser().id;
            }
            return Envelope.ok(where(store, "material_groups", "uid", uid));
        });
        router.post("/api/v2_0/material/createMaterialGroup", call -> addGroup(store, call));
        router.post("/api/v2_0/material/addMaterialGroup", call -> addGroup(store, call));
        router.post("/api/v2_0/material/renameMaterialGroup", call -> {
            Map<String, Object> group = own(store, call, "material_groups", Integer.parseInt(call.required("id")));
            group.put("name", call.required("newName"));
            return Envelope.ok(group);
        });
        router.get("/api/v2_0/material/getMaterialsPage", call -> {
            List<Map<String, Object>> inGroup = visible(where(store, "materials", "group_id", call.intParam("id", 0)));
            return Envelope.page(slice(inGroup, call.intParam("page", 1), call.intParam("rows", 20)), inGroup.size());
        });
        router.post("/api/v2_0/material/removeMaterial", call -> {
            Map<String, Object> material = own(store, call, "materials", Integer.parseInt(call.required("id")));
            store.list("materials").remove(material);
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/material/hideMaterial", call -> {
            own(store, call, "materials", Integer.parseInt(call.required("id"))).put("hidden", true);
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/material/collectMaterial", call -> {
            Store.User user = call.requireUser();
            if (call.param("groupId") != null) {
                return collectToGroup(store, call, user);
            }
            int id = Integer.parseInt(call.required("id"));
            Map<String, Object> post = store.find("material_posts", id);
            if (post == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no material " + id);
            }
            boolean collect = call.intParam("collectType", 1) != 0;
            Map<String, Object> mark = null;
            for (Map<String, Object> c : where(store, "material_collections", "uid", user.id)) {
                if (((Number) c.get("post_id")).intValue() == id) {
                    mark = c;
                }
            }
            if (collect && mark == null) {
                store.add("material_collections", Map.of("uid", user.id, "post_id", id));
                post.put("collection_count", number(post, "collection_count") + 1);
            } else if (!collect && mark != null) {
                store.list("material_collections").remove(mark);
                post.put("collection_count", number(post, "collection_count") - 1);
            }
            return Envelope.ok(post);
        });
        // The app asks only for a count, on a refresh and on a load-more alike: each viewer (the
        // signed-in user, or 0) gets the next materials it was not served yet, newest first.
        router.get("/api/v2_0/overseas/material/feed", call -> {
            Store.User user = call.user();
            int viewer = user == null ? 0 : user.id;
            List<Object> served = new ArrayList<>();
            where(store, "material_feed_served", "viewer", viewer).forEach(s -> served.add(s.get("material_id")));
            List<Map<String, Object>> feed = new ArrayList<>(store.list("oversea_materials"));
            feed.removeIf(m -> served.contains(m.get("id")));
            feed.sort(Comparator.comparing(m -> -number(m, "id")));
            List<Map<String, Object>> page = slice(feed, 1, Math.max(1, call.intParam("count", 20)));
            page.forEach(m -> store.add("material_feed_served", Map.of("viewer", viewer, "material_id", m.get("id"))));
            return Envelope.ok(page);
        });
        router.post("/api/v2_0/material/readMaterial", call -> count(post(store, call.intParam("id", 0)), "read_count"));
        router.post("/api/v2_0/material/printMaterial", call -> count(post(store, call.intParam("id", 0)), "print_count"));
        router.post("/api/v2_0/material/downloadImage", call -> {
            Object images = post(store, call.intParam("postId", 0)).get("images");
            for (Object image : images instanceof List ? (List<?>) images : List.of()) {
                if (image instanceof Map && number((Map<String, Object>) image, "id") == call.intParam("imageId", 0)) {
                    return count((Map<String, Object>) image, "download_count");
                }
            }
            return Envelope.error(Envelope.NOT_FOUND, "no image " + call.param("imageId"));
        });
        router.post("/api/v2_0/overseas/material/view", call -> {
            Map<String, Object> material = store.find("oversea_materials", Integer.parseInt(call.required("id")));
            if (material == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no material");
            }
            material.put("view_count", number(material, "view_count") + 1);
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/overseas/material/post", call -> {
            Store.User user = call.requireUser();
            String[] urls = call.required("imageUrls").split(",");
            String[] sizes = call.required("imageSizes").split(",");
            List<Map<String, Object>> images = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                String[] wh = i < sizes.length ? sizes[i].split(":") : new String[0];
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("width", wh.length == 2 ? Integer.parseInt(wh[0].trim()) : 0);
                image.put("height", wh.length == 2 ? Integer.parseInt(wh[1].trim()) : 0);
                image.put("url", urls[i].trim());
                image.put("preview_url", urls[i].trim());
                images.add(image);
            }
            Map<String, Object> material = new LinkedHashMap<>();
            material.put("uid", user.id);
            material.put("print_count", 0);
            material.put("view_count", 0);
            material.put("labels", call.form().getOrDefault("imageClasses", ""));
            material.put("image_list", images);
            material.put("user", UserFeature.userJson(user));
            return Envelope.ok(store.add("oversea_materials", material));
        });
    }

    /** Posts of the square's label (0: all; a post's "labels" are {id, name}), newest or (order 1) most printed first. */
    private static List<Map<String, Object>> square(Store store, int labelId, int orderBy) {
        List<Map<String, Object>> posts = new ArrayList<>(store.list("material_posts"));
        if (labelId != 0) {
            posts.removeIf(p -> !(p.get("labels") instanceof List) || ((List<?>) p.get("labels")).stream()
                    .noneMatch(l -> l instanceof Map && number((Map<String, Object>) l, "id") == labelId));
        }
        posts.sort(Comparator.comparing(p -> -number(p, orderBy == 1 ? "print_count" : "id")));
        return posts;
    }

    /** The square's post of that id (or community post id). */
    private static Map<String, Object> post(Store store, int id) {
        synchronized (store.list("material_posts")) {
            for (Map<String, Object> post : store.list("material_posts")) {
                if (number(post, "id") == id || number(post, "post_id") == id) {
                    return post;
                }
            }
        }
        throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no material " + id));
    }

    /** Counts one more (a read, a print, a download) on the record. */
    private static Envelope count(Map<String, Object> record, String counter) {
        record.put(counter, number(record, counter) + 1);
        return Envelope.ok(null);
    }

    /** The ids of a comma list (a trailing comma is allowed). */
    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.isBlank()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    /** Labels of the stored materials (a comma list in "labels") with how many carry each. */
    private static List<Map<String, Object>> labels(Store store, String keywords) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> material : visible(new ArrayList<>(store.list("materials")))) {
            Object labels = material.get("labels");
            if (labels != null) {
                for (String label : String.valueOf(labels).split(",")) {
                    if (!label.isBlank() && label.toLowerCase().contains(keywords.trim().toLowerCase())) {
                        counts.merge(label.trim(), 1, Integer::sum);
                    }
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 1;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("id", id++);
            label.put("count", e.getValue());
            label.put("name", e.getKey());
            out.add(label);
        }
        return out;
    }

    /** Copies the chosen pictures of a square post into one of the user's groups as materials. */
    private static Envelope collectToGroup(Store store, Router.Call call, Store.User user) {
        Map<String, Object> group = own(store, call, "material_groups", call.intParam("groupId", 0));
        Map<String, Object> post = store.find("material_posts", call.intParam("postId", 0));
        if (post == null) {
            return Envelope.error(Envelope.NOT_FOUND, "no post");
        }
        List<String> wanted = List.of(call.param("imageIds") == null ? new String[0] : call.param("imageIds").split(","));
        List<Map<String, Object>> added = new ArrayList<>();
        Object images = post.get("images");
        for (Object item : images instanceof List ? (List<?>) images : List.of()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> image = (Map<String, Object>) item;
            if (wanted.contains(String.valueOf(number(image, "id")))) {
                Map<String, Object> material = new LinkedHashMap<>();
                material.put("uid", user.id);
                material.put("group_id", group.get("id"));
                material.put("name", image.get("name"));
                material.put("image_url", image.get("url"));
                material.put("preview_image_url", image.get("url"));
                material.put("width", number(image, "width"));
                material.put("height", number(image, "height"));
                added.add(store.add("materials", material));
            }
        }
        post.put("collection_count", number(post, "collection_count") + 1);
        return Envelope.ok(added);
    }

    private static Envelope addGroup(Store store, Router.Call call) {
        String name = call.required("name");
        if (name.isBlank()) {
            return Envelope.error(Envelope.PARAMS_ERROR, "name is empty");
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("uid", call.requireUser().id);
        group.put("name", name);
        return Envelope.ok(store.add("material_groups", group));
    }

    private static Map<String, Object> own(Store store, Router.Call call, String list, int id) {
        Map<String, Object> record = store.find(list, id);
        if (record == null || number(record, "uid") != call.requireUser().id) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no " + list + " " + id));
        }
        return record;
    }

    private static List<Map<String, Object>> where(Store store, String list, String field, int value) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store.list(list)) {
            for (Map<String, Object> record : store.list(list)) {
                if (number(record, field) == value) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static List<Map<String, Object>> visible(List<Map<String, Object>> materials) {
        materials.removeIf(m -> Boolean.TRUE.equals(m.get("hidden")));
        return materials;
    }

    private static List<Map<String, Object>> slice(List<Map<String, Object>> all, int page, int rows) {
        int from = Math.min(all.size(), Math.max(0, page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static int number(Map<String, Object> record, String field) {
        Object value = record.get(field);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
