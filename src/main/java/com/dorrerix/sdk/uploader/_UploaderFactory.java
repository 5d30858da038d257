package com.dorrerix.sdk.uploader;

/**
 * Picks the implementor for the HTTP client class found by {@link Uploader#init}.
 */
final class _UploaderFactory {
    static _IUploader createInstance(Class<?> clz) {
        if (clz != null && "okhttp3.OkHttpClient".equals(clz.getName())) {
            return new _OkHttpUploader();
        }
        throw new IllegalStateException("No supported http client: " + clz);
    }
}
