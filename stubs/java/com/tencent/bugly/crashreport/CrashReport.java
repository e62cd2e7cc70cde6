// Stand-in for the Bugly crash-reporting SDK (com.tencent.bugly): this host has no crash service,
// so a caught exception is reported nowhere.
package com.tencent.bugly.crashreport;

public final class CrashReport {
    private CrashReport() {
    }

    public static void postCatchedException(Throwable thr) {
    }
}
