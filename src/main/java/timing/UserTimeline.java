/*
 * Tracks one named user's TimingGroups, keyed by each group's session record key. addRecord merges
 * a group into the stored one with the same key; otherwise it stores the group and appends the key
 * to order, so order lists keys by first arrival. setCurrentGroup remembers the given group and
 * also registers it. Totals and counts walk all stored groups.
 */
package timing;

import tracking.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserTimeline extends TimedSpan {
    public String name;
    public ArrayList<Session> sessions;
    public TimingGroup currentGroup;
    /**
     * Keys in order of first arrival; getLastGroup reads the last one.
     */
    public List<String> order = new CopyOnWriteArrayList();
    /**
     * One group per key; later groups with that key are merged in rather than stored.
     */
    public Map<String, TimingGroup> groups = new ConcurrentHashMap();

    public UserTimeline(String name) {
        this.name = name;
    }

    public void addRecord(TimingGroup timingGroup) {
        if (timingGroup == null || timingGroup.source == null || timingGroup.source.getRecord() == null || timingGroup.source.getRecord().key == null) {
            return;
        }
        String key = timingGroup.source.getRecord().key;
        TimingGroup existing = this.groups.get(key);
        if (existing != null) {
            // The incoming group is not stored; its items and its wider time range end up in the
            // existing group.
            existing.merge(timingGroup);
            return;
        }
        this.order.add(key);
        this.groups.put(key, timingGroup);
    }

    public Long getTotalDuration() {
        long total = 0;
        for (String key : this.groups.keySet()) {
            TimingGroup timingGroup = this.groups.get(key);
            if (timingGroup != null) {
                total += timingGroup.getTotalDuration().longValue();
            }
        }
        return Long.valueOf(total);
    }

    public TimingGroup getCurrentGroup() {
        return this.currentGroup;
    }

    public TimingGroup getLastGroup() {
        int size = this.order.size();
        if (size < 1) {
            return null;
        }
        return this.groups.get(this.order.get(size - 1));
    }

    public Long countLabeled() {
        long count = 0;
        for (String key : this.groups.keySet()) {
            TimingGroup timingGroup = this.groups.get(key);
            // Counts groups whose key is anything other than "unknown"; addRecord stores only
            // groups with non-null keys.
            if (timingGroup != null && timingGroup.source != null && timingGroup.source.getRecord() != null && !timingGroup.source.getRecord().key.equals("unknown")) {
                count++;
            }
        }
        return Long.valueOf(count);
    }

    public Long getTotalCount() {
        long total = 0;
        for (String key : this.groups.keySet()) {
            TimingGroup timingGroup = this.groups.get(key);
            if (timingGroup != null) {
                total += (long) timingGroup.getItemCount().intValue();
            }
        }
        return Long.valueOf(total);
    }

    public void setCurrentGroup(TimingGroup timingGroup) {
        // currentGroup keeps the passed object even when addRecord merges it into an older group
        // with the same key, so getCurrentGroup and the stored group can differ; passing null
        // clears it and adds nothing.
        this.currentGroup = timingGroup;
        addRecord(timingGroup);
    }

    public String getName() {
        return this.name;
    }
}
