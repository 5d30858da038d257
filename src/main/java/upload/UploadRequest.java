/*
 * Holds an upload's target URI, file, priority and extra headers. The constructor rejects a null
 * URI with NullPointerException, and any scheme other than http or https with
 * IllegalArgumentException. Builder adds headers as name/value Pairs, which both uploaders send on
 * the signing request.
 */
package upload;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class UploadRequest {
    public UploadFile file;
    public List headers;
    /**
     * Stays 0 with the two-argument constructor. OkHttpUploader sends it as the privacy query
     * parameter.
     */
    public int priority;
    public Uri uri;

    public UploadRequest(Uri uri, UploadFile file) {
        headers = new ArrayList();
        if (uri != null) {
            String scheme = uri.getScheme();
            // The comparison is case-sensitive, so a scheme written as "HTTP" is rejected.
            if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
                throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
            }
            this.uri = uri;
            this.file = file;
            return;
        }
        throw new NullPointerException();
    }

    public UploadRequest(Uri uri, UploadFile file, int priority) {
        this(uri, file);
        this.priority = priority;
    }

    public static List headersOf(UploadRequest request) {
        return request.headers;
    }

    public int getPriority() {
        return priority;
    }

    public List getHeaders() {
        return headers;
    }

    public UploadFile getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        public UploadRequest request;

        public Builder(Uri uri, UploadFile file, int priority) {
            request = new UploadRequest(uri, file, priority);
        }

        public UploadRequest build() {
            return request;
        }

        /**
         * A null name throws NullPointerException, and a name containing ':' throws
         * IllegalArgumentException. A null value is stored as "". Duplicate names are kept as
         * separate entries in insertion order.
         */
        public Builder addHeader(String key, String value) {
            if (key != null) {
                if (!key.contains(":")) {
                    Pair pair = Pair.create(key, value == null ? "" : value);
                    UploadRequest.headersOf(request).add(pair);
                    return this;
                }
                throw new IllegalArgumentException("header may not contain ':'");
            }
            throw new NullPointerException("header cannot be null");
        }
    }
}
