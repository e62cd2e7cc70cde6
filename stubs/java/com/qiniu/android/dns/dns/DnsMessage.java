// Stand-in for happy-dns 2.x (com.qiniu.android.dns), not served by any registry.
// Builds a DNS query for A records and reads the A/AAAA/CNAME answers of a reply (RFC 1035).
package com.qiniu.android.dns.dns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import dns.DnsRecord;

final class DnsMessage {
    private DnsMessage() {
    }

    static byte[] query(int id, String host) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(id >> 8);
        out.write(id);
        out.write(0x01); // recursion desired
        out.write(0x00);
        out.write(0);
        out.write(1); // one question
        for (int i = 0; i < 6; i++) out.write(0);
        for (String label : host.split("\\.")) {
            if (label.isEmpty()) continue;
            byte[] b = label.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            out.write(b.length);
            out.write(b, 0, b.length);
        }
        out.write(0);
        out.write(0);
        out.write(1); // type A
        out.write(0);
        out.write(1); // class IN
        return out.toByteArray();
    }

    static DnsRecord[] answers(byte[] m, int id, int source, String server) throws IOException {
        if (m.length < 12) throw new IOException("short DNS reply");
        if (((m[0] & 0xff) << 8 | (m[1] & 0xff)) != id) throw new IOException("DNS reply id mismatch");
        int rcode = m[3] & 0x0f;
        if (rcode != 0) throw new IOException("DNS error code " + rcode);
        int qd = u16(m, 4), an = u16(m, 6);
        int p = 12;
        for (int i = 0; i < qd; i++) p = skipName(m, p) + 4;
        long now = System.currentTimeMillis() / 1000;
        List<DnsRecord> records = new ArrayList<>();
        for (int i = 0; i < an; i++) {
            p = skipName(m, p);
            int type = u16(m, p), ttl = (int) ((u16(m, p + 4) << 16) | u16(m, p + 6)), len = u16(m, p + 8);
            int data = p + 10;
            if (type == 1 && len == 4 || type == 28 && len == 16) {
                byte[] addr = java.util.Arrays.copyOfRange(m, data, data + len);
                records.add(new DnsRecord(InetAddress.getByAddress(addr).getHostAddress(), type, ttl, now, source, server));
            }
            p = data + len;
        }
        return records.toArray(new DnsRecord[0]);
    }

    private static int u16(byte[] m, int p) throws IOException {
        if (p + 1 >= m.length) throw new IOException("truncated DNS reply");
        return (m[p] & 0xff) << 8 | (m[p + 1] & 0xff);
    }

    private static int skipName(byte[] m, int p) throws IOException {
        while (true) {
            if (p >= m.length) throw new IOException("truncated DNS name");
            int len = m[p] & 0xff;
            if (len == 0) return p + 1;
            if ((len & 0xc0) == 0xc0) return p + 2;
            p += len + 1;
        }
    }
}
