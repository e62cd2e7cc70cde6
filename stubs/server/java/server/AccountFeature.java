package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows and fans as the follow screens ask for them (/api/v2_0/userIn/...), kept in the shared
 * "follows" records ({uid, followed_uid, star_mark}), the user search and the recommended users;
 * and the replacement of a scanned manuscript's images after the background upload
 * (/api/v2_0/manuscript/updateManuscriptImages), on the "manuscripts" records ({id, uid, name,
 * image_list: [{id, url, preview_url}]}).
 */
final class AccountFeature implements AppServer.Feature {

    @Override
    public void register(Router router, Store store) {
        router.get("/api/v2_0/userIn/userFollowers", call -> {
            int uid = call.intParam("userId", 0);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> follow : where(store, "followed_uid", uid)) {
                rows.add(row(store, call.user(), follow, ((Number) follow.get("uid")).intValue()));
            }
            return page(call, rows);
        });
        router.get("/api/v2_0/userIn/userFollows", call -> {
            int uid = call.intParam("userId", 0);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> follow : where(store, "uid", uid)) {
                rows.add(row(store, call.user(), follow, ((Number) follow.get("followed_uid")).intValue()));
            }
            return page(call, rows);
        });
        router.get("/api/v2_0/userIn/myFollows", call -> {
            Store.User user = call.requireUser();
            List<Object> follows = new ArrayList<>();
            List<Object> starred = new ArrayList<>();
            for (Map<String, Object> follow : where(store, "uid", user.id)) {
                Map<String, Object> row = row(store, user, follow, ((Number) follow.get("followed_uid")).intValue());
                follows.add(row);
                if (Boolean.TRUE.equals(follow.get("star_mark"))) {
                    starred.add(row);
                }
            }
            // in the order of the names' pinyin, as the app puts a friend under the previous row's letter unless the letter changes
            follows.sort(Comparator.comparing(row -> String.valueOf(((Map<?, ?>) ((Map<?, ?>) row).get("user")).get("nickname_pinyin")), String.CASE_INSENSITIVE_ORDER));
            int count = call.intParam("count", 20);
            int from = Math.max(0, (call.intParam("page", 1) - 1) * count);
            return Envelope.ok(follows.subList(Math.min(from, follows.size()), Math.min(from + count, follows.size())),
                    call.intParam("page", 1) == 1 ? starred : new ArrayList<>());
        });
        router.post("/api/v2_0/userIn/follow", call -> {
            Store.User user = call.requireUser();
            int target = call.intParam("followId", 0);
            if (store.userById(target) == null || target == user.id) {
                return Envelope.error(Envelope.NOT_FOUND, "no such user");
            }
            Map<String, Object> follow = find(store, user.id, target);
            if (call.intParam("follow", 1) == 1) {
                if (follow == null) {
                    Map<String, Object> fields = new LinkedHashMap<>();
                    fields.put("uid", user.id);
                    fields.put("followed_uid", target);
                    follow = store.add("follows", fields);
                    Map<String, Object> message = new LinkedHashMap<>();
                    message.put("to_uid", target);
                    message.put("from_uid", user.id);
                    message.put("action", CommunityFeature.FOLLOW_ACTION);
                    message.put("content", user.nickname + " follows you");
                    message.put("read", false);
                    store.add("messages", message);
                }
                return Envelope.ok(row(store, user, follow, target));
            }
            if (follow != null) {
                store.list("follows").remove(follow);
            }
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/userIn/follow/changeStarMark", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> follow = find(store, user.id, call.intParam("targetUid", 0));
            if (follow == null) {
                return Envelope.error(Envelope.NOT_FOUND, "not followed");
            }
            follow.put("star_mark", Boolean.parseBoolean(call.required("starMark")));
            return Envelope.ok(null);
        });
        // users whose nickname or Lantalix id holds the keyword, each as a row with the viewer's relations
        router.post("/api/v2_0/search/searchUser", call -> {
            Store.User viewer = call.requireUser();
            String keyword = call.required("keyword");
            List<Object> rows = new ArrayList<>();
            for (Store.User user : store.users()) {
                if (user.nickname.contains(keyword) || user.lantalix_id.contains(keyword)) {
                    Map<String, Object> mine = find(store, viewer.id, user.id);
                    rows.add(row(store, viewer, mine == null ? Map.of("id", 0) : mine, user.id));
                }
            }
            return Envelope.ok(rows);
        });
        // up to 20 users the viewer does not follow yet, most followed first
        router.get("/api/v2_0/userIn/follow/recommendUsers", call -> {
            Store.User viewer = call.requireUser();
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : store.users()) {
                if (user.id != viewer.id && find(store, viewer.id, user.id) == null) {
                    users.add(user);
                }
            }
            users.sort((a, b) -> where(store, "followed_uid", b.id).size() - where(store, "followed_uid", a.id).size());
            List<Object> recommended = new ArrayList<>();
            for (Store.User user : users.subList(0, Math.min(20, users.size()))) {
                recommended.add(UserFeature.userJson(user));
            }
            return Envelope.ok(recommended);
        });
        router.post("/api/v2_0/manuscript/updateManuscriptImages", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> manuscript = store.find("manuscripts", call.intParam("manuscriptId", 0));
            if (manuscript == null || ((Number) manuscript.get("uid")).intValue() != user.id) {
                return Envelope.error(Envelope.NOT_FOUND, "no such manuscript of yours");
            }
            String[] ids = call.required("imageIds").split(",");
            String[] urls = call.required("urls").split(",");
            if (ids.length != urls.length) {
                return Envelope.error(Envelope.PARAMS_ERROR, "one url per image id");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> images = (List<Map<String, Object>>) manuscript.get("image_list");
            for (int i = 0; i < ids.length; i++) {
                for (Map<String, Object> image : images) {
                    if (String.valueOf(image.get("id")).equals(ids[i].trim())) {
                        image.put("url", urls[i].trim());
                        image.put("preview_url", urls[i].trim());
                    }
                }
            }
            manuscript.put("updated_at", Store.now());
            return Envelope.ok(manuscript);
        });
    }

    /** A follow row as the app reads it (FollowAndFanEntity): the other user with the viewer's relations. */
    private static Map<String, Object> row(Store store, Store.User viewer, Map<String, Object> follow, int otherId) {
        Store.User other = store.userById(otherId);
        Map<String, Object> user = UserFeature.userJson(other);
        Map<String, Object> mine = viewer == null ? null : find(store, viewer.id, otherId);
        Map<String, Object> theirs = viewer == null ? null : find(store, otherId, viewer.id);
        user.put("follow_id", mine == null ? null : mine.get("id"));
        // the name's pinyin (a Chinese character as its syllable, any other as it is): the app's index takes its first letter
        user.put("nickname_pinyin", pinyin.PinyinConverter.toPinyin(other.nickname, ""));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", follow.get("id"));
        row.put("user", user);
        row.put("followed", theirs == null ? null : 1);
        row.put("star_mark", Boolean.TRUE.equals(follow.get("star_mark")));
        row.put("nickname", other.nickname);
        row.put("avatar", other.avatar);
        row.put("avatar_frame", other.avatar_frame);
        row.put("created_at", follow.get("created_at"));
        return row;
    }

    private static Envelope page(Router.Call call, List<Object> rows) {
        int count = call.intParam("count", 20);
        int from = Math.max(0, (call.intParam("page", 1) - 1) * count);
        return Envelope.page(rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size())), rows.size());
    }

    private static List<Map<String, Object>> where(Store store, String field, int value) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store.list("follows")) {
            for (Map<String, Object> follow : store.list("follows")) {
                if (follow.get(field) instanceof Number && ((Number) follow.get(field)).intValue() == value) {
                    found.add(follow);
                }
            }
        }
        return found;
    }

    private static Map<String, Object> find(Store store, int uid, int followedUid) {
        for (Map<String, Object> follow : where(store, "uid", uid)) {
            if (((Number) follow.get("followed_uid")).intValue() == followedUid) {
                return follow;
            }
        }
        return null;
    }
}
