// Stand-in for the http-request library (com.github.kevinsawicki.http), which no registry serves:
// upload.UploadManager uses it only when OkHttp is absent; here every request is refused.
package com.github.kevinsawicki.http;

import java.io.InputStream;

public class HttpRequest {
    private HttpRequest() {
        throw new UnsupportedOperationException("http-request is not on the class path");
    }

    public static HttpRequest get(CharSequence url) { return new HttpRequest(); }

    public static HttpRequest post(CharSequence url) { return new HttpRequest(); }

    public HttpRequest connectTimeout(int timeout) { return this; }

    public HttpRequest readTimeout(int timeout) { return this; }

    public HttpRequest header(String name, String value) { return this; }

    public HttpRequest part(String name, String part) { return this; }

    public HttpRequest part(String name, Number part) { return this; }

    public HttpRequest part(String name, InputStream part) { return this; }

    public boolean ok() { return false; }

    public String body() { return ""; }
}
