/*
 * Holds the download destination directory and the connect and read timeouts, both 30000
 * milliseconds by default. Instances are made only through the nested Builder, which writes
 * straight into one config and hands that same object back from build().
 */
package com.dorrerix.sdk.downloader;

import android.content.Context;

import java.io.File;

public final class DownloadConfig {
    private File mDestinationDir;
    private int mConnectTimeout = 30000;
    private int mReadTimeout = 30000;

    private DownloadConfig() {

    }

    public File getDestinationDir() {
        return mDestinationDir;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public static class Builder {
        private DownloadConfig mDownloadConfig;

        public Builder(Context context) {
            mDownloadConfig = new DownloadConfig();
            // Uses a "download" subfolder of the app's external files directory; the folder is not
            // created here.
            mDownloadConfig.mDestinationDir = new File(context.getExternalFilesDir(null), "download");
        }

        public Builder(File destinationDir) {
            mDownloadConfig = new DownloadConfig();
            mDownloadConfig.mDestinationDir = destinationDir;
        }

        public Builder setConnectTimeout(int milliseconds) {
            mDownloadConfig.mConnectTimeout = milliseconds;
            return this;
        }

        public Builder setReadTimeout(int milliseconds) {
            mDownloadConfig.mReadTimeout = milliseconds;
            return this;
        }

        /**
         * Returns the builder's own instance, so setters called after build() still change the
         * returned config.
         */
        public DownloadConfig build() {
            return mDownloadConfig;
        }
    }
}
