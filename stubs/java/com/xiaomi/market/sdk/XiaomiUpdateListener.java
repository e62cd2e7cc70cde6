// Stand-in for the Xiaomi app-store update SDK's listener (see XiaomiUpdateAgent).
package com.xiaomi.market.sdk;

public interface XiaomiUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
