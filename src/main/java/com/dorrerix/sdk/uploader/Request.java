/*
 * Describes one upload: the HTTP or HTTPS target URI, the UploadFile to send, a list of extra
 * header pairs and an integer privacy value. Requests are made only through Builder. Its
 * constructors run the scheme check, and addHeader validates each header before appending it.
 * build hands back the same object the builder has been filling. Uploader.enqueue reads the file's
 * UUID from a built request and queues the request.
 */
package com.dorrerix.sdk.uploader;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to upload a file.
 */
public class Request {

    private Uri mUri;
    private UploadFile mSourceFile;
    private List<Pair<String, String>> mRequestHeaders = new ArrayList<>();
    private int privacy;

    private Request(Uri uri, UploadFile sourceFile) {
        if (uri == null) {
            throw new NullPointerException();
        }

        String scheme = uri.getScheme();
        // A URI with no scheme, such as a bare path, is rejected along with any scheme other than
        // http or https; the comparison is exact, so "HTTP" fails.
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }

        mUri = uri;
        mSourceFile = sourceFile;
    }

    private Request(Uri uri, UploadFile sourceFile, int privacy) {
        this(uri, sourceFile);
        // The scheme check runs first through the two-argument constructor; requests built without
        // a privacy value keep 0.
        this.privacy = privacy;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    /**
     * Request id.
     */
    private long mInternalId;

    /**
     * Zero until setInternalId is called; only code in this package can read or set it.
     */
    long getInternalId() {
        return mInternalId;
    }

    void setInternalId(long internalId) {
        mInternalId = internalId;
    }

    public Uri getUri() {
        return mUri;
    }

    public UploadFile getUploadFile() {
        return mSourceFile;
    }

    public List<Pair<String, String>> getRequestHeaders() {
        return this.mRequestHeaders;
    }

    /**
     * Builder for {@link Request}.
     */
    public static final class Builder {
        private Request mRequest;

        public Builder(Uri uri, UploadFile sourceFile) {
            mRequest = new Request(uri, sourceFile);
        }

        public Builder(Uri uri, UploadFile sourceFile, int privacy) {
            mRequest = new Request(uri, sourceFile, privacy);
        }

        public Builder addHeader(String header, String value) {
            if (header == null) {
                throw new NullPointerException("header cannot be null");
            }

            if (header.contains(":")) {
                throw new IllegalArgumentException("header may not contain ':'");
            }

            // A null value is stored as an empty string, so a header is never dropped for lacking
            // a value.
            if (value == null) {
                value = "";
            }

            mRequest.mRequestHeaders.add(Pair.create(header, value));
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so headers added after build also
         * appear on the returned request.
         */
        public Request build() {
            return mRequest;
        }
    }
}
