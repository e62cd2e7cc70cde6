/*
 * Describes one timed entry. Beyond the inherited start and end, it holds labels, a link to the
 * previous record, file metadata, pause, active, wait and idle amounts, and several Date pairs.
 * Each span getter feeds one pair to DateUtils.elapsedMillis. applyFile sets byteSize, which caps
 * getClampedDuration, and getScore passes that clamped value plus the wait total, together with
 * the inherited duration, to DateUtils.scoreOf.
 */
package timing;

import tracking.FileRecord;

import util.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import origin.Source;

public class TimingRecord extends TimedSpan {
    public String type;
    public String mark;
    public Integer rank;
    public String note;
    public String kind;
    public TimingRecord previous;
    public String certainty;
    public FileRecord meta;
    public Source source;
    /**
     * Defaults that stay until setMode or setStatus replaces them.
     */
    public String mode = "customized";
    public String status = "unknown";
    /**
     * These four amounts start at 0 and change only through their setters or direct writes; only
     * getTotalWait guards against a negative result.
     */
    public long pauseTime = 0;
    public long activeTime = 0;
    public long waitTime = 0;
    public long idleTime = 0;
    /**
     * Filled by applyFile and 0 until then, which makes getClampedDuration return 0 for any
     * non-negative pause and active time.
     */
    public long byteSize = 0;
    public Date openedAt;
    public Date closedAt;
    public Date pausedAt;
    public Date stoppedAt;
    public Date resumedAt;
    public Date firstAt;
    public Date lastAt;
    public Date startAt;
    public Date finishAt;
    public Date beginAt;

    /**
     * Final, so every span getter below measures with DateUtils.elapsedMillis and subclasses
     * cannot change it.
     */
    public final long getTimeSpan(Date start, Date end) {
        return DateUtils.elapsedMillis(start, end);
    }

    public void applyFile(FileRecord file) throws JSONException {
        if (file != null) {
            // Stores a new FileRecord built from the file's id, name, json and path, with null as
            // the fourth argument, instead of keeping the given object.
            this.meta = new FileRecord(file.id, file.name, file.json, null,file.path);
            long bytesLength = 0;
            // Parses json and serializes it again, so byteSize counts the compact JSON text;
            // malformed json throws JSONException after meta is set but before byteSize changes.
            long length = file.json != null ? new JSONObject(file.json).toString().length() : 0;
            if (file.bytes != null) {
                bytesLength = file.bytes.length;
            }
            // Example: json written as { "a" : 1 } becomes {"a":1}, 7 characters, and with a
            // 10-byte array byteSize is 17; null json or bytes count as 0.
            this.byteSize = length + bytesLength;
        }
    }

    public Long getTotalWait() {
        long waitTime = this.waitTime;
        long idleTime = this.idleTime;
        long total = waitTime + idleTime;
        // Example: wait 5 and idle -8 sum to -3, which is returned as 0.
        if (total < 0) {
            return 0L;
        }
        return Long.valueOf(total);
    }

    public Long getClampedDuration() {
        long size = getByteSize();
        long duration = this.pauseTime + this.activeTime;
        // Caps pause plus active at byteSize. Example: pause 200, active 300 and byteSize 400 give
        // 400; with byteSize 600 the result is 500.
        return duration <= size ? Long.valueOf(duration) : Long.valueOf(size);
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setIdleTime(long idleTime) {
        this.idleTime = idleTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public void setClosedAt(Date closedAt) {
        this.closedAt = closedAt;
    }

    public void setOpenedAt(Date openedAt) {
        this.openedAt = openedAt;
    }

    public void setCertainty(String certainty) {
        this.certainty = certainty;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setStoppedAt(Date stoppedAt) {
        this.stoppedAt = stoppedAt;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setFinishAt(Date finishAt) {
        this.finishAt = finishAt;
    }

    public void setBeginAt(Date beginAt) {
        this.beginAt = beginAt;
    }

    public void setLastAt(Date lastAt) {
        this.lastAt = lastAt;
    }

    public void setFirstAt(Date firstAt) {
        this.firstAt = firstAt;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getByteSize() {
        return this.byteSize;
    }

    public long getPauseSpan() {
        return getTimeSpan(this.pausedAt, this.resumedAt);
    }

    public long getOpenSpan() {
        return getTimeSpan(this.openedAt, this.closedAt);
    }

    public long getStartSpan() {
        return getTimeSpan(this.startAt, this.stoppedAt);
    }

    public long getFinishSpan() {
        return getTimeSpan(this.beginAt, this.finishAt);
    }

    public long getFirstSpan() {
        return getTimeSpan(this.firstAt, this.lastAt);
    }

    public long getTransitionSpan() {
        // Runs from stoppedAt to beginAt, the gap between the start pair and the finish pair.
        return getTimeSpan(this.stoppedAt, this.beginAt);
    }

    public String getMode() {
        return this.mode;
    }

    public String getStatus() {
        return this.status;
    }

    public TimingRecord getPrevious() {
        return this.previous;
    }

    public String getCertainty() {
        return this.certainty;
    }

    public String getKind() {
        return this.kind;
    }

    public String getNote() {
        return this.note;
    }

    public Integer getRank() {
        return this.rank;
    }

    public FileRecord getMeta() {
        return this.meta;
    }

    public Source getSource() {
        return this.source;
    }

    public String getMark() {
        return this.mark;
    }

    public String getType() {
        return this.type;
    }

    public boolean isForsure() {
        String value = this.certainty;
        // Substring test, so a value holding both words makes isForsure and isMaybe both true;
        // null gives false.
        return value != null && value.contains("forsure");
    }

    public boolean isMaybe() {
        String value = this.certainty;
        return value != null && value.contains("maybe");
    }

    public Long getScore() {
        // The inherited getDuration is 0 while start or end is unset, and that 0 reaches scoreOf
        // as the second argument.
        return DateUtils.scoreOf(getClampedDuration() + getTotalWait(), getDuration());
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Only stores the link; nothing here stops a record from pointing to itself or forming a loop.
     */
    public void setPrevious(TimingRecord timingRecord) {
        this.previous = timingRecord;
    }

    public void setResumedAt(Date resumedAt) {
        this.resumedAt = resumedAt;
    }

    public void setPausedAt(Date pausedAt) {
        this.pausedAt = pausedAt;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
