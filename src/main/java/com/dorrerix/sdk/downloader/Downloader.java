/*
 * Static entry point that picks a download backend at init time and runs all backend work on a
 * background executor. init looks up three classes by name in a fixed order and passes the first
 * one found to _DownloaderFactory. Backend events come back through one shared listener, which
 * finds the caller's listener by id and posts the callback on the UI thread. enqueue, cancel,
 * cancelAll and release all use mDownloader, which stays null until init finds a backend.
 */
package com.dorrerix.sdk.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Downloader {

    private static final _CrossThreadExecutor EXECUTOR = new _CrossThreadExecutor();
    private static final UnionDownloadListener DONWLOAD_LISTENER = new UnionDownloadListener();

    private static _IDownloader mDownloader;

    /**
     * Started and progress events keep the mapping, while success, error and cancel remove it.
     * After a terminal event, later events for that id are dropped until the id is enqueued again.
     */
    private static class UnionDownloadListener implements DownloadListener {
        /**
         * Static, so it is shared by every instance. Keys are request ids, and enqueueing the same
         * id again replaces the earlier listener.
         */
        private static final Map<String, DownloadListener> mListenerMap = new ConcurrentHashMap<>();

        private void addListener(String id, DownloadListener downloadListener) {
            mListenerMap.put(id, downloadListener);
        }

        private void removeListener(String id) {
            mListenerMap.remove(id);
        }

        private void clearListener() {
            mListenerMap.clear();
        }

        @Override
        public void onStarted(String id) {
            DownloadListener downloadListener = mListenerMap.get(id);
            if (downloadListener != null) {
                // The listener is captured before posting, so it still runs even if the mapping is
                // removed in the meantime.
                EXECUTOR.runInUiThread(() -> downloadListener.onStarted(id));
            }
        }

        @Override
        public void onProgress(String id, int totalBytes, int downloadedBytes) {
            DownloadListener downloadListener = mListenerMap.get(id);
            if (downloadListener != null) {
                EXECUTOR.runInUiThread(() -> downloadListener.onProgress(id, totalBytes, downloadedBytes));
            }
        }

        @Override
        public void onSuccess(String id, String filePath) {
            DownloadListener downloadListener = mListenerMap.remove(id);
            if (downloadListener != null) {
                EXECUTOR.runInUiThread(() -> downloadListener.onSuccess(id, filePath));
            }
        }

        @Override
        public void onError(String id, int code, String message) {
            DownloadListener downloadListener = mListenerMap.remove(id);
            if (downloadListener != null) {
                EXECUTOR.runInUiThread(() -> downloadListener.onError(id, code, message));
            }
        }

        @Override
        public void onCancelled(String id) {
            DownloadListener downloadListener = mListenerMap.remove(id);
            if (downloadListener != null) {
                EXECUTOR.runInUiThread(() -> downloadListener.onCancelled(id));
            }
        }
    }

    public static final void init(Context context) {
        DownloadConfig downloadConfig = new DownloadConfig.Builder(context).build();
        init(context, downloadConfig);
    }

    /**
     * Tries PRDownloader, then OkDownload, then the platform DownloadManager. If none of them
     * loads, no backend or executor is set up.
     */
    public static final void init(Context context, DownloadConfig downloadConfig) {
        Class clazz = null;
        try {
            clazz = Class.forName("com.downloader.PRDownloader");
        } catch (ClassNotFoundException e) {
            //ignore
        }
        if (clazz == null) {
            try {
                clazz = Class.forName("com.liulishuo.okdownload.OkDownload");
            } catch (ClassNotFoundException e) {
                //ignore
            }
        }
        if (clazz == null) {
            try {
                clazz = Class.forName("android.app.DownloadManager");
            } catch (ClassNotFoundException e) {
                //ignore
            }
        }
        if (clazz != null) {
            mDownloader = _DownloaderFactory.createInstance(clazz);
            // The executor is initialised first because the backend's own init is then posted to
            // it.
            EXECUTOR.init();
            EXECUTOR.runInBackground(() -> mDownloader.init(context, downloadConfig, DONWLOAD_LISTENER));
        }
    }

    /**
     * The returned id comes from the request's URI, so enqueueing the same URI twice gives the
     * same id and shares one listener slot.
     */
    public static final String enqueue(Request request, DownloadListener downloadListener) {
        String id = request.getId();
        DONWLOAD_LISTENER.addListener(id, downloadListener);
        // The listener is registered before the work is posted, so events raised as soon as the
        // backend starts can find it.
        EXECUTOR.runInBackground(() -> mDownloader.enqueue(request));
        return id;
    }

    public static final void cancel(String id) {
        EXECUTOR.runInBackground(() -> mDownloader.cancel(id));
    }

    public static final void cancelAll() {
        EXECUTOR.runInBackground(() -> mDownloader.cancelAll());
    }

    /**
     * Backend cancel and release are only queued, but listeners are cleared at once. Events
     * arriving after this call find no listener and are dropped.
     */
    public static final void release() {
        EXECUTOR.runInBackground(() -> {
            mDownloader.cancelAll();
            mDownloader.release();
        });
        EXECUTOR.release();
        DONWLOAD_LISTENER.clearListener();
    }

}
