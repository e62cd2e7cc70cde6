package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The JSON envelope of every answer: {result, data, errors: {code, message}, extra, total}; code
 * 200 is success. The error codes are the ones the app knows.
 */
public final class Envelope {

    public static final int SUCCESS = 200;
    public static final int UNAUTHORIZED = 1000;
    public static final int PARAMS_ERROR = 1003;
    public static final int CODE_EXPIRED = 1004;
    public static final int CODE_ERROR = 1005;
    public static final int PHONE_ERROR = 1006;
    public static final int PHONE_USED = 1010;
    public static final int UNKNOWN_USER = 1011;
    public static final int NOT_FOUND = 1016;

    public boolean result;
    public Object data;
    public Map<String, Object> errors = new LinkedHashMap<>();
    public Object extra;
    public Integer total;

    private Envelope() {
    }

    public static Envelope ok(Object data) {
        Envelope envelope = new Envelope();
        envelope.result = true;
        envelope.data = data;
        envelope.errors.put("code", SUCCESS);
        envelope.errors.put("message", "");
        return envelope;
    }

    public static Envelope ok(Object data, Object extra) {
        Envelope envelope = ok(data);
        envelope.extra = extra;
        return envelope;
    }

    public static Envelope page(java.util.List<?> data, int total) {
        Envelope envelope = ok(data);
        envelope.total = total;
        return envelope;
    }

    public static Envelope error(int code, String message) {
        Envelope envelope = new Envelope();
        envelope.result = false;
        envelope.errors.put("code", code);
        envelope.errors.put("message", message);
        return envelope;
    }

    /** Thrown by a handler to answer with an error envelope. */
    public static final class Failure extends RuntimeException {
        public final Envelope envelope;

        public Failure(Envelope envelope) {
            super(String.valueOf(envelope.errors.get("message")));
            this.envelope = envelope;
        }
    }
}
