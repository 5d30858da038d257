// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not on any registry): one download, fetched with
// OkHttp on PRDownloader's pool into dirPath/fileName; the listeners are called on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public final class DownloadRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DownloadRequestBuilder builder;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnCancelListener onCancelListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * The cancel listener is stored but never called in this stub, and nothing here cancels a
     * download, unlike PRDownloader, whose cancel calls it.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        PRDownloader.EXECUTOR.execute(() -> run(listener));
        return (builder.url + File.separator + builder.dirPath + File.separator + builder.fileName).hashCode();
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) MAIN.post(onStartOrResumeListener::onStartOrResume);
        Request request = new Request.Builder().url(builder.url).headers(builder.headers.build()).tag(builder.tag).build();
        try (Response response = PRDownloader.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                String message = response.body().string();
                MAIN.post(() -> listener.onError(new Error(message)));
                return;
            }
            long total = response.body().contentLength();
            File file = new File(builder.dirPath, builder.fileName);
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(done, total);
                        MAIN.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            MAIN.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            MAIN.post(() -> listener.onError(new Error(null)));
        }
    }
}
