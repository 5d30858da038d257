/*
 * Callbacks keyed by request key: start, bytes of max, failure code, finished file.
 */
package app.download;

/**
 * 下载任务监听
 *
 */
public interface DownloadListener {

    void onStart(String key);

    void onProgress(String key, int progress, int max);

    void onFailure(String key, int code, String msg);

    void onComplete(String key, String file);
}
