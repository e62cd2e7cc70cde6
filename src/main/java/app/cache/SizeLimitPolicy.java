/*
 * Accepts a file only while the total cached size stays at or below a positive limit fixed at
 * construction.
 */
package app.cache;

import java.io.File;

public class SizeLimitPolicy extends LimitPolicy {

    public final long maxSize;

    public SizeLimitPolicy(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        // The size passed in includes the candidate file, so a limit of 100 accepts totals up to
        // 100.
        return totalSize <= maxSize;
    }
}
