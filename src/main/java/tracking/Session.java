package tracking;

/** A tracked session. Its record's key groups the timings taken in it. */
public class Session {
    private final Record record;

    public Session(Record record) {
        this.record = record;
    }

    public Record getRecord() {
        return record;
    }

    /** Identifies the session; equal keys mean the same session. */
    public static class Record {
        public final String key;

        public Record(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
