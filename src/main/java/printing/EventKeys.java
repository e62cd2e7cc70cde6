package printing;

/**
 * A typed LiveEventBus key: toString() names the channel and getType() is the class of the values
 * posted on it, so a poster and its observers meet on the same key object.
 */
public class EventKeys<T> {
    private final String name;
    private final Class<T> type;

    protected EventKeys(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Posted with the user id once that user is followed. */
    public static final class EventKeysGroupA {
        public static final EventKeys<Integer> KEY = new EventKeys<>("EventKeysGroupA", Integer.class);
    }

    /** Posted with the user id once the message list with that user is first shown. */
    public static final class EventKeysGroupB {
        public static final EventKeys<Integer> KEY = new EventKeys<>("EventKeysGroupB", Integer.class);
    }

    /** Posted with the user id whenever new messages with that user arrive. */
    public static final class EventKeysGroupC {
        public static final EventKeys<Integer> KEY = new EventKeys<>("EventKeysGroupC", Integer.class);
    }
}
