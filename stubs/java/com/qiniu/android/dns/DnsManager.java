// Stand-in for happy-dns 2.x (com.qiniu.android.dns), not served by any registry.
// Asks its resolvers in turn and returns the addresses of the first that answers.
package com.qiniu.android.dns;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import dns.DnsDomain;
import dns.DnsRecord;
import dns.Resolver;

public final class DnsManager {
    private final NetworkInfo info;
    private final Resolver[] resolvers;

    public DnsManager(NetworkInfo info, Resolver[] resolvers) {
        this.info = info == null ? NetworkInfo.normal : info;
        this.resolvers = resolvers.clone();
    }

    /** Address strings of the first resolver that answers; an empty array if none does. */
    public String[] query(DnsDomain domain) throws IOException {
        IOException last = null;
        for (Resolver resolver : resolvers) {
            try {
                DnsRecord[] records = resolver.resolve(domain, info);
                List<String> ips = new ArrayList<>();
                if (records != null) {
                    for (DnsRecord r : records) if (r.isIpv4() || r.isIpv6()) ips.add(r.value);
                }
                if (!ips.isEmpty()) return ips.toArray(new String[0]);
            } catch (IOException e) {
                last = e;
            }
        }
        if (last != null) throw last;
        return new String[0];
    }

    public InetAddress[] queryInetAdress(DnsDomain domain) throws IOException {
        String[] ips = query(domain);
        InetAddress[] out = new InetAddress[ips.length];
        for (int i = 0; i < ips.length; i++) out[i] = InetAddress.getByName(ips[i]);
        return out;
    }
}
