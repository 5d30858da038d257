package app.download;

import android.content.Context;
import android.util.Pair;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import l8.c_2;
import l8.h_2;

/**
 * Adapts PRDownloader callbacks to DownloadListener. The key is used as the file name in the
 * configured directory.
 */
public final class PRDownloaderEngine implements DownloadEngine {

    /*
    * 文件存储目录配置
    * */
    public DownloadConfig config;

    /*
    * 下载进度监听器
    * */
    public DownloadListener listener;

    /*
    * 正在执行的下载任务
    * */
    public List<String> activeKeys = new ArrayList<>();

    @Override
    public void init(Context context, DownloadConfig config, DownloadListener listener) {
        // PRDownloader is set up only once, so the first config wins.
        if (this.config == null) {
            this.config = config;
            this.listener = listener;
            PRDownloaderConfig configuration = PRDownloaderConfig.f().c(config.getReadTimeout()).b(config.getConnectTimeout()).a();
            PRDownloader.initialize(context, configuration);
        }
    }

    @Override
    public void enqueue(DownloadRequest request) {
        final String key = request.getKey();
        // Keys are removed on failure or completion, so the same URI can be retried after it ends.
        if (activeKeys.contains(key)) return;

        activeKeys.add(key);

        final String directory = config.getDirectory().getPath();

        final s8.b_2 task = PRDownloader.download(request.getUri().toString(), directory, key).c(key);

        for (Pair<String, String> i : request.getHeaders()) {
            task.b(i.first, i.second);
        }

        request.setId(task.a().E(() -> notifyStart(key)).D(progress -> notifyProgress(key, progress)).C(new CancelAction(this, key)).J(new c_2() {
            @Override
            public void a(l8.a_2 error) {
                activeKeys.remove(key);
                // Failures always report code -1.
                listener.onFailure(key, -1, error.a());
            }

            @Override
            public void b() {
                activeKeys.remove(key);
                // The reported path is directory plus separator plus key, matching the file name
                // given to download().
                listener.onComplete(key, directory + File.separatorChar + key);
            }
        }));
    }

    public final void notifyStart(String key) {
        listener.onStart(key);
    }

    public final void notifyProgress(String key, h_2 progress) {
        // Byte counts are cast to int, so sizes above Integer.MAX_VALUE (about 2 GB) overflow.
        listener.onProgress(key, (int) progress.a, (int) progress.b);
    }
}
