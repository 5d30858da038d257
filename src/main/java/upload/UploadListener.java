/*
 * Callbacks for one upload's lifecycle, keyed by file uuid; progress values are byte counts.
 */
package upload;

public interface UploadListener {
    void onFailure(String key, int status, String message);

    void onProgress(String key, int progress, int total);

    void onStart(String key);

    void onSuccess(String key, UploadResult result);
}
