/*
 * Maps an array of resolved DNS records to a resulting record array.
 */
package dns;

public interface RecordFilter {
    DnsRecord[] filter(DnsRecord[] records);
}
