/*
 * Callbacks for one download's lifecycle, each keyed by the id that Downloader.enqueue returned
 * for the request.
 */
package com.dorrerix.sdk.downloader;

public interface DownloadListener {

    void onStarted(String id);

    void onProgress(String id, int totalBytes, int downloadedBytes);

    void onSuccess(String id, String path);

    void onError(String id, int code, String message);

    void onCancelled(String id);

}
