/*
 * Callback contract for reporting an integer progress value.
 */
package com.lantalix.wonderfulprinter.foundation.base;

public interface ProgressListener {
    void onProgress(int progress);
}
