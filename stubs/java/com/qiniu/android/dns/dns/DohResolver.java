// Stand-in for happy-dns 2.x (com.qiniu.android.dns), not served by any registry.
// Asks a DNS-over-HTTPS server (RFC 8484, GET with the query in the dns parameter).
package com.qiniu.android.dns.dns;

import android.util.Base64;

import com.qiniu.android.dns.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dns.DnsDomain;
import dns.DnsRecord;
import dns.Resolver;

public class DohResolver implements Resolver {
    private static final int SOURCE_DOH = 4;
    private final String server;
    private final int timeoutSeconds;

    public DohResolver(String server) {
        this(server, 5);
    }

    public DohResolver(String server, int timeoutSeconds) {
        this.server = server;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public DnsRecord[] resolve(DnsDomain domain, NetworkInfo networkInfo) throws IOException {
        byte[] query = DnsMessage.query(0, domain.hostname);
        String dns = Base64.encodeToString(query, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        HttpURLConnection c = (HttpURLConnection) new URL(server + (server.contains("?") ? "&" : "?") + "dns=" + dns).openConnection();
        c.setConnectTimeout(timeoutSeconds * 1000);
        c.setReadTimeout(timeoutSeconds * 1000);
        c.setRequestProperty("Accept", "application/dns-message");
        try {
            if (c.getResponseCode() != 200) throw new IOException("DoH status " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[2048];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return DnsMessage.answers(out.toByteArray(), 0, SOURCE_DOH, server);
            }
        } finally {
            c.disconnect();
        }
    }
}
