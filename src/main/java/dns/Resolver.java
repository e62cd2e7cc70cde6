/*
 * Looks up a domain's DNS records for given network info; may throw IOException.
 */
package dns;

import com.qiniu.android.dns.NetworkInfo;

import java.io.IOException;

public interface Resolver {
    DnsRecord[] resolve(DnsDomain domain, NetworkInfo networkInfo) throws IOException;
}
