// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not on any registry): timeouts in milliseconds.
package com.downloader;

public final class PRDownloaderConfig {

    private int readTimeout = 20_000;
    private int connectTimeout = 20_000;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static final class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        public Builder setReadTimeout(int readTimeout) {
            config.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            config.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * Returns the builder's own config, so later setter calls still change it; the library
         * builds a separate config.
         */
        public PRDownloaderConfig build() {
            return config;
        }
    }
}
