// Stand-in for the Xiaomi app-store update SDK's update details (see XiaomiUpdateAgent).
package com.xiaomi.market.sdk;

public class UpdateResponse {
    public String versionName;
    public String updateLog;
}
