// Stand-in for happy-dns 2.x (com.qiniu.android.dns), not served by any registry.
// Asks one DNS server over UDP port 53.
package com.qiniu.android.dns.dns;

import com.qiniu.android.dns.NetworkInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Random;

import dns.DnsDomain;
import dns.DnsRecord;
import dns.Resolver;

public class DnsUdpResolver implements Resolver {
    private static final int SOURCE_UDP = 3;
    private final String server;
    private final int timeoutSeconds;

    public DnsUdpResolver(String server) {
        this(server, 5);
    }

    public DnsUdpResolver(String server, int timeoutSeconds) {
        this.server = server;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public DnsRecord[] resolve(DnsDomain domain, NetworkInfo networkInfo) throws IOException {
        int id = new Random().nextInt(0xffff);
        byte[] query = DnsMessage.query(id, domain.hostname);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutSeconds * 1000);
            socket.send(new DatagramPacket(query, query.length, InetAddress.getByName(server), 53));
            byte[] buf = new byte[1500];
            DatagramPacket reply = new DatagramPacket(buf, buf.length);
            socket.receive(reply);
            return DnsMessage.answers(java.util.Arrays.copyOf(buf, reply.getLength()), id, SOURCE_UDP, server);
        }
    }
}
