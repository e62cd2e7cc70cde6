// Stand-in for the MT800 SDK's stream helper (vendor SDK, not served by any registry).
package com.evbelor.lib.mt800.utils;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes each non-null item, ignoring failures. */
    public static void close(Closeable[] closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
