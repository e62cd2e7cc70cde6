package com.lantalix.wonderfulprinter;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The library's "is the internet reachable" check resolves a public host and pings a public
 * address; under test the answer is the device's connectivity state (Robolectric's
 * ConnectivityManager), so no test reaches out of 127.0.0.1.
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {

    @Implementation
    protected static boolean isAvailable() {
        return NetworkUtils.isConnected();
    }
}
