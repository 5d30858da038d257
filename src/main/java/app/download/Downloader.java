/*
 * Static entry point that routes requests to a single DownloadEngine. init has DownloaderFactory
 * build the engine from a library class, starts the TaskExecutor, and initializes the engine on a
 * pool thread with the shared MainThreadListener. enqueue stores the caller's listener under the
 * request key and hands the request to the engine on a pool thread. The engine reports to
 * MainThreadListener, which looks up the caller's listener and replays each event on the main
 * thread.
 */
package app.download;

import android.content.Context;

import com.downloader.PRDownloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务的发起者
 *
 */
public abstract class Downloader {

    public final static TaskExecutor executor = new TaskExecutor();
    public final static MainThreadListener listener = new MainThreadListener();
    /**
     * Assigned by init. After that, requests reach it from pool threads.
     */
    public static DownloadEngine engine;

    public static TaskExecutor getExecutor() {
        return executor;
    }

    /**
     * 加入下载队列
     *
     * @param request  下载对象
     * @param listener 下载监听器
     * @return 下载对象在本 Downloader 对象中的唯一标识
     */
    public static final String enqueue(DownloadRequest request, DownloadListener listener) {
        // The key is the MD5 hex of the URI, so the same URI always gives the same key, and a
        // second enqueue replaces the first listener. The listener is registered before the
        // background task is submitted, so the engine's first callback can find it.
        String key = request.getKey();
        //注册监听器
        MainThreadListener.register(Downloader.listener, key, listener);
        //后台线程加入下载任务
        executor.runInBackground(() -> runEnqueue(request));
        return key;
    }

    public static void runEnqueue(DownloadRequest request) {
        engine.enqueue(request);
    }

    /**
     * 在使用前必须调用一次，并且 context 建议 Application 对象
     *
     * @param context 上下文对象
     * @param config  下载配置
     */
    public static final void init(Context context, DownloadConfig config) {
        //按优先级选择可用的下载库
        Class<?> clazz = PRDownloader.class;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.liulishuo.okdownload.OkDownload");
            } catch (ClassNotFoundException ignored) {
                //该下载库不存在
            }
        }
        if (clazz == null) {
            try {
                clazz = Class.forName("android.app.DownloadManager");
            } catch (ClassNotFoundException ignored) {
                //该下载库不存在
            }
        }
        if (clazz != null) {
            engine = DownloaderFactory.create(clazz);
            //初始化线程池
            executor.init();
            // runInBackground needs the executor.init call above. Without it, runInBackground
            // prints a stack trace and drops the task.
            executor.runInBackground(() -> runInit(context, config));
        }
    }

    public static void runInit(Context context, DownloadConfig config) {
        engine.init(context, config, listener);
    }

    public static class MainThreadListener implements DownloadListener {

        /**
         * Static, so every instance shares one key-to-listener map. It is a ConcurrentHashMap
         * because enqueue writes to it while engine callbacks read it, possibly on different
         * threads.
         */
        public final static Map<String, DownloadListener> listeners = new ConcurrentHashMap<>();

        public MainThreadListener() {
        }

        public final void addListener(String key, DownloadListener listener) {
            //保存一份listener
            listeners.put(key, listener);
        }

        public static void register(MainThreadListener instance, String key, DownloadListener listener) {
            instance.addListener(key, listener);
        }

        @Override
        public void onStart(String key) {
            // Start and progress only read the entry, since more events follow. A key with no
            // registered listener has its event dropped.
            final DownloadListener listener = listeners.get(key);
            if (listener != null) {
                // The lookup happens on the reporting thread and only the call moves to the main
                // thread. runOnMain runs it inline when the caller is already on main.
                Downloader.getExecutor().runOnMain(() -> notifyStart(listener, key));
            }
        }

        public static void notifyStart(DownloadListener listener, String key) {
            listener.onStart(key);
        }

        @Override
        public void onProgress(String key, int progress, int max) {
            final DownloadListener listener = listeners.get(key);
            if (listener != null) {
                Downloader.getExecutor().runOnMain(() -> notifyProgress(listener, key, progress, max));
            }
        }

        public static void notifyProgress(DownloadListener listener, String key, int progress, int max) {
            listener.onProgress(key, progress, max);
        }

        @Override
        public void onFailure(String key, int code, String msg) {
            // Failure and completion remove the entry, so at most one terminal event reaches the
            // caller. Later events for the key are dropped until it is enqueued again.
            final DownloadListener listener = listeners.remove(key);
            if (listener != null) {
                Downloader.getExecutor().runOnMain(() -> notifyFailure(listener, key, code, msg));
            }
        }

        public static void notifyFailure(DownloadListener listener, String key, int code, String msg) {
            listener.onFailure(key, code, msg);
        }

        @Override
        public void onComplete(String key, String file) {
            final DownloadListener listener = listeners.remove(key);
            if (listener != null) {
                Downloader.getExecutor().runOnMain(() -> notifyComplete(listener, key, file));
            }
        }

        public static void notifyComplete(DownloadListener listener, String key, String file) {
            listener.onComplete(key, file);
        }
    }
}
