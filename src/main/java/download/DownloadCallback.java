package download;

/**
 * Progress of a file download: started, percent done, finished, failed, or cancelled (a cancel is
 * ignored unless the listener cares).
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(int progress);

    void onSuccess();

    void onFail(Exception e);

    default void onCancel() {
    }
}
