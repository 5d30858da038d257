/*
 * Holds the connect and read timeouts, in milliseconds, for the HTTP client; Uploader.init passes
 * a default-built instance when the caller supplies none. The private constructor leaves Builder
 * as the only way to get one, and build returns the same instance the setters changed.
 */
package com.dorrerix.sdk.uploader;

/**
 * Configuration for the http client.
 *
 */
public class UploadConfig {

    private int mConnectTimeout = 30 * 1000;//建立连接超时时间为30秒

    private int mReadTimeout = 60 * 1000;//读数据超时时间为60秒

    private UploadConfig() {
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public static class Builder {

        private UploadConfig mDownloadConfig;

        public Builder() {
            mDownloadConfig = new UploadConfig();
        }

        public Builder setConnectTimeout(int connectTimeout) {
            mDownloadConfig.mConnectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            mDownloadConfig.mReadTimeout = readTimeout;
            return this;
        }

        public UploadConfig build() {
            return mDownloadConfig;
        }

    }
}
