/*
 * Holds a start and end Date that start() and stop() stamp with the current time; getDuration
 * returns DateUtils.elapsedMillis of the pair, or 0 while either is null.
 */
package timing;

import util.DateUtils;

import java.util.Date;

public class TimedSpan {
    public Date endTime = null;
    public Date startTime = null;

    public long getDuration() {
        if (this.startTime == null || this.endTime == null) {
            return 0L;
        }
        return DateUtils.elapsedMillis(this.startTime, this.endTime);
    }

    public void stop() {
        this.endTime = new Date();
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public void start() {
        this.startTime = new Date();
    }
}
