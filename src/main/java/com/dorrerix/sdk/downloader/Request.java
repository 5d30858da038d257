/*
 * Describes one HTTP or HTTPS download: its URI, any extra request headers, and an id computed as
 * _Utils.md5 of the URI string, so equal URIs get equal ids. The nested Builder checks the URI
 * when it is created and checks each header as it is added.
 */
package com.dorrerix.sdk.downloader;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class Request {

    private List<Pair<String, String>> mRequestHeaders;
    private Uri mUri;
    private String mId;
    /**
     * Package-private numeric id, set and read only within this package and separate from the
     * public string id.
     */
    private long mInternalId;

    private Request(Uri uri) {
        mRequestHeaders = new ArrayList<>();
        if (uri == null) {
            // `throw null` raises a NullPointerException for a null URI.
            throw null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        mUri = uri;
        mId = _Utils.md5(uri.toString());
    }


    public String getId() {
        return mId;
    }

    long getInternalId() {
        return mInternalId;
    }

    void setInternalId(long internalId) {
        mInternalId = internalId;
    }

    public Uri getUri() {
        return mUri;
    }

    public List<Pair<String, String>> getRequestHeaders() {
        return mRequestHeaders;
    }

    public static final class Builder {
        private Request mRequest;

        public Builder(Uri uri) {
            mRequest = new Request(uri);
        }

        public Builder addHeader(String header, String value) {
            if (header == null) {
                throw new NullPointerException("header cannot be null");
            }
            // Null values become empty strings. Repeated header names are all kept, in the order
            // they were added.
            if (header.contains(":")) {
                throw new IllegalArgumentException("header may not contain ':'");
            }
            if (value == null) {
                value = "";
            }
            mRequest.mRequestHeaders.add(Pair.create(header, value));
            return this;
        }

        public Request build() {
            return mRequest;
        }
    }

}
