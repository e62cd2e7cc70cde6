package server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's memory: users, the verification codes sent to phones, issued tokens, and named
 * lists of records (each record a map with an "id" and "created_at" made when it is added).
 */
public class Store {

    public static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000L;
    public static final long TOKEN_LIFETIME_SECONDS = 30L * 24 * 3600;

    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<Integer, User> usersById = new ConcurrentHashMap<>();
    private final Map<String, SentCode> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> lists = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> counters = new ConcurrentHashMap<>();

    public int nextId() {
        return ids.incrementAndGet();
    }

    public static String now() {
        return timeAt(System.currentTimeMillis());
    }

    public static String timeAt(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    // ---- users

    public static final class User {
        public int id;
        public int uid;
        public String phone;
        public String password;
        public String nickname;
        public String lantalix_id;
        public String avatar;
        public String avatar_frame = "";
        public String background;
        public String declaration;
        public String birth;
        public String location;
        public int sex;
        public int mileage;
        public int level = 1;
        public boolean allow_personalized_push = true;
        public String push_token;
        public String created_at;
    }

    public synchronized User register(String phone, String password) {
        User user = new User();
        user.id = nextId();
        user.uid = user.id;
        user.phone = phone;
        user.password = password;
        user.lantalix_id = "LX" + user.id;
        user.nickname = user.lantalix_id;
        user.created_at = now();
        usersByPhone.put(phone, user);
        usersById.put(user.id, user);
        return user;
    }

    public User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public synchronized void movePhone(User user, String phone) {
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
    }

    public User userById(int id) {
        return usersById.get(id);
    }

    public java.util.Collection<User> users() {
        return usersById.values();
    }

    // ---- verification codes

    private static final class SentCode {
        final String code;
        final int type;
        final long sentAt;

        SentCode(String code, int type, long sentAt) {
            this.code = code;
            this.type = type;
            this.sentAt = sentAt;
        }
    }

    /** Makes a new four-digit code for the phone (what an SMS would carry; the app takes exactly four) and returns it. */
    public String sendCode(String phone, int type) {
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(phone, new SentCode(code, type, System.currentTimeMillis()));
        System.out.println("verification code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public String lastCode(String phone) {
        SentCode sent = codes.get(phone);
        return sent == null ? null : sent.code;
    }

    /** 200 when the code is the last one sent to the phone and still fresh; else the error code. */
    public int checkCode(String phone, String code) {
        SentCode sent = codes.get(phone);
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            return Envelope.CODE_ERROR;
        }
        if (System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MILLIS) {
            return Envelope.CODE_EXPIRED;
        }
        codes.remove(phone);
        return Envelope.SUCCESS;
    }

    // ---- tokens

    /** Issues a JWT-shaped token (the app reads "exp" from its middle part) for the user. */
    public String issueToken(User user) {
        long exp = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        Base64.Encoder encoder = Base64.getEncoder();
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encoder.encodeToString(("{\"uid\":" + user.id + ",\"exp\":" + exp + "}").getBytes(StandardCharsets.UTF_8));
        byte[] secret = new byte[16];
        random.nextBytes(secret);
        String token = header + "." + payload + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
        tokens.put(token, user.id);
        return token;
    }

    public User userOfToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    // ---- named lists of records

    public List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
    }

    /** Adds a record to the named list, giving it an id and a creation time; returns it. */
    public Map<String, Object> add(String name, Map<String, Object> fields) {
        Map<String, Object> record = new LinkedHashMap<>(fields);
        record.put("id", nextId());
        record.put("created_at", now());
        list(name).add(record);
        return record;
    }

    public Map<String, Object> find(String name, int id) {
        synchronized (list(name)) {
            for (Map<String, Object> record : list(name)) {
                if (record.get("id") instanceof Number && ((Number) record.get("id")).intValue() == id) {
                    return record;
                }
            }
        }
        return null;
    }

    public int count(String counter) {
        AtomicInteger value = counters.get(counter);
        return value == null ? 0 : value.get();
    }

    public int increment(String counter) {
        return counters.computeIfAbsent(counter, key -> new AtomicInteger()).incrementAndGet();
    }
}
