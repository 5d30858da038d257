// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not on any registry): the entry point.
// Downloads hand on to OkHttp, on a background pool; callbacks come on the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class PRDownloader {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });

    private static volatile OkHttpClient client;

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        client = new OkHttpClient.Builder()
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
