/*
 * Holds HTTP timeouts in milliseconds, defaulting to 30000 for connecting and 60000 for reads.
 * Each ConfigProvider hands out its one default instance on every call.
 */
package upload;

public class UploadConfig {
    public int connectTimeout;
    public int readTimeout;

    public UploadConfig() {
        connectTimeout = 30000;
        readTimeout = 60000;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class ConfigProvider {
        public UploadConfig config = new UploadConfig();

        public UploadConfig getConfig() {
            return config;
        }
    }
}
