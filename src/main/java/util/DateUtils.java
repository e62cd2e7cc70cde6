package util;

import java.util.Date;

/** Time spans of the timing records. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Milliseconds from start to end; 0 while either bound is missing. */
    public static long elapsedMillis(Date start, Date end) {
        if (start == null || end == null) {
            return 0L;
        }
        return end.getTime() - start.getTime();
    }

    /** Share of the wall-clock span covered by the measured time, in percent; 0 without a span. */
    public static Long scoreOf(long measured, long span) {
        if (span <= 0) {
            return 0L;
        }
        return measured * 100 / span;
    }
}
