/*
 * Immutable description of a hostname to look up, with flags for HTTPS and local DNS and a retry
 * count.
 */
package dns;

public final class DnsDomain {
    public final String hostname;
    public final boolean useHttps;
    public final boolean useLocalDns;
    public final int retryCount;

    /**
     * Defaults: no HTTPS, no local DNS, zero retries.
     */
    public DnsDomain(String hostname) {
        this(hostname, false, false, 0);
    }

    public DnsDomain(String hostname, boolean useHttps, boolean useLocalDns, int retryCount) {
        this.hostname = hostname;
        this.useHttps = useHttps;
        this.useLocalDns = useLocalDns;
        this.retryCount = retryCount;
    }
}
