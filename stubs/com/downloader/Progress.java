// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not on any registry): bytes so far and in all
// (-1 when the server gives no length).
package com.downloader;

public final class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
