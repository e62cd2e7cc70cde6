// Stand-in for happy-dns 2.x (com.qiniu.android.dns), not served by any registry.
package com.qiniu.android.dns;

/** The network the lookups go over. */
public final class NetworkInfo {
    public static final int ISP_GENERAL = 0;
    public static final NetworkInfo noNetwork = new NetworkInfo(NetSatus.NO_NETWORK, ISP_GENERAL);
    public static final NetworkInfo normal = new NetworkInfo(NetSatus.WIFI, ISP_GENERAL);

    public final NetSatus netStatus;
    public final int provider;

    public NetworkInfo(NetSatus netStatus, int provider) {
        this.netStatus = netStatus;
        this.provider = provider;
    }

    public enum NetSatus {
        NO_NETWORK, WIFI, MOBILE
    }
}
