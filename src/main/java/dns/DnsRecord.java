/*
 * Holds one immutable DNS answer: its value, record type code, TTL, the time it was obtained and
 * its source. Expiry compares timestamp plus TTL in seconds against a given time, and equality
 * ignores source and server.
 */
package dns;

import java.util.Locale;

public final class DnsRecord {
    public final String value;
    public final int type;
    public final int ttl;
    public final int source;
    public final long timestamp;
    public final String server;

    public DnsRecord(String value, int type, int ttl, long timestamp, int source) {
        this.value = value;
        this.type = type;
        // TTL 至少为 600s
        this.ttl = Math.max(ttl, 600);
        this.timestamp = timestamp;
        this.source = source;
        this.server = null;
    }

    /**
     * Clamps the same way as the constructor above, so a TTL of 300 is stored as 600, and also
     * keeps a server string.
     */
    public DnsRecord(String value, int type, int ttl, long timestamp, int source, String server) {
        this.value = value;
        this.type = type;
        this.ttl = ttl < 600 ? 600 : ttl;
        this.timestamp = timestamp;
        this.source = source;
        this.server = server;
    }

    /**
     * Type codes follow DNS numbering: 1 is A, 28 is AAAA, 5 is CNAME.
     */
    public boolean isIpv4() {
        return this.type == 1;
    }

    public boolean isIpv6() {
        return this.type == 28;
    }

    public boolean isCname() {
        return this.type == 5;
    }

    public boolean isExpiredNow() {
        // Seconds, to match the timestamp unit.
        long now = System.currentTimeMillis() / 1000;
        return this.isExpired(now);
    }

    public boolean isExpired(long timestamp) {
        if (this.ttl == -1) {
            return false;
        }
        // Strictly greater: stamped 1000 with TTL 600, the record is still valid at 1600 and
        // expired at 1601.
        return this.timestamp + (long)this.ttl < timestamp;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || !(that instanceof DnsRecord)) {
            return false;
        }
        DnsRecord another = (DnsRecord)that;
        return ((this.value.equals(another.value)) &&
                (this.type == another.type) &&
                (this.ttl == another.ttl) &&
                (this.timestamp == another.timestamp));
    }

    @Override
    public String toString() {
        String format = "{type:%s, value:%s, source:%s, server:%s, timestamp:%d, ttl:%d}";
        return String.format(Locale.getDefault(), format, this.type, this.value,
                this.source, this.server, this.timestamp, this.ttl);
    }
}
