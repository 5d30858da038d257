package com.dorrerix.sdk.uploader;

/**
 * Callback to inform a client of some upload events.
 *
 */
public interface UploadListener {
    /**
     * on upload started.
     */
    void onStarted(String uuid);

    /**
     * on uploading.
     */
    void onProgress(String uuid, int progress, int total);

    /**
     * on upload success.
     */
    void onSuccess(String uuid, UploadResult response);

    /**
     * on error
     */
    void onError(String uuid, int code, String msg);

    /**
     * on upload cancelled.
     */
    void onCancelled(String uuid);

}
