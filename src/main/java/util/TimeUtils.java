package util;

/** Time helpers of the app's own code. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The current time in milliseconds as text; used as a print job's batch number (uuid). */
    public static String getCurTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }
}
