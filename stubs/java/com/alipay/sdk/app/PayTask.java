// Stand-in for the Alipay SDK (com.alipay.sdk): this host has no Alipay, so every payment ends
// unpaid (resultStatus 4000, "payment failed"). Only a test's own call to setResultStatus may make
// it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "4000";
    private static String resultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", UNPAID.equals(resultStatus) ? "Alipay is not available on this host" : "");
        return result;
    }

    /** For tests only: the resultStatus the next payments answer; null restores "unpaid". */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? UNPAID : status;
    }
}
