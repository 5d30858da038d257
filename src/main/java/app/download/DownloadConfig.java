/*
 * Holds the download directory and two timeouts that the engines read through the getters. The
 * nested Builder fills one instance through the private setters and hands that same instance back
 * from build.
 */
package app.download;

import java.io.File;

public final class DownloadConfig {

    /*
    * 下载文件所在的目录
    * */
    public File directory;

    /*
    * 设置连接超时时间
    * */
    public int connectTimeout = 30_000;

    /*
    * 设置读取超时时间
    * */
    public int readTimeout = 30_000;

    /**
     * Defaults to 30_000 unless the builder sets it. PRDownloaderEngine passes it unchanged to the
     * library as the connect timeout.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public File getDirectory() {
        return directory;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class Builder {

        /**
         * build returns this very object, so builder calls made after build still change the
         * config that was returned.
         */
        public DownloadConfig config;

        public Builder(File directory) {
            this.config = new DownloadConfig();
            this.config.setDirectory(directory);
        }

        public DownloadConfig build() {
            return config;
        }

        public Builder connectTimeout(int connectTimeout) {
            config.setConnectTimeout(connectTimeout);
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            config.setReadTimeout(readTimeout);
            return this;
        }
    }

    /**
     * Each setter returns the assigned value, which the builder ignores.
     */
    private File setDirectory(File directory) {
        return this.directory = directory;
    }

    private int setConnectTimeout(int connectTimeout) {
        return this.connectTimeout = connectTimeout;
    }

    private int setReadTimeout(int readTimeout) {
        return this.readTimeout = readTimeout;
    }
}
