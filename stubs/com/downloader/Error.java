// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not on any registry): a failed download.
// The server's error body, or null when the connection itself failed.
package com.downloader;

public final class Error {

    private final String serverErrorMessage;

    public Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
