// Stand-in for the disk-usage policy base of AndroidVideoCache (LruDiskUsage), bundled under this
// package by the app and not served by any registry: a policy says whether a cache of the given
// total size and file count may keep its files.
package app.cache;

import java.io.File;

public abstract class LimitPolicy {
    public abstract boolean accept(File file, long totalSize, int totalCount);
}
