/*
 * Accepts a file only while the total file count stays at or below a positive limit fixed at
 * construction.
 */
package app.cache;

import java.io.File;

public class CountLimitPolicy extends LimitPolicy {

    public final int maxCount;

    public CountLimitPolicy(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        // The count passed in includes the file being judged, so a limit of 3 accepts counts 1 to
        // 3.
        return totalCount <= maxCount;
    }
}
