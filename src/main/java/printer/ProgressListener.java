/*
 * Callback passed through sendStream to the driver for progress and completion.
 */
package printer;

public interface ProgressListener {
    void onProgress(int progress);
    void onComplete();
}
