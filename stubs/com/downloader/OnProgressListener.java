// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not on any registry).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
