/*
 * Backend on PRDownloader. init configures the library once, enqueue starts one download per key
 * and tracks it in activeKeys, and library callbacks are forwarded to the listener given to init.
 * A key leaves activeKeys on error, on completion, or on cancel through CancelAction, after which
 * the same URI can be started again.
 */
package app.download;

import android.content.Context;
import android.util.Pair;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequestBuilder;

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
        // Only the first init takes effect. Later calls keep the first config and listener and do
        // not reinitialize the library.
        if (this.config == null) {
            this.config = config;
            this.listener = listener;
            PRDownloaderConfig configuration = PRDownloaderConfig.newBuilder().setReadTimeout(config.getReadTimeout()).setConnectTimeout(config.getConnectTimeout()).build();
            PRDownloader.initialize(context, configuration);
        }
    }

    @Override
    public void enqueue(DownloadRequest request) {
        final String key = request.getKey();
        // A key that is already running is ignored, so a second download never writes the same
        // file.
        if (activeKeys.contains(key)) return;

        activeKeys.add(key);

        final String directory = config.getDirectory().getPath();

        // The file is named by the key inside the configured directory, and the key is also the
        // library tag.
        final DownloadRequestBuilder task = PRDownloader.download(request.getUri().toString(), directory, key).setTag(key);

        for (Pair<String, String> i : request.getHeaders()) {
            task.setHeader(i.first, i.second);
        }

        // start returns the library's download id, which becomes the request id.
        request.setId(task.build().setOnStartOrResumeListener(() -> notifyStart(key)).setOnProgressListener(progress -> notifyProgress(key, progress)).setOnCancelListener(new CancelAction(this, key)).start(new OnDownloadListener() {
            @Override
            public void onError(Error error) {
                activeKeys.remove(key);
                // Failures report code -1 along with the server error message.
                listener.onFailure(key, -1, error.getServerErrorMessage());
            }

            @Override
            public void onDownloadComplete() {
                activeKeys.remove(key);
                // The reported path rebuilds the target from directory and key. For directory /dl
                // and key abc, it is /dl/abc.
                listener.onComplete(key, directory + File.separatorChar + key);
            }
        }));
    }

    public final void notifyStart(String key) {
        listener.onStart(key);
    }

    public final void notifyProgress(String key, Progress progress) {
        listener.onProgress(key, (int) progress.currentBytes, (int) progress.totalBytes);
    }
}
