package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Verification codes, log-in, registration and the logged-in user's profile.
 */
final class UserFeature implements AppServer.Feature {

    static final int CODE_REGISTER = 1;
    static final int CODE_FORGET_PASSWORD = 2;
    static final int CODE_CHANGE_PHONE = 3;

    @Override
    public void register(Router router, Store store) {
        router.post("/api/v2_0/user/verificationCode", call -> {
            String phone = phone(call);
            store.sendCode(phone, call.intParam("type", CODE_REGISTER));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("verification_key", phone + ":" + store.nextId());
            data.put("expired_at", Store.timeAt(System.currentTimeMillis() + Store.CODE_LIFETIME_MILLIS));
            return Envelope.ok(data);
        });
        router.post("/api/v2_0/user/login", call -> {
            String phone = phone(call);
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                return Envelope.error(Envelope.UNKNOWN_USER, "unknown user");
            }
            String code = call.required("code");
            if (user.password == null || !user.password.equals(code)) {
                int check = store.checkCode(phone, code);
                if (check != Envelope.SUCCESS) {
                    return Envelope.error(check, check == Envelope.CODE_EXPIRED ? "code expired" : "wrong code");
                }
            }
            return Envelope.ok(meta(store, user));
        });
        router.post("/api/v2_0/user/register", call -> {
            String phone = phone(call);
            if (store.userByPhone(phone) != null) {
                return Envelope.error(Envelope.PHONE_USED, "phone already registered");
            }
            checkCode(store, phone, call.required("code"));
            Store.User user = store.register(phone, call.param("password"));
            return Envelope.ok(meta(store, user));
        });
        router.post("/api/v2_0/user/resetPassword", call -> {
            String phone = phone(call);
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                return Envelope.error(Envelope.UNKNOWN_USER, "unknown user");
            }
            checkCode(store, phone, call.required("code"));
            user.password = call.required("password");
            return Envelope.ok(meta(store, user));
        });
        router.post("/api/v2_0/user/updatePhone", call -> {
            Store.User user = call.requireUser();
            String phone = phone(call);
            if (store.userByPhone(phone) != null) {
                return Envelope.error(Envelope.PHONE_USED, "phone already registered");
            }
            checkCode(store, phone, call.required("code"));
            store.movePhone(user, phone);
            return Envelope.ok(meta(store, user));
        });
        router.post("/api/v2_0/user/bindThird", call -> {
            String phone = phone(call);
            checkCode(store, phone, call.required("code"));
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                user = store.register(phone, call.param("password"));
                if (call.param("nickname") != null) {
                    user.nickname = call.param("nickname");
                }
                user.avatar = call.param("avatar");
            }
            Map<String, Object> binding = new LinkedHashMap<>();
            binding.put("user_id", user.id);
            binding.put("third_type", call.param("thirdType"));
            binding.put("open_id", call.param("openId"));
            store.add("third_accounts", binding);
            return Envelope.ok(meta(store, user));
        });
        router.get("/api/v2_0/user/info", call -> Envelope.ok(userJson(call.requireUser())));
        router.get("/api/v2_0/user/profile", call -> {
            Store.User user = call.requireUser();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> record : store.list("user_profile")) {
                if (Integer.valueOf(user.id).equals(record.get("user_id"))) {
                    mine.add(record);
                }
            }
            return Envelope.ok(mine);
        });
        // The profile task: on while a profile_tasks record is stored, completed once the user has
        // filled in every field the profile screen edits, its reward a profile_rewards record.
        router.get("/api/v2_0/user/profileStatus", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("reward_received", new ArrayList<>(store.list("profile_rewards")).stream()
                    .anyMatch(reward -> Integer.valueOf(user.id).equals(reward.get("user_id"))));
            status.put("task_completed", user.avatar != null && user.background != null && user.birth != null
                    && user.location != null && user.declaration != null && user.sex != 0);
            status.put("task_on", !store.list("profile_tasks").isEmpty());
            return Envelope.ok(status);
        });
        router.get("/api/v2_0/user/messageCount", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("has_clock_in_today", clockedInToday(store, user));
            return Envelope.ok(unread(store, user), extra);
        });
        router.get("/api/v2_0/user/unreadMessageCount", call -> Envelope.ok(unread(store, call.requireUser())));
        router.post("/api/v2_0/user/pushToken", call -> {
            Store.User user = call.requireUser();
            user.push_token = call.required("token");
            return Envelope.ok(true);
        });
        router.post("/api/v2_0/user/avatar", call -> {
            Store.User user = call.requireUser();
            user.avatar = call.required("avatar");
            return Envelope.ok(userJson(user));
        });
        router.post("/api/v2_0/user/background", call -> {
            Store.User user = call.requireUser();
            user.background = call.required("background");
            return Envelope.ok(userJson(user));
        });
        router.post("/api/v2_0/user/infomation", call -> {
            Store.User user = call.requireUser();
            String value = call.required("name");
            switch (call.required("type")) {
                case "1": user.nickname = value; break;
                case "2": user.sex = call.intParam("name", 0); break;
                case "3": user.birth = value; break;
                case "4": user.location = value; break;
                case "5": user.declaration = value; break;
                default: return Envelope.error(Envelope.PARAMS_ERROR, "unknown field");
            }
            return Envelope.ok(userJson(user));
        });
        router.get("/api/v2_0/user/avatarFrames", call -> Envelope.ok(store.list("avatar_frames")));
        router.post("/api/v2_0/user/avatarFrame", call -> {
            Store.User user = call.requireUser();
            int id = call.intParam("id", 0);
            if (id == 0) {
                user.avatar_frame = "";
                return Envelope.ok(null);
            }
            Map<String, Object> frame = store.find("avatar_frames", id);
            if (frame == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no such frame");
            }
            user.avatar_frame = String.valueOf(frame.get("avatar_frame"));
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/user/personalizedPush", call -> {
            Store.User user = call.requireUser();
            user.allow_personalized_push = call.intParam("allow", 1) == 1;
            return Envelope.ok(null);
        });
    }

    private static String phone(Router.Call call) {
        String phone = call.required("mobile").trim();
        if (!phone.matches("\\+?[0-9]{5,15}")) {
            throw new Envelope.Failure(Envelope.error(Envelope.PHONE_ERROR, "bad phone number"));
        }
        return phone;
    }

    private static void checkCode(Store store, String phone, String code) {
        int check = store.checkCode(phone, code);
        if (check != Envelope.SUCCESS) {
            throw new Envelope.Failure(Envelope.error(check, check == Envelope.CODE_EXPIRED ? "code expired" : "wrong code"));
        }
    }

    /** The log-in answer the app keeps as its user meta (RegisterResult.Meta). */
    static Map<String, Object> meta(Store store, Store.User user) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("token_type", "Bearer");
        meta.put("access_token", store.issueToken(user));
        meta.put("expires_in", Store.TOKEN_LIFETIME_SECONDS);
        meta.put("user", userJson(user));
        Map<String, Object> sns = new LinkedHashMap<>();
        sns.put("user", userJson(user));
        meta.put("sns", sns);
        meta.put("phone", user.phone);
        return meta;
    }

    /** The user as the app reads it (UserBean). */
    static Map<String, Object> userJson(Store.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("uid", user.uid);
        json.put("nickname", user.nickname);
        json.put("lantalix_id", user.lantalix_id);
        json.put("avatar", user.avatar);
        json.put("avatar_frame", user.avatar_frame);
        json.put("background", user.background);
        json.put("declaration", user.declaration);
        json.put("birth", user.birth);
        json.put("location", user.location);
        json.put("sex", user.sex);
        json.put("mileage", user.mileage);
        json.put("level", user.level);
        json.put("allow_personalized_push", user.allow_personalized_push);
        return json;
    }

    /** Messages addressed to the user that are not read yet (other features add messages). */
    static int unread(Store store, Store.User user) {
        int count = 0;
        synchronized (store.list("messages")) {
            for (Map<String, Object> message : store.list("messages")) {
                if (Integer.valueOf(user.id).equals(message.get("to_uid")) && !Boolean.TRUE.equals(message.get("read"))) {
                    count++;
                }
            }
        }
        return count;
    }

    static boolean clockedInToday(Store store, Store.User user) {
        String today = Store.now().substring(0, 10);
        synchronized (store.list("clock_ins")) {
            for (Map<String, Object> clockIn : store.list("clock_ins")) {
                if (Integer.valueOf(user.id).equals(clockIn.get("user_id"))
                        && String.valueOf(clockIn.get("created_at")).startsWith(today)) {
                    return true;
                }
            }
        }
        return false;
    }
}
