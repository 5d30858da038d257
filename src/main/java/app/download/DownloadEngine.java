/*
 * Backend contract: init with config and listener, then enqueue each request.
 */
package app.download;

import android.content.Context;

/**
 * 下载引擎
 *
 */
public interface DownloadEngine {

    void init(Context context, DownloadConfig config, DownloadListener listener);

    void enqueue(DownloadRequest request);
}
