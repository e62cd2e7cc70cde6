/*
 * Gives OkHttp a hostname lookup that first asks a DnsManager built from a UDP resolver and a
 * DNS-over-HTTPS resolver, and otherwise uses the system resolver. lookup is the only entry point,
 * and resolver is a public var, so the manager can be replaced before lookups run.
 */
package net.zalrorix

import com.blankj.utilcode.util.LogUtils
import com.qiniu.android.dns.NetworkInfo
import dns.DnsDomain
import dns.Resolver
import okhttp3.Dns
import java.net.InetAddress
import com.qiniu.android.dns.DnsManager
import com.qiniu.android.dns.dns.DnsUdpResolver
import com.qiniu.android.dns.dns.DohResolver

class DnsResolver : Dns {
    var resolver: DnsManager =
        DnsManager(
            NetworkInfo.normal,
            arrayOf<Resolver>(DnsUdpResolver("223.5.5.5"), DohResolver("https://dns.alidns.com/dns-query"))
        )

    // Falls back to the system resolver when the custom lookup yields nothing or fails.
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val inetAddresses = resolver.queryInetAdress(DnsDomain(hostname))
            // A null answer and an empty answer are both treated as no result.
            if (inetAddresses != null && inetAddresses.size != 0) {
                val list: MutableList<InetAddress> = ArrayList<InetAddress>()
                for (inetAddress in inetAddresses) {
                    // Each answer is rebuilt from its literal address text; getAllByName on an IP
                    // literal returns it without another lookup, so two answers give two list
                    // entries.
                    val addr: Array<InetAddress> =
                        InetAddress.getAllByName(inetAddress.getHostAddress())
                    list.addAll(addr.toList())
                }
                return list
            } else {
                Dns.SYSTEM.lookup(hostname)
            }
        } catch (throwable: Throwable) {
            // Any Throwable lands here, including one thrown by the system lookup in the else
            // branch, which is then tried once more; if that second call throws, the exception
            // reaches the caller.
            LogUtils.e("DNS查询失败", hostname, throwable.message)
            Dns.SYSTEM.lookup(hostname)
        }
    }
}
