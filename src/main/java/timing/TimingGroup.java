/*
 * Collects TimingRecords for one Session. merge accepts another group only when both sessions'
 * records have equal non-null keys and the other group has items. It then widens this group's
 * start and end and appends the other group's items through addItems. getTotalDuration sums each
 * record's clamped duration.
 */
package timing;

import tracking.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimingGroup extends TimedSpan {
    /**
     * CopyOnWriteArrayList lets the loops here iterate while other threads append without
     * ConcurrentModificationException; items keep insertion order, so getLastItem is the latest
     * added.
     */
    public List<TimingRecord> items = new CopyOnWriteArrayList();
    public final Session source;

    public TimingGroup(Session source) {
        this.source = source;
    }

    public void merge(TimingGroup timingGroup) {
        if (timingGroup == null || timingGroup.source == null || timingGroup.source.getRecord() == null || timingGroup.source.getRecord().key == null || this.source == null || this.source.getRecord() == null || this.source.getRecord().key == null || timingGroup.items == null || timingGroup.items.size() == 0 || !this.source.getRecord().getKey().equals(timingGroup.source.getRecord().getKey())) {
            return;
        }
        // Bounds only widen when both sides have a value; a null start or end here is not filled
        // in from the other group.
        if (this.startTime != null && timingGroup.startTime != null && this.startTime.getTime() > timingGroup.startTime.getTime()) {
            this.startTime = timingGroup.startTime;
        }
        if (this.endTime != null && timingGroup.endTime != null && this.endTime.getTime() < timingGroup.endTime.getTime()) {
            this.endTime = timingGroup.endTime;
        }
        addItems(timingGroup.items);
    }

    public void addItems(List<TimingRecord> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (TimingRecord timingRecord : list) {
            if (timingRecord != null) {
                this.items.add(timingRecord);
            }
        }
    }

    public Long getTotalDuration() {
        if (this.items.size() == 0) {
            return 0L;
        }
        long total = 0;
        for (TimingRecord timingRecord : this.items) {
            if (timingRecord != null) {
                // Null records are skipped. Example: clamped durations of 30 and 50 give a total
                // of 80.
                total += timingRecord.getClampedDuration().longValue();
            }
        }
        return Long.valueOf(total);
    }

    public TimingRecord getLastItem() {
        int size = this.items.size();
        if (size < 1) {
            return null;
        }
        return this.items.get(size - 1);
    }

    public Integer getItemCount() {
        return Integer.valueOf(this.items.size());
    }
}
