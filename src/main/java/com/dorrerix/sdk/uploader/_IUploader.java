package com.dorrerix.sdk.uploader;

/**
 * Upload implementor behind {@link Uploader}; every call comes on the uploader's background thread.
 */
interface _IUploader {
    void init(UploadConfig config, UploadListener listener);

    void enqueue(Request request);

    void cancel(String uuid);

    void cancelAll();

    void release();
}
