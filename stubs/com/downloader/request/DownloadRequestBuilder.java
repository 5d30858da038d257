// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not on any registry): collects url, target file,
// tag and headers.
package com.downloader.request;

import okhttp3.Headers;

public final class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;
    final Headers.Builder headers = new Headers.Builder();
    Object tag;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadRequestBuilder setHeader(String name, String value) {
        headers.addUnsafeNonAscii(name, value);
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
