package app.download;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载请求对象
 *
 */
public final class DownloadRequest {

    public List<Pair<String, String>> headers = new ArrayList<>();
    public String key;
    public Uri uri;
    public long id;

    /**
     * Only http and https schemes are accepted. A null URI throws NullPointerException, and any
     * other scheme throws IllegalArgumentException.
     */
    public DownloadRequest(Uri uri) {
        if (uri == null) throw new NullPointerException();
        final String scheme = uri.getScheme();
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
        // The key is the 32-character hex MD5 of the URI text and also serves as the local file
        // name.
        this.key = Md5Utils.md5(uri.toString());
    }

    public String getKey() {
        return key;
    }

    public long getId() {
        return id;
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * 设置下载任务ID
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * The builder holds the request it creates, so addHeader after build() still changes that
     * request.
     */
    public final static class Builder {

        public DownloadRequest request;

        /**
         * Creates a new request builder to download the specified URI.
         */
        public Builder(Uri uri) {
            request = new DownloadRequest(uri);
        }

        /**
         * Adds an HTTP header to the download request.
         *
         * @param name  the header name
         * @param value the header value
         * @return this builder
         */
        public Builder addHeader(String name, String value) {
            if (name == null) throw new NullPointerException("header cannot be null");
            // A colon would split the name when the header line is written. A null value is sent
            // as an empty string.
            if (name.contains(":")) throw new IllegalArgumentException("header may not contain ':'");
            if (value == null) value = "";
            headersOf(request).add(Pair.create(name, value));
            return this;
        }

        /**
         * Constructs a new {@link DownloadRequest} instance with the current builder configuration.
         */
        public DownloadRequest build() {
            return request;
        }
    }

    private static List<Pair<String, String>> headersOf(DownloadRequest request) {
        return request.headers;
    }
}
